/*
 * Lists the output images with their resolution and formatted size. The owner fills images
 * directly. Each bind loads the image with Glide and writes its width, height and size into the
 * row's three views.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.models.CompressImageModel;

import java.util.ArrayList;

/**
 * The result screen's list: each output image with its
 * resolution and size.
 */
public final class ResultImagesAdapter extends RecyclerView.Adapter<ResultImagesAdapter.Holder> {
    public final Context context;
    /**
     * Holds CompressImageModel items; onBindViewHolder casts each one, so any other type fails
     * there.
     */
    public final ArrayList images = new ArrayList();

    public ResultImagesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_result_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CompressImageModel item = (CompressImageModel) images.get(position);
        Glide.with(context).load(item.getUriOfImage()).into(holder.image);
        // Width comes first: an image 1920 wide and 1080 high shows 1920x1080.
        holder.resolution.setText(item.getWidth() + "x" + item.getHeight());
        // Shows the size text stored in the model, which was already formatted when the model was
        // built.
        holder.size.setText(item.getImageSize());
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView resolution;
        public final TextView size;

        public Holder(View view) {
            super(view);
            // Looked up once per holder, so binding does no view searches.
            image = view.findViewById(R.id.ivResultImage);
            resolution = view.findViewById(R.id.tvResultResolution);
            size = view.findViewById(R.id.tvResultSize);
        }
    }
}
