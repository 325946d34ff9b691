/*
 * Lists image folders, each row holding a nested three-column grid of that folder's images. On
 * bind, the folder first goes to onFolderBound, then a SelectedImageAdapter obtained through a
 * FolderActionLambda is attached to the row's inner RecyclerView. Rows are inflated from
 * images_folder_item, which must contain the recyclerViewGrid view.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.models.ImageDir;

import java.util.ArrayList;

import grids.GridItemBinding;

import app.gallery.GalleryListUpdate;

import app.collect.FolderActionLambda;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class DirectoryAdapter extends RecyclerView.Adapter<DirectoryViewHolder> {
    /**
     * Raw list of ImageDir entries; it starts empty, is filled by callers, and makes no notify
     * call of its own.
     */
    public final ArrayList directories;
    public final Context context;
    // Runs for each folder bound: it ticks the folder's images that are in the shared selection.
    public final GalleryListUpdate onFolderBound;

    public DirectoryAdapter(Context context, GalleryListUpdate galleryListUpdate) {
        this.context = context;
        this.onFolderBound = galleryListUpdate;
        this.directories = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.directories.size();
    }

    @Override
    public final void onBindViewHolder(DirectoryViewHolder holder, int pos) {

        Object object = this.directories.get(pos);
        Intrinsics.checkNotNullExpressionValue(object, "get(...)");
        ImageDir dir = (ImageDir) object;
        // The callback runs before the inner adapter exists, so any flags it sets on the images
        // are already in place when the grid first binds.
        this.onFolderBound.invoke(dir);
        FolderActionLambda folderActionLambda = new FolderActionLambda(this, 2, dir);
        // The lazy value is read a few lines below, so a new SelectedImageAdapter is built on
        // every bind rather than reused.
        Lazy lazyAdapter = LazyKt.lazy(folderActionLambda);
        GridItemBinding binding = holder.binding;

        // A fresh three-column layout manager is set on each bind; a RecyclerView needs one before
        // it can lay out its children.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 3);
        binding.recyclerView.setLayoutManager(gridLayoutManager);

        SelectedImageAdapter selectedImageAdapter = (SelectedImageAdapter) lazyAdapter.getValue();
        binding.recyclerView.setAdapter(selectedImageAdapter);

        Log.d("itemList", "onBindViewHolder: " + dir);
        Log.d("itemListPosition", "onBindViewHolder: " + pos);
    }

    @Override
    public final DirectoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        View view = layoutInflater.inflate(R.layout.images_folder_item, viewGroup, false);
        int viewId = R.id.recyclerViewGrid;
        // The inflated layout must contain recyclerViewGrid; otherwise a NullPointerException
        // naming that resource is thrown.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        GridItemBinding gridItemBinding = new GridItemBinding((ConstraintLayout) view, recyclerView);
        return new DirectoryViewHolder(gridItemBinding);
    }
}
