package app.callbacks;

import androidx.lifecycle.ViewModelStoreOwner;

import java.io.File;

import functional.NullaryFunction;

import runtime.Checks;

import runtime.LambdaBase;

import text.Strings;

import ads.AdManager;

import app.gallery.GalleryScreenProvider;

import core.UnitValue;

/**
 * Wraps a delegate. The index decides whether the delegate's result is returned or dropped in
 * favour of Unit.
 */
public final class LazyResultSupplier extends LambdaBase implements NullaryFunction {
    public final int index;
    public final NullaryFunction delegate;

    public LazyResultSupplier(NullaryFunction delegate, int index) {
        super(0);
        this.index = index;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        NullaryFunction function = this.delegate;
        // Branches that return the result cast it to ViewModelStoreOwner, so a delegate yielding
        // anything else throws ClassCastException. Indices 16 and up and negatives take the
        // default branch.
        switch (i) {
            case 0:
                function.invoke();
                return UnitValue.INSTANCE;
            case 1:
                return (ViewModelStoreOwner) function.invoke();
            case 2:
                return (ViewModelStoreOwner) function.invoke();
            case 3:
                // Deferred navigation: runs only when navigation waits for the ad to be dismissed.
                if (AdManager.isEnabled("f_navigate_after_dismiss")) {
                    // With the flag on, the delegate must be a GalleryScreenProvider or the cast
                    // throws.
                    NullaryFunction navigateAction = (GalleryScreenProvider) function;
                    try {
                        // Failures are printed and swallowed, and Unit is returned either way.
                        navigateAction.invoke();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return UnitValue.INSTANCE;
            case 4:
                return (ViewModelStoreOwner) function.invoke();
            case 5:
                function.invoke();
                return UnitValue.INSTANCE;
            case 6:
                function.invoke();
                return UnitValue.INSTANCE;
            case 7:
                function.invoke();
                return UnitValue.INSTANCE;
            case 8:
                return (ViewModelStoreOwner) function.invoke();
            case 9:
                return (ViewModelStoreOwner) function.invoke();
            case 10:
                function.invoke();
                return UnitValue.INSTANCE;
            case 11:
                return (ViewModelStoreOwner) function.invoke();
            case 12:
                // The delegate must supply a File; null fails the not-null check below.
                File file = (File) function.invoke();
                Checks.checkNotNullParameter("<this>", file);
                String name = file.getName();
                Checks.checkNotNullExpressionValue("getName(...)", name);
                // Only a name whose extension equals preferences_pb is accepted. Any other name
                // throws IllegalStateException naming the file.
                if (Strings.extension(name, "").equals("preferences_pb")) {
                    return file;
                }
                throw new IllegalStateException(("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb").toString());
            case 13:
                function.invoke();
                return UnitValue.INSTANCE;
            case 14:
                return (ViewModelStoreOwner) function.invoke();
            case 15:
                function.invoke();
                return UnitValue.INSTANCE;
            default:
                return (ViewModelStoreOwner) function.invoke();
        }
    }
}
