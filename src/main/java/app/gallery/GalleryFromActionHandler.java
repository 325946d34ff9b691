/*
 * Runs a navigation action for the gallery fragment as a no-argument function, picked by the type
 * given at construction. Types 0 and 1 pop the back stack. Any other type reads the fragment's
 * "from" argument and navigates to the matching screen through NavigationHelper, with the gallery
 * fragment as the source destination. invoke returns Unit.INSTANCE whether or not any navigation
 * happened.
 */
package app.gallery;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.evvabex.easy.photo.compress.R;

import com.evvabex.easy.photo.compress.models.ImageInfo;
import com.evvabex.easy.photo.compress.ui.fragments.gallery_screen.GalleryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import navigation.NavigationHelper;

/**
 * Runs one of several actions on the fragment, chosen by type when constructed; invoke always
 * returns Unit.INSTANCE.
 */
public final class GalleryFromActionHandler extends Lambda implements Function0 {

    /**
     * Selects the branch of invoke: 0 and 1 navigate up, and every other value, negatives
     * included, takes the "from" route.
     */
    public final int type;

    /**
     * Its arguments and view model are read on each invoke, so they reflect the fragment's state
     * at call time.
     */
    public final GalleryFragment fragment;

    public GalleryFromActionHandler(GalleryFragment galleryFragment, int type) {
        super(0);
        this.type = type;
        this.fragment = galleryFragment;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        final GalleryFragment galleryFragment = this.fragment;
        switch (this.type) {
            case 0:
                NavHostFragment.findNavController(galleryFragment).navigateUp();
                return unitValue;
            case 1:
                NavHostFragment.findNavController(galleryFragment).navigateUp();
                return unitValue;
            default:
                // Opens the screen named by the "from" argument of the fragment.
                Bundle bundle = galleryFragment.getArguments();
                // A missing arguments bundle and a missing "from" key both give null, which skips
                // all navigation.
                String fromScreen = bundle == null ? null : bundle.getString("from");
                if (fromScreen != null) {
                    // The hash only picks a candidate branch and equals confirms the exact string,
                    // so an unknown or colliding value breaks out without navigating.
                    switch (fromScreen.hashCode()) {
                        case -1443618178:
                            if (fromScreen.equals("FromAdvanceFeature")) {
                                NavigationHelper.navigate(R.id.galleryFragment, R.id.action_galleryFragment_to_mainZipFragment, galleryFragment);
                                break;
                            }
                            break;
                        case -1180514950:
                            // Crop needs an image. With an empty selection nothing happens;
                            // otherwise only the first selected image is passed on, so three
                            // selected images send just the first URI.
                            if (fromScreen.equals("FromCrop") && !galleryFragment.getViewModel().selectedImages.isEmpty()) {
                                Bundle arguments = new Bundle();
                                // The URI string goes under the key "imageInfo", and changing that
                                // key changes what the crop destination receives.
                                arguments.putString("imageInfo", galleryFragment.getViewModel().selectedImages.get(0).getUri());
                                NavigationHelper.navigateWithArgs(galleryFragment, R.id.galleryFragment, R.id.action_galleryFragment_to_imageCropFragment, arguments);
                                break;
                            }
                            break;
                        case -185952994:
                            if (fromScreen.equals("FromResize")) {
                                NavigationHelper.navigate(R.id.galleryFragment, R.id.action_galleryFragment_to_ResizeImageFragment, galleryFragment);
                                break;
                            }
                            break;
                        case 818367456:
                            if (fromScreen.equals("FromConvertFormat")) {
                                NavigationHelper.navigate(R.id.galleryFragment, R.id.action_galleryFragment_to_convertFormatFragment, galleryFragment);
                                break;
                            }
                            break;
                        case 1435005260:
                            if (fromScreen.equals("FromCompress")) {
                                NavigationHelper.navigate(R.id.galleryFragment, R.id.action_galleryFragment_to_compressScreen, galleryFragment);
                                break;
                            }
                            break;
                    }
                }
                // Reached after every branch, so a "from" value that matched nothing still returns
                // normally.
                return unitValue;
        }
    }
}
