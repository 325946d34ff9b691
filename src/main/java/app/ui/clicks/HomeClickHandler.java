/*
 * Runs one click action chosen by type, casting the untyped target to the class that branch
 * expects: a MainViewPagerFragment for 0, a MainViewPagerBinding for 1, a SplashFragment for 2, a
 * Function0 for 8, a ConversionDialogFragment for 9, and a MainZipFragment for every other value.
 * The caller must pair type and target correctly, because a mismatch only shows up at click time
 * as a ClassCastException. Each branch null-checks its target before acting on it.
 */
package app.ui.clicks;

import androidx.core.view.GravityCompat;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import ads.AdManager;

import binding.MainViewPagerBinding;

import app.dialog.ConversionDialogFragment;

import app.factory.ProviderLambda;

import navigation.NavigationHelper;

import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.common.custom_views.CustomCompressScreenItem;
import com.evvabex.easy.photo.compress.ui.fragments.create_zip_fragment.MainZipFragment;
import com.evvabex.easy.photo.compress.ui.fragments.main_view_pager.MainViewPagerFragment;
import com.evvabex.easy.photo.compress.ui.fragments.splash_screen.SplashFragment;

public final class HomeClickHandler implements View.OnClickListener {
    // Selects which click action this listener performs on the target.
    public final int type;
    public final Object target;

    public HomeClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MainViewPagerFragment viewPagerFragment = (MainViewPagerFragment) this.target;
                Intrinsics.checkNotNullParameter(viewPagerFragment, "this$0");
                // Navigates from the mainViewPagerFragment destination to
                // preferences_second_fragment, passing this fragment to NavigationHelper.
                NavigationHelper.navigate(R.id.mainViewPagerFragment, R.id.preferences_second_fragment, viewPagerFragment);
                return;
            case 1:
                MainViewPagerBinding binding = (MainViewPagerBinding) this.target;
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                NavigationHelper.logEvent("HomeScreen", "home_click", "ifvHomeDrawer");
                // The tap is logged before the drawer state is read, so both opening and closing
                // taps are recorded.
                DrawerLayout drawerLayout = binding.root;
                // A tap closes the start drawer when it is open and
                // opens it otherwise.
                boolean isOpen = drawerLayout.isDrawerOpen(GravityCompat.START);
                if (isOpen) {
                    drawerLayout.closeDrawers();
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
                return;
            case 2:
                SplashFragment splashFragment = (SplashFragment) this.target;
                Intrinsics.checkNotNullParameter(splashFragment, "this$0");
                NavigationHelper.logEvent("SplashScreen", "GetStartedClicked", "true");
                // Navigation happens right away only when f_navigate_after_dismiss is off. When
                // the flag is on and the fragment is visible, navigation is posted through ProviderLambda
                // instead.
                if (!AdManager.isEnabled("f_navigate_after_dismiss")) {
                    try {
                        splashFragment.navigateToNextScreen();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The two flag checks give three outcomes. With f_navigate_after_dismiss off,
                // navigation already happened above and this block posts nothing. With it on and
                // the fragment visible, navigation is posted once. With it on and the fragment not
                // visible, this click navigates nowhere.
                if (splashFragment.isVisible()) {
                    AdManager.isEnabled("a_main_ad_access");
                    AdManager.adConfig.getGo_splash_to_home();
                    splashFragment.getRemoteConfig().getString("d_splash_interstitial_id_high");
                    splashFragment.getRemoteConfig().getString("d_splash_interstitial_id_medium");
                    splashFragment.getRemoteConfig().getString("d_splash_interstitial_id_low");
                    AdManager.adFloors.getSplash_interstitial_h();
                    AdManager.adFloors.getSplash_interstitial_m();
                    AdManager.adFloors.getSplash_interstitial_l();
                    AdManager.isEnabled("f_load_interstitial_after_dismiss");
                    if (AdManager.isEnabled("f_navigate_after_dismiss")) {
                        // ProviderLambda mode 2 receives the splash fragment and is handed to
                        // NavigationHelper.post.
                        NavigationHelper.post(new ProviderLambda(2, splashFragment));
                        return;
                    }
                    return;
                }
                return;
            case 8:
                int state = CustomCompressScreenItem.DEFAULT_STATE;
                Function0 itemClick = (Function0) this.target;
                Intrinsics.checkNotNullParameter(itemClick, "$itemClick");
                // Runs the caller's click callback and ignores its return value.
                itemClick.invoke();
                return;
            case 9:
                DialogFragment dialog = (ConversionDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Closes the conversion dialog this listener was built for.
                dialog.dismiss();
                return;
            // Any type outside 0–2 and 8–9 lands here, so its target must be a MainZipFragment.
            default:
                Fragment zipFragment = (MainZipFragment) this.target;
                Intrinsics.checkNotNullParameter(zipFragment, "this$0");
                // Shows a Coming Soon toast and navigates nowhere; requireContext throws if the
                // fragment is detached.
                NavigationHelper.showToast(zipFragment.requireContext(), "Coming Soon");
                return;
        }
    }
}
