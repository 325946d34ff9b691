package app.ui;

import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;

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

import util.FileSizeFormatter;

import core.LazyValue;

import lookup.ViewFinder;

import runtime.Checks;

/**
 * Outer list of image folders; each row hosts its own three-column grid.
 */
public final class DirectoryAdapter extends RecyclerAdapter {
    public final ArrayList directories;
    public final Context context;

    public DirectoryAdapter(Context context, GalleryListUpdate galleryListUpdate) {
        this.context = context;
        this.directories = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.directories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int pos) {
        DirectoryViewHolder directoryViewHolder = (DirectoryViewHolder) holder;

        Object object = this.directories.get(pos);
        Checks.checkExpression("get(...)", object);
        ImageDir dir = (ImageDir) object;
        // The row's inner adapter is read from a lazy holder created anew on each bind.
        FolderActionLambda folderActionLambda = new FolderActionLambda(this, 2, dir);
        LazyValue lazyAdapter = FileSizeFormatter.lazy(folderActionLambda);
        GridItemBinding binding = directoryViewHolder.binding;

        // A RecyclerView needs a layout manager before it can lay out items; this one has 3 spans.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(3);
        ((RecyclerView) binding.recyclerView).setLayoutManager(gridLayoutManager);

        // The lazy value must yield a SelectedImageAdapter or the cast fails.
        SelectedImageAdapter selectedImageAdapter = (SelectedImageAdapter) lazyAdapter.getValue();
        ((RecyclerView) binding.recyclerView).setAdapter(selectedImageAdapter);

        Log.d("itemList", "onBindViewHolder: " + dir);
        Log.d("itemListPosition", "onBindViewHolder: " + pos);
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Checks.checkParameter("parent", viewGroup);
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = layoutInflater.inflate(R.layout.images_folder_item, viewGroup, false);
        int cn = R.id.recyclerViewGrid;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, cn);
        // Fails at creation if the layout lacks the grid, naming the missing ID.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(cn);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        GridItemBinding gridItemBinding = new GridItemBinding((ConstraintLayout) view, recyclerView);
        return new DirectoryViewHolder(gridItemBinding);
    }
}
