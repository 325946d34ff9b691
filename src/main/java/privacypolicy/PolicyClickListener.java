/*
 * Switches on kind to close the activity, open the policy link, or record consent and go home.
 */
package privacypolicy;

import android.view.View;

import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.ui.fragments.privacy_policy_screen.PrivacyPolicyFragment;

import navigation.NavigationHelper;

/** Clicks of the privacy screen: 0 the close image, 1 the policy text, 2 the agree button. */
public final class PolicyClickListener implements View.OnClickListener {
    public final PrivacyPolicyFragment fragment;
    public final int kind;

    public PolicyClickListener(PrivacyPolicyFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Finishing leaves the privacy flag unchanged.
                fragment.requireActivity().finish();
                return;
            case 1:
                // The URL is the privacy_policy string resource; if no app can open it, openUrl
                // shows a toast instead.
                NavigationHelper.openUrl(fragment.requireContext(), fragment.getString(R.string.privacy_policy));
                return;
            // Any kind other than 0 or 1 counts as agreeing.
            default:
                // Agreed: the next start goes straight home.
                fragment.preferenceManager.sharedPreferences.edit().putBoolean("IS_PRIVACY_POLICY_SCREEN_FIRST_TIME", false).apply();
                NavigationHelper.navigate(R.id.privacyPolicyFragment, R.id.action_privacyPolicyFragment_to_mainViewPagerFragment, fragment);
                return;
        }
    }
}
