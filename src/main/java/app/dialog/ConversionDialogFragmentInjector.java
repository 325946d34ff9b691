package app.dialog;

/** Hilt's generated injector interface for ConversionDialogFragment; di.FragmentComponentImpl implements it. */
public interface ConversionDialogFragmentInjector {
}
