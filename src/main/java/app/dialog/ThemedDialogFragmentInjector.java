package app.dialog;

/** Hilt's generated injector interface for ThemedDialogFragment; di.FragmentComponentImpl implements it. */
public interface ThemedDialogFragmentInjector {
}
