/*
 * Handles taps on five navigation-drawer items with one listener class, and type chooses the
 * action. Each branch null-checks its binding and fragment, logs a HomeScreen home_click event
 * named after the item, and closes the drawer layout before acting. Type 0 opens a share chooser,
 * 1 opens the developer store page, 2 shows the rate-us dialog, and 3 or any other value opens the
 * privacy_policy string. The share branch works through the fragment's shareInProgress flag and
 * posts a ShareResetTask to the fragment 1500 ms later.
 */
package app.ui.clicks;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import binding.MainViewPagerBinding;

import app.dialog.RateUsDialogFragment;

import app.tasks.ShareResetTask;

import navigation.NavigationHelper;

import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.ui.fragments.main_view_pager.MainViewPagerFragment;

public final class DrawerMenuClickListener implements View.OnClickListener {
    /**
     * Selects the drawer action; any value other than 0 to 3 takes the default branch.
     */
    public final int type;
    public final MainViewPagerBinding binding;
    public final MainViewPagerFragment fragment;

    public DrawerMenuClickListener(MainViewPagerBinding binding, MainViewPagerFragment fragment, int type) {
        this.type = type;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MainViewPagerBinding shareBinding = this.binding;
                // These Kotlin checks throw before any logging or drawer work if the binding or
                // fragment is null.
                Intrinsics.checkNotNullParameter(shareBinding, "$this_run");
                MainViewPagerFragment shareFragment = this.fragment;
                Intrinsics.checkNotNullParameter(shareFragment, "this$0");
                NavigationHelper.logEvent("HomeScreen", "home_click", "cvSettingShareApp");
                // The drawers close before the shareInProgress check, so even a tap that shares
                // nothing still closes them.
                shareBinding.root.closeDrawers();
                // Only a tap made while shareInProgress is false opens the share chooser. The
                // flag is set before launching, so quick repeat taps do nothing.
                if (!shareFragment.shareInProgress) {
                    shareFragment.shareInProgress = true;
                    Context context = shareFragment.requireContext();
                    try {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        // The shared text is a store details link ending in id= followed by the
                        // running package name.
                        intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + context.getPackageName());
                        context.startActivity(Intent.createChooser(intent, "Share via"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The no-argument Handler binds to the calling thread's looper, which for a
                    // click is the main thread, so the ShareResetTask (mode 3, given this
                    // fragment) runs there about 1500 ms later.
                    new Handler().postDelayed(new ShareResetTask(3, shareFragment), 1500L);
                    return;
                }
                return;
            case 1:
                MainViewPagerBinding moreBinding = this.binding;
                Intrinsics.checkNotNullParameter(moreBinding, "$this_run");
                Fragment moreFragment = this.fragment;
                Intrinsics.checkNotNullParameter(moreFragment, "this$0");
                NavigationHelper.logEvent("HomeScreen", "home_click", "cvSettingMoreProduct");
                moreBinding.root.closeDrawers();
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the tap arrives.
                NavigationHelper.openUrl(moreFragment.requireContext(), "https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
                return;
            case 2:
                MainViewPagerBinding rateBinding = this.binding;
                Intrinsics.checkNotNullParameter(rateBinding, "$this_run");
                MainViewPagerFragment rateFragment = this.fragment;
                Intrinsics.checkNotNullParameter(rateFragment, "this$0");
                NavigationHelper.logEvent("HomeScreen", "home_click", "cvSettingRateUs");
                rateBinding.root.closeDrawers();
                // rateUsDialog is a Kotlin Lazy, so every tap gets the same RateUsDialogFragment
                // instance.
                Lazy lazyDialog = rateFragment.rateUsDialog;
                Fragment value = (RateUsDialogFragment) lazyDialog.getValue();
                Intrinsics.checkNotNullParameter(value, "fragment");
                // The dialog is shown only when it is neither added nor visible.
                if (!value.isAdded() && !value.isVisible()) {
                    ((RateUsDialogFragment) lazyDialog.getValue()).show(rateFragment.getParentFragmentManager(), ((RateUsDialogFragment) lazyDialog.getValue()).getTag());
                    return;
                }
                return;
            case 3:
                MainViewPagerBinding aboutBinding = this.binding;
                Intrinsics.checkNotNullParameter(aboutBinding, "$this_run");
                Fragment aboutFragment = this.fragment;
                Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                NavigationHelper.logEvent("HomeScreen", "home_click", "cvSettingAbout");
                aboutBinding.root.closeDrawers();
                Context aboutContext = aboutFragment.requireContext();
                // Type 3 and the default branch both open the privacy_policy string resource; only
                // the logged label differs.
                String aboutUrl = aboutFragment.getString(R.string.privacy_policy);
                Intrinsics.checkNotNullExpressionValue(aboutUrl, "getString(...)");
                NavigationHelper.openUrl(aboutContext, aboutUrl);
                return;
            // Reached by type 4 and by any other value not matched above.
            default:
                MainViewPagerBinding policyBinding = this.binding;
                Intrinsics.checkNotNullParameter(policyBinding, "$this_run");
                Fragment policyFragment = this.fragment;
                Intrinsics.checkNotNullParameter(policyFragment, "this$0");
                NavigationHelper.logEvent("HomeScreen", "home_click", "cvSettingPrivacyPolicy");
                policyBinding.root.closeDrawers();
                Context policyContext = policyFragment.requireContext();
                String policyUrl = policyFragment.getString(R.string.privacy_policy);
                Intrinsics.checkNotNullExpressionValue(policyUrl, "getString(...)");
                NavigationHelper.openUrl(policyContext, policyUrl);
                return;
        }
    }
}
