package app.callbacks;

import android.database.Cursor;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import app.ui.ImageListAdapter;

import com.evvabex.easy.photo.compress.models.ImageInfo;
import com.evvabex.easy.photo.compress.ui.fragments.compress_image_screen.CompressImageFragment;

/**
 * The screens' activity-result callbacks, merged into one class; kind picks the screen.
 * 23: the image picked on the compress screen joins the selection.
 */
public final class ResultCallback implements ActivityResultCallback {
    public final int kind;
    public final Fragment fragment;

    public ResultCallback(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 23: {
                Uri uri = (Uri) result;
                // Nothing picked: the selection stays as it is.
                if (uri == null) {
                    return;
                }
                CompressImageFragment compressImageFragment = (CompressImageFragment) fragment;
                String[] projection = {"date_modified", "_size", "width", "height"};
                Cursor cursor = compressImageFragment.requireContext().getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            compressImageFragment.selectedImages.add(new ImageInfo(cursor.getLong(0), cursor.getLong(1), true,
                                    uri.toString(), cursor.getLong(2), cursor.getLong(3)));
                            ImageListAdapter imageListAdapter = (ImageListAdapter) compressImageFragment.layoutHelper$delegate.getValue();
                            imageListAdapter.items.clear();
                            imageListAdapter.items.addAll(compressImageFragment.selectedImages);
                            imageListAdapter.notifyDataSetChanged();
                            compressImageFragment.updateSummary();
                        }
                    } finally {
                        cursor.close();
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
