/*
 * Handles clicks on the gallery screen for the GalleryFragment it holds, with caseId choosing the
 * action. Case 0 shows the back-to-home interstitial. Any other case moves on to the compress step
 * only when images are selected.
 */
package app.gallery;

import android.view.View;

import ads.AdManager;

import com.evvabex.easy.photo.compress.ui.fragments.gallery_screen.GalleryFragment;

import kotlin.jvm.internal.Intrinsics;

import navigation.NavigationHelper;

public final class GalleryClickListener implements View.OnClickListener {
    public final int caseId;
    public final GalleryFragment fragment;

    public GalleryClickListener(GalleryFragment galleryFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = galleryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                GalleryFragment galleryFragment = this.fragment;
                Intrinsics.checkNotNullParameter(galleryFragment, "this$0");
                galleryFragment.showInterstitialAd(AdManager.adConfig.getBack_from_gallery_to_home(), new GalleryFromActionHandler(galleryFragment, 1));
                break;

            default:
                GalleryFragment galleryFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(galleryFragment2, "this$0");
                // With an empty selection no ad is shown and only a toast appears. Otherwise the
                // go-to-compress ad config is passed along with follow-up handler case 2.
                if (galleryFragment2.getViewModel().selectedImages.size() != 0) {
                    galleryFragment2.showInterstitialAd(AdManager.adConfig.getGo_gallery_to_compress(), new GalleryFromActionHandler(galleryFragment2, 2));
                    break;
                }
                else {
                    NavigationHelper.showToast(galleryFragment2.requireContext(), "Please select image");
                    break;
                }
        }
    }
}
