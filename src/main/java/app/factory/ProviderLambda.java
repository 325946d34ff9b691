/*
 * Supplies a value on demand for one of several screens, chosen by kind when the lambda is built.
 * invoke casts target to the screen type that kind expects, so a mismatched pair fails with
 * ClassCastException. Kinds 0 and 2 have their own branches, and every other kind falls to the
 * default branch.
 */
package app.factory;

import android.os.Bundle;

import com.evvabex.easy.photo.compress.ui.fragments.ViewImageFragment;
import com.evvabex.easy.photo.compress.ui.fragments.language_screen.LanguageFragment;
import com.evvabex.easy.photo.compress.ui.fragments.splash_screen.SplashFragment;

import app.ui.LanguageAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import language.LanguageCallback;

/**
 * Merged lambda: kind picks what it supplies for target. 0: the language screen's adapter, with
 * the screen's current language selected; 2: the splash screen's deferred navigation (after the
 * ad is dismissed); 9: the image viewer's "imagePath" argument.
 */
public final class ProviderLambda extends Lambda implements Function0 {
    /**
     * Fixed at construction. Any value other than 0 or 2, such as 9, reads the image argument.
     */
    public final int kind;
    public final Object target;

    public ProviderLambda(int kind, Object target) {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                LanguageFragment fragment = (LanguageFragment) this.target;
                // A new adapter on each call. The selection is whatever selectedLanguage holds
                // when invoke runs, not when the lambda was built.
                return new LanguageAdapter(fragment.requireContext(), fragment.selectedLanguage, new LanguageCallback(fragment));
            }
            case 2:
                // Same as the immediate path of "get started": a failed navigation is printed.
                try {
                    ((SplashFragment) this.target).navigateToNextScreen();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returns Unit whether or not navigation threw.
                return Unit.INSTANCE;
            default: {
                Bundle args = ((ViewImageFragment) this.target).getArguments();
                // Null when the fragment has no arguments or the key is absent.
                return args != null ? args.getString("imagePath") : null;
            }
        }
    }
}
