/*
 * Zero-argument supplier that picks the ViewModelProvider.Factory for a ViewModel lookup. It first
 * resolves lazyOwner and returns that owner's default factory if it offers one. Otherwise it falls
 * back to the default factory of the Fragment given at construction, which is checked for null
 * before it is returned. The lazy owner is resolved on every call, even when the fallback ends up
 * being used.
 */
package app.callbacks;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;

/**
 * Supplies a ViewModelProvider.Factory, preferring the lazily resolved owner's default over the
 * fixed Fragment's. Every index runs the same steps, so the index never changes the
 * result.
 */
public final class DefaultFactoryProvider extends Lambda implements Function0 {
    /**
     * Negative and out-of-range values reach the default branch, which runs the same steps as case
     * 0.
     */
    public final int index;
    /**
     * Must resolve to a ViewModelStoreOwner, or each branch's cast throws ClassCastException
     * before the fallback is tried.
     */
    public final Lazy lazyOwner;
    /**
     * Fallback source; its factory is used only when the lazy owner gives none.
     */
    public final Fragment owner;

    public DefaultFactoryProvider(Fragment fragment, Lazy lazyOwner, int index) {
        super(0);
        this.index = index;
        this.owner = fragment;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The lazy owner is resolved first, so a failure inside the Lazy propagates out
                // even when the Fragment could have supplied a factory.
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory defaultsOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
                // Example: an owner that implements only ViewModelStoreOwner yields null here and
                // goes straight to the Fragment's factory.
                if (defaultsOwner != null) {
                    ViewModelProvider.Factory defaultFactory = defaultsOwner.getDefaultViewModelProviderFactory();
                    // Example: an owner that implements the interface but returns a null factory
                    // also falls through to the Fragment.
                    if (defaultFactory != null) {
                        return defaultFactory;
                    }
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.owner.getDefaultViewModelProviderFactory();
                // Throws if the Fragment returns null, so callers get either a non-null factory or
                // an exception.
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            case 1:
                ViewModelStoreOwner viewModelStoreOwner2 = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory defaultsOwner2 = viewModelStoreOwner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner2 : null;
                if (defaultsOwner2 != null) {
                    // getDefaultViewModelProviderFactory() runs once per call, and its result is
                    // returned as is rather than stored in this object.
                    ViewModelProvider.Factory defaultFactory2 = defaultsOwner2.getDefaultViewModelProviderFactory();
                    if (defaultFactory2 != null) {
                        return defaultFactory2;
                    }
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.owner.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory2;
            // Example: with index 2 and a lazy owner that has its own non-null default factory,
            // that factory is returned and this.owner is never queried.
            case 2:
                ViewModelStoreOwner viewModelStoreOwner3 = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory defaultsOwner3 = viewModelStoreOwner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner3 : null;
                if (defaultsOwner3 != null) {
                    ViewModelProvider.Factory defaultFactory3 = defaultsOwner3.getDefaultViewModelProviderFactory();
                    if (defaultFactory3 != null) {
                        return defaultFactory3;
                    }
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory3 = this.owner.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory3, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory3;
            case 3:
                ViewModelStoreOwner viewModelStoreOwner4 = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory defaultsOwner4 = viewModelStoreOwner4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner4 : null;
                if (defaultsOwner4 != null) {
                    ViewModelProvider.Factory defaultFactory4 = defaultsOwner4.getDefaultViewModelProviderFactory();
                    if (defaultFactory4 != null) {
                        return defaultFactory4;
                    }
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory4 = this.owner.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory4, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory4;
            case 4:
                ViewModelStoreOwner viewModelStoreOwner5 = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory defaultsOwner5 = viewModelStoreOwner5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner5 : null;
                if (defaultsOwner5 != null) {
                    ViewModelProvider.Factory defaultFactory5 = defaultsOwner5.getDefaultViewModelProviderFactory();
                    if (defaultFactory5 != null) {
                        return defaultFactory5;
                    }
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory5 = this.owner.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory5, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory5;
            case 5:
                ViewModelStoreOwner viewModelStoreOwner6 = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory defaultsOwner6 = viewModelStoreOwner6 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner6 : null;
                if (defaultsOwner6 != null) {
                    ViewModelProvider.Factory defaultFactory6 = defaultsOwner6.getDefaultViewModelProviderFactory();
                    if (defaultFactory6 != null) {
                        return defaultFactory6;
                    }
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory6 = this.owner.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory6, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory6;
            case 6:
                ViewModelStoreOwner viewModelStoreOwner7 = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory defaultsOwner7 = viewModelStoreOwner7 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner7 : null;
                if (defaultsOwner7 != null) {
                    ViewModelProvider.Factory defaultFactory7 = defaultsOwner7.getDefaultViewModelProviderFactory();
                    if (defaultFactory7 != null) {
                        return defaultFactory7;
                    }
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory7 = this.owner.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory7, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory7;
            // Reached by 7 and by any value not listed, including negatives.
            default:
                ViewModelStoreOwner viewModelStoreOwner8 = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory defaultsOwner8 = viewModelStoreOwner8 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner8 : null;
                if (defaultsOwner8 != null) {
                    ViewModelProvider.Factory defaultFactory8 = defaultsOwner8.getDefaultViewModelProviderFactory();
                    if (defaultFactory8 != null) {
                        return defaultFactory8;
                    }
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory8 = this.owner.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory8, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory8;
        }
    }
}
