package app.ui.clicks;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.databinding.LayoutBinding;

import app.dialog.RateUsDialogFragment;

import app.tasks.FragmentTask;

import app.util.NavigationHelper;

import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.ui.fragments.main_view_pager.MainViewPagerFragment;

/**
 * Handles taps on the navigation drawer menu. type selects the item, and values outside 0–3 fall
 * through to the default case.
 */
public final class DrawerMenuClickListener implements View.OnClickListener {
    public final int type;
    public final LayoutBinding binding;
    public final MainViewPagerFragment fragment;

    public DrawerMenuClickListener(LayoutBinding binding, MainViewPagerFragment fragment, int type) {
        this.type = type;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LayoutBinding shareBinding = this.binding;
                Intrinsics.e("$this_run", shareBinding);
                MainViewPagerFragment shareFragment = this.fragment;
                Intrinsics.e("this$0", shareFragment);
                NavigationHelper.logEvent("HomeScreen", "home_click", "cvSettingShareApp");
                ((DrawerLayout) shareBinding.root).b();
                // Only a tap made while pendingSelection is false opens the share chooser. The
                // flag is set before launching, so quick repeat taps do nothing.
                if (!shareFragment.pendingSelection) {
                    shareFragment.pendingSelection = true;
                    Context context = shareFragment.U();
                    // A failure to start the chooser is printed and swallowed. The delayed task
                    // below is still posted either way.
                    try {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        // The shared text is the store listing URL with this app's package name as
                        // the id parameter.
                        intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + context.getPackageName());
                        context.startActivity(Intent.createChooser(intent, "Share via"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // new Handler() binds to the looper of the clicking thread, which is the UI
                    // thread here. The task runs 1500 ms later.
                    new Handler().postDelayed(new FragmentTask(3, shareFragment), 1500L);
                    return;
                }
                return;
            case 1:
                LayoutBinding moreBinding = this.binding;
                Intrinsics.e("$this_run", moreBinding);
                Fragment moreFragment = this.fragment;
                Intrinsics.e("this$0", moreFragment);
                NavigationHelper.logEvent("HomeScreen", "home_click", "cvSettingMoreProduct");
                ((DrawerLayout) moreBinding.root).b();
                NavigationHelper.openUrl(moreFragment.U(), "https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
                return;
            case 2:
                LayoutBinding rateBinding = this.binding;
                Intrinsics.e("$this_run", rateBinding);
                MainViewPagerFragment rateFragment = this.fragment;
                Intrinsics.e("this$0", rateFragment);
                NavigationHelper.logEvent("HomeScreen", "home_click", "cvSettingRateUs");
                ((DrawerLayout) rateBinding.root).b();
                // tabsAdapter is a Kotlin Lazy, so every tap gets the same RateUsDialogFragment
                // instance.
                Lazy lazyDialog = rateFragment.tabsAdapter;
                Fragment value = (RateUsDialogFragment) lazyDialog.getValue();
                Intrinsics.e("fragment", value);
                // The dialog is shown only when both y() and v() are false for that instance.
                if (!value.y() && !value.v()) {
                    ((RateUsDialogFragment) lazyDialog.getValue()).e0(rateFragment.m(), ((RateUsDialogFragment) lazyDialog.getValue()).I);
                    return;
                }
                return;
            case 3:
                LayoutBinding aboutBinding = this.binding;
                Intrinsics.e("$this_run", aboutBinding);
                Fragment aboutFragment = this.fragment;
                Intrinsics.e("this$0", aboutFragment);
                NavigationHelper.logEvent("HomeScreen", "home_click", "cvSettingAbout");
                ((DrawerLayout) aboutBinding.root).b();
                Context aboutContext = aboutFragment.U();
                String aboutUrl = aboutFragment.q(R.string.privacy_policy);
                Intrinsics.d("getString(...)", aboutUrl);
                NavigationHelper.openUrl(aboutContext, aboutUrl);
                return;
            // Covers every type other than 0–3 and opens the privacy_policy string as a URL.
            default:
                LayoutBinding policyBinding = this.binding;
                Intrinsics.e("$this_run", policyBinding);
                Fragment policyFragment = this.fragment;
                Intrinsics.e("this$0", policyFragment);
                NavigationHelper.logEvent("HomeScreen", "home_click", "cvSettingPrivacyPolicy");
                ((DrawerLayout) policyBinding.root).b();
                Context policyContext = policyFragment.U();
                String policyUrl = policyFragment.q(R.string.privacy_policy);
                Intrinsics.d("getString(...)", policyUrl);
                NavigationHelper.openUrl(policyContext, policyUrl);
                return;
        }
    }
}
