/*
 * Typed view references for the format-conversion screen, gathered once so fragments skip
 * findViewById. getRoot returns rootView; root is a separate inner ConstraintLayout despite its
 * name. smallNative and largeNative are nested bindings of included layouts.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvabex.easy.photo.compress.databinding.AdContainerBinding;
import com.evvabex.easy.photo.compress.databinding.SmallAdContainerBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of fragment_convert_format, fields in the order of the layout's ids: root is the
 * convert action layout, formatLayout the add-image icon, iconView the back icon.
 */
public final class ConvertFormatBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout root;
    public final ImageFilterView formatLayout;
    public final ImageFilterView iconView;
    /**
     * These nested bindings for included layouts expose their own views; reach those views through
     * these objects rather than directly.
     */
    public final SmallAdContainerBinding smallNative;
    public final AdContainerBinding largeNative;
    public final MaterialButton continueButton;
    /**
     * No adapter or layout manager is set here; the code holding the binding must attach them
     * before any rows show.
     */
    public final RecyclerView recyclerView;
    /**
     * The three labels start with whatever the layout sets; this class writes no text.
     */
    public final TextView sizeText;
    public final TextView formatText;
    public final TextView countText;

    public ConvertFormatBinding(ConstraintLayout rootView, ConstraintLayout root, ImageFilterView formatLayout, ImageFilterView iconView,
            SmallAdContainerBinding smallNative, AdContainerBinding largeNative, MaterialButton continueButton, RecyclerView recyclerView,
            TextView sizeText, TextView formatText, TextView countText) {
        this.rootView = rootView;
        this.root = root;
        this.formatLayout = formatLayout;
        this.iconView = iconView;
        this.smallNative = smallNative;
        this.largeNative = largeNative;
        this.continueButton = continueButton;
        this.recyclerView = recyclerView;
        this.sizeText = sizeText;
        this.formatText = formatText;
        this.countText = countText;
    }

    /**
     * Returns rootView, not root, so code that needs the whole screen must call this method rather
     * than read root.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
