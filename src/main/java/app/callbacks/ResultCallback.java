/*
 * Routes an activity result to the fragment that registered it, chosen by kind. A permission grant
 * from the home screen leads, after an optional interstitial, to the gallery. A picked image's uri
 * is queried through the content resolver and appended to the resize, compress or convert screen's
 * selection. The fragment field is cast to the screen type that the kind implies, and each branch
 * then refreshes that screen's list adapter and summary.
 */
package app.callbacks;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import ads.AdManager;

import app.ui.ImageListAdapter;

import com.evvabex.easy.photo.compress.models.ImageInfo;
import com.evvabex.easy.photo.compress.ui.fragments.compress_image_screen.CompressImageFragment;
import com.evvabex.easy.photo.compress.ui.fragments.convert_image_format.ConvertFormatFragment;
import com.evvabex.easy.photo.compress.ui.fragments.home_screen.HomeFragment;
import com.evvabex.easy.photo.compress.ui.fragments.resize_image_screen.ResizeImageFragment;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * The screens' activity-result callbacks, merged into one class; kind picks the screen.
 * 2: the read-images permission asked by a home card; granted, the gallery opens with the card's
 * "from". 11, 23, 24: the image picked on the resize, compress or convert screen joins its selection.
 */
public final class ResultCallback implements ActivityResultCallback {
    public final int kind;
    public final Fragment fragment;

    public ResultCallback(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * result is untyped because one class serves two contracts: a Boolean for the permission
     * request (kind 2) and a nullable Uri for the picker (11, 23, 24).
     */
    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 2: {
                HomeFragment homeFragment = (HomeFragment) fragment;
                // Boolean.TRUE.equals treats both false and null as a denial, so nothing happens
                // unless the permission was granted.
                if (Boolean.TRUE.equals(result)) {
                    // The bundle is filled before the ad step starts, so it carries the fragment's
                    // "from" value as it stood when the permission was granted.
                    Bundle bundle = new Bundle();
                    bundle.putString("from", homeFragment.from);
                    homeFragment.showInterstitialAd(AdManager.adConfig.getGo_home_to_gallery(), () -> {
                        HomeFragment.navigateIfOnHome(homeFragment, bundle);
                        return Unit.INSTANCE;
                    });
                }
                return;
            }
            case 11:
            case 23:
            case 24: {
                Uri uri = (Uri) result;
                // Nothing picked: the selection stays as it is.
                if (uri == null) {
                    return;
                }
                // The column order fixes the indexes read below: 0 date_modified, 1 _size, 2
                // width, 3 height. They are passed to ImageInfo in that order around the uri.
                String[] projection = {"date_modified", "_size", "width", "height"};
                Cursor cursor = fragment.requireContext().getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null) {
                    try {
                        // An empty cursor adds nothing. There is no duplicate check, so picking
                        // the same image twice adds it twice.
                        if (cursor.moveToFirst()) {
                            ImageInfo picked = new ImageInfo(cursor.getLong(0), cursor.getLong(1), true,
                                    uri.toString(), cursor.getLong(2), cursor.getLong(3));
                            if (kind == 11) {
                                ResizeImageFragment resizeImageFragment = (ResizeImageFragment) fragment;
                                resizeImageFragment.selectedImages.add(picked);
                                refresh((ImageListAdapter) resizeImageFragment.imageAdapter.getValue(), resizeImageFragment.selectedImages);
                                resizeImageFragment.updateSummaryViews();
                                return;
                            }
                            if (kind == 24) {
                                ConvertFormatFragment convertFormatFragment = (ConvertFormatFragment) fragment;
                                convertFormatFragment.selectedImages.add(picked);
                                refresh(convertFormatFragment.imageListAdapter, convertFormatFragment.selectedImages);
                                convertFormatFragment.updateSummaryText();
                                return;
                            }
                            // Only kind 23 reaches this point, so the fragment is the compress
                            // screen.
                            CompressImageFragment compressImageFragment = (CompressImageFragment) fragment;
                            compressImageFragment.selectedImages.add(picked);
                            ImageListAdapter imageListAdapter = (ImageListAdapter) compressImageFragment.imageAdapter$delegate.getValue();
                            imageListAdapter.items.clear();
                            imageListAdapter.items.addAll(compressImageFragment.selectedImages);
                            imageListAdapter.notifyDataSetChanged();
                            compressImageFragment.updateSummary();
                        }
                    } finally {
                        // The finally block closes the cursor even if a fragment update throws.
                        cursor.close();
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Replaces the adapter's items with the whole selection and redraws every row. A null adapter
     * is skipped, and the selection list itself is not changed.
     */
    static void refresh(ImageListAdapter adapter, ArrayList images) {
        if (adapter != null) {
            adapter.items.clear();
            adapter.items.addAll(images);
            adapter.notifyDataSetChanged();
        }
    }
}
