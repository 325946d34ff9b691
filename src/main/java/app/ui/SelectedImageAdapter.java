/*
 * Shows a list of ImageInfo entries as cards, each with a Glide-loaded thumbnail, a
 * width-by-height label and a marker that reflects the image's own selected flag. Tapping a card
 * runs ImageSelectListener, which flips the flag, calls onImageSelected or onImageDeselected and
 * redraws that card. Selection state lives on the ImageInfo objects, so getSelectedImages reads it
 * back from the list rather than tracking it here.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.card.MaterialCardView;
import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.models.ImageInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import holders.ImageCardBinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedImageAdapter extends RecyclerView.Adapter<ImageItemViewHolder> {
    public final Context context;
    public final Function1 onImageSelected;
    public final Function1 onImageDeselected;
    /**
     * Stored as the given reference, so changes the caller makes to the list show up in the next
     * count or bind.
     */
    public final List images;

    public SelectedImageAdapter(
            Context context,
            Function1 onImageSelected,
            Function1 onImageDeselected,
            List images

    ) {
        // context and the list are checked for null; the two callbacks are not.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(images, "newArrayList");
        this.context = context;
        this.onImageSelected = onImageSelected;
        this.onImageDeselected = onImageDeselected;
        this.images = images;
    }

    @Override
    public final int getItemCount() {
        return this.images.size();
    }

    @Override
    public final void onBindViewHolder(final ImageItemViewHolder holder, final int position) {

        // Cast without a check, so every element must be an ImageInfo.
        final ImageInfo item = (ImageInfo) this.images.get(position);
        ImageInfo imageInfo = item;

        RequestManager requestManager = Glide.with(this.context);
        String uri = imageInfo.getUri();
        RequestBuilder requestBuilder = requestManager.as(Drawable.class).load(uri);
        ImageCardBinding binding = holder.binding;
        requestBuilder.into(binding.imageView);
        Log.d("galleryImageUri", "onBindViewHolder: " + imageInfo.getUri());
        Long width = imageInfo.getWidth();
        Long height = imageInfo.getHeight();
        // For width 1920 and height 1080 the label reads 1920x1080; a null getter value prints as
        // null in the text.
        String sizeLabel = width + "x" + height;
        binding.labelView.setText(sizeLabel);
        boolean isSelected = imageInfo.isSelected();
        ImageFilterView markerView = binding.markerView;
        // INVISIBLE keeps the marker's space so the card layout does not shift when selection
        // changes. Setting both branches also clears state left over on a recycled holder.
        if (isSelected) {
            markerView.setVisibility(View.VISIBLE);
        } else {
            markerView.setVisibility(View.INVISIBLE);
        }
        // A new listener on each bind captures this item and its position.
        ImageSelectListener imageSelectListener = new ImageSelectListener(item, this, position);
        binding.cardView.setOnClickListener(imageSelectListener);
    }

    @Override
    public final ImageItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(this.context);
        View view = from.inflate(R.layout.image_gallery_list_card,
                viewGroup, false);
        String resourceName;
        // The card needs the favorite, itemImage and imageSize views; the first one missing is
        // named in the NullPointerException at the end.
        ImageFilterView markerView = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.favorite);
        if (markerView != null) {
            ImageFilterView imageView = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.itemImage);
            if (imageView != null) {
                MaterialCardView materialCardView = (MaterialCardView) view;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.imageSize);
                if (textView != null) {
                    ImageCardBinding cardBinding = new ImageCardBinding(materialCardView, markerView, imageView, materialCardView, textView, 7);
                    return new ImageItemViewHolder(cardBinding);
                }
                resourceName = view.getResources().getResourceName(R.id.imageSize);
            } else {
                resourceName = view.getResources().getResourceName(R.id.itemImage);
            }
        } else {
            resourceName = view.getResources().getResourceName(R.id.favorite);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns a new list of the images whose flag is set, in list order; it is empty when none are
     * selected.
     */
    public final ArrayList getSelectedImages() {
        ArrayList arrayList = new ArrayList();
        for (Object image : (Iterable) this.images) {
            if (((ImageInfo) image).isSelected()) {
                arrayList.add(image);
            }
        }
        return arrayList;
    }


}
