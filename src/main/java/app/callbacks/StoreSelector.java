/*
 * Zero-argument supplier that returns, for a fixed index, either the Fragment itself or one of its
 * hosting activity's ViewModel pieces. Indices 0, 1, 8, 12, 16, 17, 24 and every unlisted value
 * return the Fragment. The rest come in runs of store, creation extras and factory: 2-4, 5-7,
 * 9-11, 13-15, 18-20, 21-23 and 25-27.
 */
package app.callbacks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

/**
 * Maps an index either to the owner itself or to one piece of the object returned by its
 * requireActivity().
 */
public final class StoreSelector extends Lambda implements Function0 {
    /**
     * Example: 19 is the second entry of the run 18-20, so it returns the activity's default
     * creation extras.
     */
    public final int index;
    public final Fragment owner;

    public StoreSelector(int index, Fragment fragment) {
        super(0);
        this.index = index;
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Returns the Fragment without touching the activity, so these indices work even
                // when the Fragment is not attached.
                return this.owner;
            case 1:
                return this.owner;
            case 2:
                // Each call goes through requireActivity() again; nothing is cached here.
                return this.owner.requireActivity().getViewModelStore();
            case 3:
                // requireActivity() throws IllegalStateException when the Fragment has no
                // activity, so every activity-backed index fails before attachment and after
                // detachment.
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 4:
                // The activity's default factory is returned as is; no fallback is tried here.
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 5:
                return this.owner.requireActivity().getViewModelStore();
            case 6:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 7:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 8:
                return this.owner;
            case 9:
                return this.owner.requireActivity().getViewModelStore();
            case 10:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 11:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 12:
                return this.owner;
            case 13:
                return this.owner.requireActivity().getViewModelStore();
            case 14:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 15:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 16:
                return this.owner;
            case 17:
                return this.owner;
            case 18:
                return this.owner.requireActivity().getViewModelStore();
            case 19:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 20:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 21:
                return this.owner.requireActivity().getViewModelStore();
            case 22:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 23:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 24:
                return this.owner;
            case 25:
                return this.owner.requireActivity().getViewModelStore();
            case 26:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 27:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            // Also covers 28 and above, and negative values.
            default:
                return this.owner;
        }
    }
}
