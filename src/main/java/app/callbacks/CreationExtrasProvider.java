/*
 * Zero-argument Kotlin function that resolves a lazily supplied owner and returns one of two
 * ViewModel lookup pieces, chosen by a fixed index. Even indices 0 to 14 return the owner's
 * ViewModelStore. Odd indices up to 13, and every index the switch does not list, return the
 * owner's default CreationExtras. The owner is read through lazyOwner.getValue() on every invoke,
 * so the Lazy alone decides whether it is built once or again.
 */
package app.callbacks;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

/**
 * Each instance keeps one index for its whole life, and invoke() switches on it, so the same
 * object always yields the same kind of result.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final int index;
    /**
     * Must resolve to a ViewModelStoreOwner; any other value makes the casts in invoke() throw
     * ClassCastException.
     */
    public final Lazy lazyOwner;

    public CreationExtrasProvider(Lazy lazyOwner, int index) {
        // Arity 0 matches Function0, whose invoke() takes no arguments.
        super(0);
        this.index = index;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        // Example: index 6 hits an even case and returns the store, index 9 returns extras, and
        // index 20 or -1 falls to default and also returns extras.
        switch (this.index) {
            case 0:
                // Store cases need only the ViewModelStoreOwner cast; no default-factory check is
                // made for them.
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            case 1:
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                // The instanceof test lets owners that implement only ViewModelStoreOwner through:
                // they give null here instead of a cast failure.
                HasDefaultViewModelProviderFactory defaultsOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
                // An owner without default-factory support gets CreationExtras.Empty, so callers never
                // receive null here.
                return defaultsOwner != null ? defaultsOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 2:
                // Cases 2, 4, 6, 8, 10, 12 and 14 repeat the store lookup of case 0 without
                // change.
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            case 3:
                // Same as index 1: CreationExtras.Empty when the owner lacks default-factory support.
                ViewModelStoreOwner viewModelStoreOwner2 = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory defaultsOwner2 = viewModelStoreOwner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner2 : null;
                return defaultsOwner2 != null ? defaultsOwner2.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 4:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            case 5:
                ViewModelStoreOwner viewModelStoreOwner3 = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory defaultsOwner3 = viewModelStoreOwner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner3 : null;
                return defaultsOwner3 != null ? defaultsOwner3.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 6:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            case 7:
                ViewModelStoreOwner viewModelStoreOwner4 = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory defaultsOwner4 = viewModelStoreOwner4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner4 : null;
                return defaultsOwner4 != null ? defaultsOwner4.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 8:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            case 9:
                ViewModelStoreOwner viewModelStoreOwner5 = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory defaultsOwner5 = viewModelStoreOwner5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner5 : null;
                return defaultsOwner5 != null ? defaultsOwner5.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 10:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            case 11:
                ViewModelStoreOwner viewModelStoreOwner6 = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory defaultsOwner6 = viewModelStoreOwner6 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner6 : null;
                return defaultsOwner6 != null ? defaultsOwner6.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 12:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            case 13:
                ViewModelStoreOwner viewModelStoreOwner7 = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory defaultsOwner7 = viewModelStoreOwner7 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner7 : null;
                return defaultsOwner7 != null ? defaultsOwner7.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 14:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            // Default covers 15 and every index outside 0 to 14, including negatives, and behaves
            // like the odd cases.
            default:
                ViewModelStoreOwner viewModelStoreOwner8 = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory defaultsOwner8 = viewModelStoreOwner8 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner8 : null;
                return defaultsOwner8 != null ? defaultsOwner8.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }
}
