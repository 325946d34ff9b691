/*
 * Zero-argument wrapper around another Function0, where the index decides what happens to the
 * delegate's result. Indices 0, 5, 6, 7, 10, 13 and 15 run the delegate and return Unit. Indices
 * 1, 2, 4, 8, 9, 11, 14 and default return its result cast to ViewModelStoreOwner. Index 3 runs
 * the delegate only behind an AdManager flag, and index 12 returns a File only if its name ends in
 * the preferences_pb extension.
 */
package app.callbacks;

import androidx.lifecycle.ViewModelStoreOwner;

import java.io.File;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import ads.AdManager;

import app.gallery.GalleryScreenProvider;

import kotlin.Unit;

public final class LazyResultSupplier extends Lambda implements Function0 {
    public final int index;
    public final Function0 delegate;

    public LazyResultSupplier(Function0 delegate, int index) {
        super(0);
        this.index = index;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Function0 function = this.delegate;
        switch (i) {
            case 0:
                function.invoke();
                return Unit.INSTANCE;
            case 1:
                // A result that is not a ViewModelStoreOwner throws ClassCastException; null
                // passes the cast unchanged.
                return (ViewModelStoreOwner) function.invoke();
            case 2:
                return (ViewModelStoreOwner) function.invoke();
            case 3:
                // Deferred navigation: runs only when navigation waits for the ad to be dismissed.
                if (AdManager.isEnabled("f_navigate_after_dismiss")) {
                    // The delegate must be a GalleryScreenProvider here, or the cast throws
                    // outside the try block.
                    Function0 navigateAction = (GalleryScreenProvider) function;
                    try {
                        navigateAction.invoke();
                    } catch (Exception e) {
                        // Any Exception from the navigation is printed and swallowed, so index 3
                        // still returns Unit.
                        e.printStackTrace();
                    }
                }
                return Unit.INSTANCE;
            case 4:
                return (ViewModelStoreOwner) function.invoke();
            case 5:
                function.invoke();
                return Unit.INSTANCE;
            case 6:
                function.invoke();
                return Unit.INSTANCE;
            case 7:
                function.invoke();
                return Unit.INSTANCE;
            case 8:
                return (ViewModelStoreOwner) function.invoke();
            case 9:
                return (ViewModelStoreOwner) function.invoke();
            case 10:
                function.invoke();
                return Unit.INSTANCE;
            case 11:
                return (ViewModelStoreOwner) function.invoke();
            case 12:
                File file = (File) function.invoke();
                Intrinsics.checkNotNullParameter(file, "<this>");
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                // The text after the last '.' must equal preferences_pb. For example,
                // data.preferences_pb passes and data.json fails. A name with no dot yields the
                // empty fallback and also fails.
                if (StringsKt.substringAfterLast(name, '.', "").equals("preferences_pb")) {
                    return file;
                }
                throw new IllegalStateException(("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb").toString());
            case 13:
                function.invoke();
                return Unit.INSTANCE;
            case 14:
                return (ViewModelStoreOwner) function.invoke();
            case 15:
                function.invoke();
                return Unit.INSTANCE;
            default:
                return (ViewModelStoreOwner) function.invoke();
        }
    }
}
