package app.dialog;

/** Hilt's generated injector interface for RateUsFragment; di.FragmentComponentImpl implements it. */
public interface RateUsFragmentInjector {
}
