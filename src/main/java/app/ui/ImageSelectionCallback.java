/*
 * Two shared callbacks add an image to, or remove it from, the selection list in the live
 * GalleryFragment's view model, then refresh the fragment's count label. Both read the static
 * GalleryFragment.instance, so when no fragment is set they do nothing except return Unit.
 */
package app.ui;

import android.util.Log;
import android.widget.TextView;

import com.evvabex.easy.photo.compress.models.ImageInfo;
import com.evvabex.easy.photo.compress.ui.fragments.gallery_screen.GalleryFragment;

import com.evvabex.easy.photo.compress.databinding.FragmentGalleryBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageSelectionCallback extends Lambda implements Function1 {
	/**
	 * ADD_ITEM is kind 0 and REMOVE_ITEM is kind 1; each takes a single ImageInfo argument.
	 */
	public static final ImageSelectionCallback ADD_ITEM = new ImageSelectionCallback(1, 0);
	public static final ImageSelectionCallback REMOVE_ITEM = new ImageSelectionCallback(1, 1);
	// 0 adds the image to the gallery selection, otherwise removes it
	public final int kind;

	public ImageSelectionCallback(int arity, int kind) {
		super(arity);
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object object) {
		ImageInfo imageInfo;
		ImageInfo image = (ImageInfo) object;
		switch (this.kind) {
			case 0: {
				Intrinsics.checkNotNullParameter(image, "it");
				GalleryFragment galleryFragment = GalleryFragment.instance;
				if (galleryFragment != null) {
					imageInfo = image;
					Log.d("ImageInfoArrayItem", "Add Item: " + imageInfo);
					// The contains check keeps duplicates out using ImageInfo equality; adding an
					// image that is already present leaves both the list and the label unchanged.
					if (!galleryFragment.getViewModel().selectedImages.contains(imageInfo)) {
						galleryFragment.getViewModel().selectedImages.add(imageInfo);
						// The label updates only when the fragment's binding is non-null. With two
						// images selected, adding a third sets the text to "3 Selected".
						TextView textView = null;

						FragmentGalleryBinding binding = galleryFragment.binding;
						if (binding != null) {
							textView = binding.labelView;
						}
						if (textView != null) {
							StringBuilder sb = new StringBuilder();
							sb.append(galleryFragment.getViewModel().selectedImages.size());
							sb.append(" Selected");
							String string = sb.toString();
							textView.setText(string);
						}
					}
				}
				return Unit.INSTANCE;
			}
			default: {
				Intrinsics.checkNotNullParameter(image, "it");
				GalleryFragment galleryFragment = GalleryFragment.instance;
				if (galleryFragment != null) {
					// Removing an image that is not in the list changes nothing, but the removal
					// is still logged below.
					if (galleryFragment.getViewModel().selectedImages.contains(image)) {
						galleryFragment.getViewModel().selectedImages.remove(image);

						TextView textView = null;
						FragmentGalleryBinding binding = galleryFragment.binding;
						if (binding != null) {
							textView = binding.labelView;
						}
						if (textView != null) {
							StringBuilder sb = new StringBuilder();
							sb.append(galleryFragment.getViewModel().selectedImages.size());
							sb.append(" Selected");
							String string = sb.toString();
							textView.setText(string);
						}
					}
					Log.d("ImageInfoArrayItem", "Remove Item: " + image);
				}
				return Unit.INSTANCE;
			}
		}
	}
}
