package app.dialog;

/** Hilt's generated injector interface for RateUsDialogFragment; di.FragmentComponentImpl implements it. */
public interface RateUsDialogFragmentInjector {
}
