package home;

/** Hilt's generated injector interface for the fragment that casts its component to it; di.FragmentComponentImpl implements it. */
public interface HomeFragmentInjector {
}
