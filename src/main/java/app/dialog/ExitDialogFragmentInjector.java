package app.dialog;

/** Hilt's generated injector interface for ExitDialogFragment; di.FragmentComponentImpl implements it. */
public interface ExitDialogFragmentInjector {
}
