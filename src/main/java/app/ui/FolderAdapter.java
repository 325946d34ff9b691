/*
 * Shows saved image files as cards, loading each file path into the card's folderImage with Glide.
 * Each row gets two FolderClickListener instances. Kind 0 on folderImage sends the path to
 * onFolderSelected, and kind 1 on itemImage shares the file through a FileProvider content Uri.
 * Rows are inflated from item_my_folder, whose root must be a MaterialCardView holding both image
 * views.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.card.MaterialCardView;
import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.models.MyFolderModel;

import java.util.ArrayList;

import app.collect.FolderUpdateLambda;

import com.evvabex.easy.photo.compress.databinding.ItemMyFolderBinding;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class FolderAdapter extends RecyclerView.Adapter {
    /**
     * MyFolderModel entries supplied by callers; the list starts empty.
     */
    public final ArrayList folders;
    public final Context context;
    /**
     * Receives the file path string when a card's folder image is tapped.
     */
    public final Function1 onFolderSelected;

    public FolderAdapter(Context context, FolderUpdateLambda folderUpdateLambda) {
        this.context = context;
        this.onFolderSelected = folderUpdateLambda;
        this.folders = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.folders.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder folderViewHolder = (FolderViewHolder) holder;

        MyFolderModel myFolderModel = (MyFolderModel) this.folders.get(position);
        RequestManager requestManager = Glide.with(this.context);
        String path = myFolderModel.getPath();
        // Loads the path as a Drawable. Glide clears any earlier request on the same target view,
        // so a recycled row does not show the previous file.
        RequestBuilder requestBuilder = requestManager.as(Drawable.class).load(path);
        ItemMyFolderBinding binding = folderViewHolder.binding;
        requestBuilder.into(binding.folderImage);
        // The listeners are recreated on each bind so they capture the current row's model.
        FolderClickListener folderClickListener = new FolderClickListener(this, myFolderModel, 0);
        binding.folderImage.setOnClickListener(folderClickListener);
        FolderClickListener folderClickListener2 = new FolderClickListener(this, myFolderModel, 1);
        binding.itemImage.setOnClickListener(folderClickListener2);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(this.context);
        View view = from.inflate(R.layout.item_my_folder, viewGroup, false);

        int viewId = R.id.folderImage;
        ImageFilterView folderImage = (ImageFilterView) ViewBindings.findChildViewById(view, viewId);
        if (folderImage != null) {
            // viewId is updated before each lookup so the exception names the ID that failed.
            viewId = R.id.itemImage;
            ImageFilterView itemImage = (ImageFilterView) ViewBindings.findChildViewById(view, viewId);
            if (itemImage != null) {
                // This cast fails with ClassCastException if the layout root is not a
                // MaterialCardView.
                MaterialCardView materialCardView = (MaterialCardView) view;
                ItemMyFolderBinding cardViewsBinding = new ItemMyFolderBinding(materialCardView, folderImage, itemImage);
                return new FolderViewHolder(cardViewsBinding);
            }
        }
        // Reached when either lookup returns null. viewId then holds the ID of the missing view,
        // for example itemImage when only that one is absent.
        StringBuilder sb = new StringBuilder("Missing required view with ID: ");
        Resources resources = view.getResources();
        String resourceName = resources.getResourceName(viewId);
        sb.append(resourceName);
        String string = sb.toString();
        throw new NullPointerException(string);
    }
}
