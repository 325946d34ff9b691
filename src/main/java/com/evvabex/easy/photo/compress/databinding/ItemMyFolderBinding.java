/*
 * Holds one list item's MaterialCardView root and two ImageFilterView children passed to the
 * constructor. The root is the card itself, so getRoot returns the card as the whole item.
 */
package com.evvabex.easy.photo.compress.databinding;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** View binding of layout item_my_folder (one saved image of My Folder: the picture and its share icon). */
public final class ItemMyFolderBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final ImageFilterView folderImage;
    public final ImageFilterView itemImage;

    public ItemMyFolderBinding(MaterialCardView rootView, ImageFilterView folderImage, ImageFilterView itemImage) {
        this.rootView = rootView;
        this.folderImage = folderImage;
        this.itemImage = itemImage;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
