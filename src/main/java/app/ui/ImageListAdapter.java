/*
 * Shows a list of selected images as thumbnails loaded with Glide. The owner fills items directly.
 * Each bind loads the image's uri into the row's image view and sets a ClickHandler built with
 * this adapter, kind 3 and that row's ImageInfo.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.models.ImageInfo;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The selected images on the compress, resize and convert screens, one thumbnail a row; a tap hands the
 * image to onImageClicked (the remove-image confirm).
 */
public final class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.Holder> {
    public final Context context;
    public final Function1 onImageClicked;
    /**
     * Filled by the owner and never changed by the adapter, so the owner also has to notify the
     * adapter after each change.
     */
    public final ArrayList items = new ArrayList();

    public ImageListAdapter(Context context, Function1 onImageClicked) {
        this.context = context;
        this.onImageClicked = onImageClicked;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_selected_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ImageInfo item = (ImageInfo) items.get(position);
        Glide.with(context).load(item.getUri()).into(holder.image);
        // A new listener on each bind, so a recycled row never keeps the item from its earlier
        // position.
        holder.itemView.setOnClickListener(new ClickHandler(this, 3, item));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(View view) {
            super(view);
            // Looked up once per holder, so binding does no view searches.
            image = view.findViewById(R.id.ivSelectedImage);
        }
    }
}
