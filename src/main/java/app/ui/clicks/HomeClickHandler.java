package app.ui.clicks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import V2.w_2;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.ads.AdManager;

import app.databinding.LayoutBinding;

import app.dialog.ConversionDialogFragment;

import app.factory.ProviderLambda;

import app.list.ItemViewHolder;
import app.list.ListItem;

import app.util.NavigationHelper;

import com.google.android.material.datepicker.k_2;
import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.common.custom_views.CustomCompressScreenItem;
import com.evvabex.easy.photo.compress.ui.fragments.create_zip_fragment.MainZipFragment;
import com.evvabex.easy.photo.compress.ui.fragments.main_view_pager.MainViewPagerFragment;
import com.evvabex.easy.photo.compress.ui.fragments.splash_screen.SplashFragment;

/**
 * One listener class serves many views. type picks the action, and target must be the class that
 * case casts it to, or the click throws ClassCastException.
 */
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
        Editable editableText;
        switch (this.type) {
            // The case numbers must match the type values passed when the listeners are created.
            case 0:
                MainViewPagerFragment viewPagerFragment = (MainViewPagerFragment) this.target;
                Intrinsics.e("this$0", viewPagerFragment);
                NavigationHelper.navigate(R.id.settingFragment, R.id.preferences_second_fragment, viewPagerFragment);
                return;
            case 1:
                LayoutBinding binding = (LayoutBinding) this.target;
                Intrinsics.e("$this_run", binding);
                NavigationHelper.logEvent("HomeScreen", "home_click", "ifvHomeDrawer");
                DrawerLayout drawerLayout = (DrawerLayout) binding.root;
                // 8388611 is Gravity.START. A tap closes the start drawer when it is open and
                // opens it otherwise.
                View drawerView = drawerLayout.e(8388611);
                boolean isOpen = drawerView != null ? DrawerLayout.m(drawerView) : false;
                if (isOpen) {
                    drawerLayout.d(false);
                } else {
                    View startDrawer = drawerLayout.e(8388611);
                    // A layout without a start drawer throws here instead of ignoring the tap.
                    if (startDrawer == null) {
                        throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.j(8388611));
                    }
                    drawerLayout.p(startDrawer);
                }
                return;
            case 2:
                SplashFragment splashFragment = (SplashFragment) this.target;
                Intrinsics.e("this$0", splashFragment);
                NavigationHelper.logEvent("SplashScreen", "GetStartedClicked", "true");
                // Navigation happens right away only when f_navigate_after_dismiss is off. When
                // the flag is on and v() holds, navigation is posted through ProviderLambda
                // instead.
                if (!AdManager.isEnabled("f_navigate_after_dismiss")) {
                    // A failed navigation is printed and swallowed so the tap cannot crash the
                    // splash screen.
                    try {
                        splashFragment.navigateToNextScreen();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (splashFragment.v()) {
                    AdManager.isEnabled("a_main_ad_access");
                    AdManager.screenConfig.getGo_splash_to_home();
                    splashFragment.getRemoteConfig().b("d_splash_interstitial_id_high");
                    splashFragment.getRemoteConfig().b("d_splash_interstitial_id_medium");
                    splashFragment.getRemoteConfig().b("d_splash_interstitial_id_low");
                    AdManager.adUnits.getSplash_interstitial_h();
                    AdManager.adUnits.getSplash_interstitial_m();
                    AdManager.adUnits.getSplash_interstitial_l();
                    AdManager.isEnabled("f_load_interstitial_after_dismiss");
                    if (AdManager.isEnabled("f_navigate_after_dismiss")) {
                        NavigationHelper.post(new ProviderLambda(2, splashFragment));
                        return;
                    }
                    return;
                }
                return;
            case 3:
                V2.d_2 clearDelegate = (V2.d_2) this.target;
                EditText editText = clearDelegate.i;
                // Nothing happens until the delegate's EditText exists. The text is cleared before
                // q() runs.
                if (editText != null) {
                    if ((editableText = editText.getText()) != null) {
                        editableText.clear();
                    }
                    clearDelegate.q();
                    return;
                }
                return;
            case 4:
                ((V2.j_2) this.target).u();
                return;
            case 5:
                w_2 toggleDelegate = (w_2) this.target;
                TextView textView = toggleDelegate.f;
                if (textView != null) {
                    // The caret is saved before the visibility toggle and restored afterwards.
                    // getSelectionEnd returns -1 when there is no selection, so only non-negative
                    // values are restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = toggleDelegate.f;
                    // Masked text becomes plain, and any other state becomes masked, so repeated
                    // taps alternate.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggleDelegate.f.setTransformationMethod(null);
                    } else {
                        toggleDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        toggleDelegate.f.setSelection(selectionEnd);
                    }
                    toggleDelegate.q();
                    return;
                }
                return;
            case 6:
                ItemViewHolder holder = (ItemViewHolder) this.target;
                Intrinsics.e("this$0", holder);
                Function1 onItemClick = holder.onItemClick;
                // A holder with no click callback ignores taps.
                if (onItemClick != null) {
                    ListItem item = holder.binding.item;
                    Intrinsics.b(item);
                    onItemClick.m(item);
                    return;
                }
                return;
            case 7:
                ((k_2) this.target).f0();
                throw null;
            case 8:
                int state = CustomCompressScreenItem.DEFAULT_STATE;
                Function0 itemClick = (Function0) this.target;
                Intrinsics.e("$itemClick", itemClick);
                itemClick.b();
                return;
            case 9:
                DialogFragment dialog = (ConversionDialogFragment) this.target;
                Intrinsics.e("this$0", dialog);
                dialog.a0(false, false);
                return;
            // Any type outside 0–9 lands here, so its target must be a MainZipFragment.
            default:
                Fragment zipFragment = (MainZipFragment) this.target;
                Intrinsics.e("this$0", zipFragment);
                NavigationHelper.showToast(zipFragment.U(), "Coming Soon");
                return;
        }
    }
}
