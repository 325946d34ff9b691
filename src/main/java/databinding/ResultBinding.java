/*
 * Holds typed references to the result screen's views so fragments reach them without lookups. The
 * constructor only stores what it receives, and getRoot returns root, the outer ConstraintLayout.
 * The two ad areas are nested bindings of the same included layout type, and six labels split
 * between the source images and the outputs.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvabex.easy.photo.compress.databinding.AdContainerBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of fragment_result_images (layout 0x7f0c0048): the views ResultImagesFragment and
 * ResultObserver use. Original images: count (tvOutputImagesNoSubtitleOutside), resolution
 * (tvOriginalSize) and size (tvOriginalSizeSubtitle); outputs: count (tvOutputImagesNo),
 * resolution (tvOutputResolution) and size (tvOutputSize).
 */
public final class ResultBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageFilterView btnHome;
    /**
     * bannerContainer and nativeContainer share the AdContainerBinding type, but each holds its
     * own copy of that layout's views.
     */
    public final AdContainerBinding bannerContainer;
    public final AdContainerBinding nativeContainer;
    public final MaterialButton btnContinue;
    /**
     * No adapter or layout manager is set here; the code holding the binding must attach them
     * before any rows show.
     */
    public final RecyclerView rvResultImages;
    /**
     * Every TextView starts with whatever the layout sets; this class writes no text, so callers
     * must fill each label.
     */
    public final TextView tvOperation;
    public final TextView tvOriginalSizeSubtitle;
    public final TextView tvOriginalSize;
    public final TextView tvOutputImagesNoSubtitleOutside;
    public final TextView tvOutputSize;
    public final TextView tvOutputResolution;
    public final TextView tvOutputImagesNo;
    public final TextView tvMessage;
    public final TextView tvTitle;

    public ResultBinding(ConstraintLayout root, ImageFilterView btnHome, AdContainerBinding bannerContainer,
            AdContainerBinding nativeContainer, MaterialButton btnContinue, RecyclerView rvResultImages,
            TextView tvOperation, TextView tvOriginalSizeSubtitle, TextView tvOriginalSize,
            TextView tvOutputImagesNoSubtitleOutside, TextView tvOutputSize, TextView tvOutputResolution,
            TextView tvOutputImagesNo, TextView tvMessage, TextView tvTitle) {
        this.root = root;
        this.btnHome = btnHome;
        this.bannerContainer = bannerContainer;
        this.nativeContainer = nativeContainer;
        this.btnContinue = btnContinue;
        this.rvResultImages = rvResultImages;
        this.tvOperation = tvOperation;
        this.tvOriginalSizeSubtitle = tvOriginalSizeSubtitle;
        this.tvOriginalSize = tvOriginalSize;
        this.tvOutputImagesNoSubtitleOutside = tvOutputImagesNoSubtitleOutside;
        this.tvOutputSize = tvOutputSize;
        this.tvOutputResolution = tvOutputResolution;
        this.tvOutputImagesNo = tvOutputImagesNo;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns root itself; unlike ConvertFormatBinding, this binding keeps no separate outer view.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
