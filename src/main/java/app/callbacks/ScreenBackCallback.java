/*
 * Handles the system Back press for many screens with one OnBackPressedCallback, branching on kind
 * to cast the stored fragment and act for that screen. The result, crop, gallery, folder, compress
 * and convert branches pass a remote-config flag from AdManager.adConfig and a follow-up action to
 * the fragment, which decides whether an interstitial comes first. The language and privacy
 * branches write a first-time flag to shared preferences. The pager branch closes the drawer or
 * offers the exit sheet. While enabled, the callback takes every Back press, so a branch that does
 * not navigate leaves the user on the screen.
 */
package app.callbacks;

import androidx.core.view.GravityCompat;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.evvabex.easy.photo.compress.ui.fragments.compress_image_screen.CompressImageFragment;
import com.evvabex.easy.photo.compress.ui.fragments.convert_image_format.ConvertFormatFragment;
import com.evvabex.easy.photo.compress.ui.fragments.crop_image_screen.ui.ImageCropFragment;
import com.evvabex.easy.photo.compress.ui.fragments.gallery_screen.BrowserFragment;
import com.evvabex.easy.photo.compress.ui.fragments.gallery_screen.GalleryFragment;
import com.evvabex.easy.photo.compress.ui.fragments.language_screen.LanguageFragment;
import com.evvabex.easy.photo.compress.ui.fragments.main_view_pager.MainViewPagerFragment;
import com.evvabex.easy.photo.compress.ui.fragments.my_folder_screen.MyFolderFragment;
import com.evvabex.easy.photo.compress.ui.fragments.premium_screen.PremiumFragment;
import com.evvabex.easy.photo.compress.ui.fragments.privacy_policy_screen.PrivacyPolicyFragment;
import com.evvabex.easy.photo.compress.ui.fragments.resize_image_screen.ResizeImageFragment;
import com.evvabex.easy.photo.compress.ui.fragments.result_screen.ResultImagesFragment;

import app.collect.UnitLambda;
import app.compress.ImageListLambda;
import app.compress.result.ResultDeferredAction;
import app.convert.ConvertFormatAction;
import app.dialog.ExitDialogFragment;
import app.gallery.GalleryFromActionHandler;
import app.gallery.GalleryScreenProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import ads.AdManager;

import prefs.PreferenceManager;

import binding.MainViewPagerBinding;

import kotlin.Lazy;

/**
 * Back-press handler whose behaviour depends on kind. target must be the type that branch casts it
 * to, or handleOnBackPressed throws ClassCastException.
 */
public final class ScreenBackCallback extends OnBackPressedCallback {
    /**
     * Selects the branch in handleOnBackPressed and stays fixed for the callback's lifetime.
     */
    public final int kind;
    /**
     * Typed as Object and cast in each branch, so a mismatch only shows up on the first Back
     * press.
     */
    public final Object target;

    public ScreenBackCallback(int kind, Fragment fragment) {
        // My Folder (kind 5) is a pager page: enabled, its callback would take every Back from the
        // pager's own (drawer, exit sheet), so it starts disabled.
        super(kind != 5);
        this.kind = kind;
        this.target = fragment;
    }

    /**
     * Every branch returns right after its action, so exactly one screen's handling runs per Back
     * press.
     */
    @Override
    public final void handleOnBackPressed() {
        Object obj = this.target;
        // Kind 13 and any unlisted value, including negatives, take the default branch, which
        // expects a ConvertFormatFragment.
        switch (this.kind) {
            // Crop screen: reads the same result-to-home flag as kind 9 and passes it with a
            // CropScreenLambda built with kind 0.
            case 0:
                boolean back_from_myresult_to_home = AdManager.adConfig.getBack_from_myresult_to_home();
                ImageCropFragment imageCropFragment = (ImageCropFragment) obj;
                CropScreenLambda cropScreenLambda = new CropScreenLambda(imageCropFragment, 0);
                KProperty[] delegatedProperties = ImageCropFragment.delegatedProperties;
                // The config flag goes to the fragment, which decides whether an interstitial
                // comes before the crop-screen follow-up runs.
                imageCropFragment.showInterstitialThen(back_from_myresult_to_home, cropScreenLambda);
                return;
            // Browser screen: navigation is the GalleryScreenProvider built with kind 1. It is
            // invoked either directly or through LazyResultSupplier, depending on
            // f_navigate_after_dismiss.
            case 1:
                AdManager.adConfig.getBack_from_gallery_to_home();
                BrowserFragment browserFragment = (BrowserFragment) obj;
                // Built once and shared by both navigation paths below, so either path navigates
                // the same way.
                Function0 navigateAction = new GalleryScreenProvider(browserFragment, 1);
                // Navigate at once unless navigation waits until the ad is dismissed.
                if (!AdManager.isEnabled("f_navigate_after_dismiss")) {
                    // A navigation failure is printed and swallowed so the rest of this back
                    // handling still runs.
                    try {
                        navigateAction.invoke();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                AdManager.isEnabled("a_main_ad_access");
                Integer.parseInt(AdManager.getString("g_interstitial_count"));
                AdManager.getString("d_all_interstitial_id_high");
                AdManager.getString("d_all_interstitial_id_medium");
                AdManager.getString("d_all_interstitial_id_low");
                AdManager.adFloors.getAll_interstitial_h();
                AdManager.adFloors.getAll_interstitial_m();
                AdManager.adFloors.getAll_interstitial_l();
                AdManager.isEnabled("f_load_interstitial_after_dismiss");
                // This supplier reads the same flag as the check above, so exactly one of the two
                // navigation calls fires as long as the flag does not change between the reads.
                new LazyResultSupplier(navigateAction, 3).invoke();
                return;
            // Gallery screen: passes the same gallery-to-home flag as the browser branch, with a
            // GalleryFromActionHandler built with kind 0.
            case 2:
                boolean back_from_gallery_to_home2 = AdManager.adConfig.getBack_from_gallery_to_home();
                GalleryFragment galleryFragment = (GalleryFragment) obj;
                galleryFragment.showInterstitialAd(back_from_gallery_to_home2, new GalleryFromActionHandler(galleryFragment, 0));
                return;
            // Language screen: the "from" argument decides between staying and popping. Missing
            // arguments count as not coming from splash.
            case 3:
                LanguageFragment languageFragment = (LanguageFragment) obj;
                BaseBundle bundle = languageFragment.getArguments();
                // When opened from the splash flow, back only re-arms the flag, so the language
                // screen shows again on the next start, and stays on it; from anywhere else it pops
                // one destination.
                if (Intrinsics.areEqual(bundle != null ? bundle.getString("from") : null, "SplashFragment")) {
                    PreferenceManager preferenceManager = languageFragment.preferenceStore;
                    // A preference store that was never assigned fails here instead of silently
                    // skipping the write.
                    if (preferenceManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                        throw null;
                    }
                    // checkNotNullExpressionValue throws if the store holds a null
                    // SharedPreferences instead of writing nothing.
                    SharedPreferences sharedPreferences = preferenceManager.sharedPreferences;
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putBoolean("IS_LANGUAGE_SCREEN_FIRST_TIME", true);
                    // apply writes asynchronously, so the flag may not be on disk yet when this
                    // returns.
                    edit.apply();
                    return;
                }
                // navigateUp pops one destination from the NavController found for this fragment.
                NavHostFragment.findNavController(languageFragment).navigateUp();
                return;
            // Main pager: this branch never navigates by itself. It only closes the drawer or
            // shows the exit sheet.
            case 4:
                MainViewPagerFragment mainViewPagerFragment = (MainViewPagerFragment) obj;
                MainViewPagerBinding mainViewPagerBinding = mainViewPagerFragment.binding;
                // With no binding, back is ignored.
                if (mainViewPagerBinding != null) {
                    // The drawer is read from the binding at press time, so the current view's
                    // drawer is the one checked.
                    DrawerLayout drawerLayout = mainViewPagerBinding.drawerLayout;
                    // Only the start-edge drawer is checked.
                    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        // An open drawer takes the back press; the exit sheet is offered only
                        // when the drawer is closed.
                        drawerLayout.closeDrawers();
                    } else {
                        Lazy lazyDialog = mainViewPagerFragment.exitDialog;
                        // exitDialog is a Lazy, so every getValue returns the same instance. The
                        // added and visible checks therefore keep that one sheet from being shown
                        // twice.
                        ExitDialogFragment exitDialog = (ExitDialogFragment) lazyDialog.getValue();
                        Intrinsics.checkNotNullParameter(exitDialog, "fragment");
                        // The sheet is shown only when it is neither added nor visible already;
                        // otherwise this back press does nothing.
                        if (!exitDialog.isAdded() && !exitDialog.isVisible()) {
                            ExitDialogFragment exitDialog2 = (ExitDialogFragment) lazyDialog.getValue();
                            // The sheet is added to the parent fragment manager, not to this
                            // fragment's child manager.
                            exitDialog2.show(mainViewPagerFragment.getParentFragmentManager(), ((ExitDialogFragment) lazyDialog.getValue()).getTag());
                        }
                    }
                }
                return;
            // My Folder: the callback starts disabled, so this branch runs only once it has been
            // enabled. The follow-up passed with the flag is the shared UnitLambda instance.
            case 5:
                boolean back_from_myfolder_to_home = AdManager.adConfig.getBack_from_myfolder_to_home();
                UnitLambda unitLambda = UnitLambda.instance;
                ((MyFolderFragment) obj).showInterstitial(back_from_myfolder_to_home, unitLambda);
                return;
            // Premium screen: pops with no ad and no flag read.
            case 6:
                NavHostFragment.findNavController((PremiumFragment) obj).navigateUp();
                return;
            // Privacy screen: the branch only writes the flag and does not navigate, so Back
            // leaves the user on this screen.
            case 7:
                PrivacyPolicyFragment privacyPolicyFragment = (PrivacyPolicyFragment) obj;
                PreferenceManager preferenceManager2 = privacyPolicyFragment.preferenceManager;
                // Same fail-fast rule as the language branch. Here the privacy flag is written on
                // every back press, with no source check.
                if (preferenceManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                    throw null;
                }
                SharedPreferences sharedPreferences2 = preferenceManager2.sharedPreferences;
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "sharedPreferences");
                SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                edit2.putBoolean("IS_PRIVACY_POLICY_SCREEN_FIRST_TIME", true);
                edit2.apply();
                return;
            // Resize screen: pops directly, with no interstitial flag read.
            case 8:
                NavHostFragment.findNavController((ResizeImageFragment) obj).navigateUp();
                return;
            // Result screen: the result-to-home flag and a ResultDeferredAction built with kind 1
            // go to showInterstitialThenNavigate.
            case 9:
                boolean back_from_myresult_to_home2 = AdManager.adConfig.getBack_from_myresult_to_home();
                ResultImagesFragment resultImagesFragment = (ResultImagesFragment) obj;
                resultImagesFragment.showInterstitialThenNavigate(back_from_myresult_to_home2, new ResultDeferredAction(resultImagesFragment, 1));
                return;
            // Compress screen: an ImageListLambda built with kind 3 is the follow-up.
            case 12:
                // The compress and convert screens both read the mycompress-to-gallery flag.
                boolean back_from_mycompress_to_gallery = AdManager.adConfig.getBack_from_mycompress_to_gallery();
                CompressImageFragment compressImageFragment = (CompressImageFragment) obj;
                compressImageFragment.showInterstitialThen(back_from_mycompress_to_gallery, new ImageListLambda(compressImageFragment, 3));
                return;
            // A ConvertFormatAction built with kind 4 is the follow-up passed to
            // showInterstitialAndRun.
            default:
                boolean back_from_mycompress_to_gallery2 = AdManager.adConfig.getBack_from_mycompress_to_gallery();
                ConvertFormatFragment convertFormatFragment = (ConvertFormatFragment) obj;
                convertFormatFragment.showInterstitialAndRun(back_from_mycompress_to_gallery2, new ConvertFormatAction(convertFormatFragment, 4));
                return;
        }
    }
}
