/*
 * Handles the two buttons of the language screen, told apart by kind. "Next" reads the code that
 * LanguageCallback stored on the fragment and makes it the application locale. It then saves the
 * code with the first-run flag cleared. Where it goes next depends on the "from" argument.
 */
package factory;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.navigation.fragment.NavHostFragment;

import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.ui.fragments.language_screen.LanguageFragment;

import kotlin.jvm.internal.Intrinsics;

import navigation.NavigationHelper;

/**
 * Clicks of the language screen. 0: the back button. 1: "next": applies the chosen language as the
 * app's locale, stores it, then goes on with the first run (privacy policy, or home once agreed)
 * when opened from the splash screen, or back to where it was opened from.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageFragment fragment;
    /**
     * 0 means back; every other value runs the "next" branch.
     */
    public final int kind;

    public LanguageClickListener(LanguageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            NavHostFragment.findNavController(fragment).navigateUp();
            return;
        }
        String language = fragment.selectedLanguage;
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language));
        SharedPreferences preferences = fragment.preferenceStore.sharedPreferences;
        // The language flag is cleared here, before any navigation, so it is recorded as done even
        // if the navigation check later skips.
        preferences.edit().putString("SELECTED_LANGUAGE", language).putBoolean("IS_LANGUAGE_SCREEN_FIRST_TIME", false).apply();
        Bundle arguments = fragment.getArguments();
        // When there are no arguments, or no "from" key, the value compares as null, so the screen
        // just pops back.
        if (Intrinsics.areEqual(arguments != null ? arguments.getString("from") : null, "SplashFragment")) {
            // The flag defaults to true, so on a fresh install with no stored value the privacy
            // screen comes next.
            int action = preferences.getBoolean("IS_PRIVACY_POLICY_SCREEN_FIRST_TIME", true) ? R.id.action_languageFragment_to_privacyPolicyFragment : R.id.action_languageFragment_to_mainViewPagerFragment;
            // Navigates only while the language screen is current, so a repeated tap does nothing.
            NavigationHelper.navigate(R.id.languageFragment, action, fragment);
        } else {
            NavHostFragment.findNavController(fragment).navigateUp();
        }
    }
}
