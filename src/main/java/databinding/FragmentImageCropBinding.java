/*
 * Binds the crop screen's views and refreshes its two size labels from viewState. executeBindings
 * copies and clears dirtyFlags under the lock. When either of the two low bits was set, it writes
 * the crop's rounded width and height into the labels, or empty text while viewState or its size
 * is null.
 */
package databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.ui.fragments.crop_image_screen.cropview.CropView;
import com.rendavan.croppy.AspectRatioRecyclerView;

import cropstate.CropFragmentViewState;

/**
 * Data binding of fragment_image_crop (generated code, written by hand): the crop screen's views,
 * and the crop's width and height in image pixels, bound from viewState to the two labels.
 */
public class FragmentImageCropBinding extends ViewDataBinding {
    /**
     * Built once per class in the static block below and shared by every instance; it maps the ids
     * of views that take no expression to their index in the binding.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.appBarLayout, 3);
        viewsWithIds.put(R.id.backButton, 4);
        viewsWithIds.put(R.id.doneButton, 5);
        viewsWithIds.put(R.id.cropView, 6);
        viewsWithIds.put(R.id.aspectRatioList, 7);
    }

    public final AppCompatTextView firstTextView;
    public final AppCompatTextView secondTextView;
    public final CoordinatorLayout rootLayout;
    public final CropView cropView;
    public final AppCompatImageView doneButton;
    public final AppCompatImageView backButton;
    public final AspectRatioRecyclerView aspectRatioList;
    /**
     * Read only in executeBindings; the labels reflect it when that method runs with a dirty bit
     * set.
     */
    public CropFragmentViewState viewState;
    public long dirtyFlags;

    public FragmentImageCropBinding(View root, AppCompatTextView firstTextView, AppCompatTextView secondTextView, CoordinatorLayout rootLayout,
            CropView cropView, AppCompatImageView doneButton, AppCompatImageView backButton, AspectRatioRecyclerView aspectRatioList) {
        super(root);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.rootLayout = rootLayout;
        this.cropView = cropView;
        this.doneButton = doneButton;
        this.backButton = backButton;
        this.aspectRatioList = aspectRatioList;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Copying and clearing the flags under the lock lets a change made while the views update
        // set a new bit rather than be lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // 3L masks bits 0 and 1; when neither is set, the labels are left as they are.
        if ((flags & 3L) != 0L) {
            Context context = getRoot().getContext();
            // Both labels go blank until size is known, so a null viewState or size never reaches
            // getWidth.
            boolean known = viewState != null && viewState.size != null;
            // A size of 1079.6 by 720.4 gives Math.round results of 1080 and 720. These are passed
            // as format arguments to crop_width and crop_height.
            TextViewBindingAdapter.setText(firstTextView, known ? context.getString(R.string.crop_width, Math.round(viewState.size.getWidth())) : "");
            TextViewBindingAdapter.setText(secondTextView, known ? context.getString(R.string.crop_height, Math.round(viewState.size.getHeight())) : "");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero flags mean executeBindings has not yet consumed a change.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
