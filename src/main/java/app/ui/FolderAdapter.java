package app.ui;

import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.card.MaterialCardView;
import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.models.MyFolderModel;

import java.util.ArrayList;

import app.collect.FolderUpdateLambda;

import cards.CardViewsBinding;

import functional.UnaryFunction;

import lookup.ViewFinder;

import runtime.Checks;

/**
 * Folder list; each row loads an image from the folder path and wires two click targets.
 */
public final class FolderAdapter extends RecyclerAdapter {
    public final ArrayList folders;
    public final Context context;
    public final UnaryFunction onFolderSelected;

    /**
     * The callback receives the path of a tapped folder.
     */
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
    public final void onBindViewHolder(RecyclerHolder holder, int position) {
        FolderViewHolder folderViewHolder = (FolderViewHolder) holder;

        MyFolderModel myFolderModel = (MyFolderModel) this.folders.get(position);
        RequestManager requestManager = Glide.with(this.context);
        String string = myFolderModel.getPath();
        // Glide loads asynchronously; into() replaces any earlier load on the same recycled view.
        RequestBuilder requestBuilder = requestManager.as(Drawable.class).load(string);
        CardViewsBinding binding = folderViewHolder.binding;
        requestBuilder.into((ImageFilterView) binding.primaryView);
        // The image reports the folder path, while the second view opens it.
        FolderClickListener folderClickListener = new FolderClickListener(this, myFolderModel, 0);
        ((ImageFilterView) binding.primaryView).setOnClickListener(folderClickListener);
        FolderClickListener folderClickListener2 = new FolderClickListener(this, myFolderModel, 1);
        ((ImageFilterView) binding.secondaryView).setOnClickListener(folderClickListener2);
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Checks.checkParameter("parent", viewGroup);
        LayoutInflater from = LayoutInflater.from(this.context);
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View inflate = from.inflate(2131492947, viewGroup, false);

        int cn = R.id.folderImage;
        ImageFilterView imageFilterView = (ImageFilterView) ViewFinder.findChildViewById(inflate, cn);
        if (imageFilterView != null) {
            // cn is updated before each lookup so the exception names the ID that failed.
            cn = 2131296609;
            ImageFilterView imageFilterView2 = (ImageFilterView) ViewFinder.findChildViewById(inflate, cn);
            if (imageFilterView2 != null) {
                MaterialCardView materialCardView = (MaterialCardView) inflate;
                CardViewsBinding cardViewsBinding = new CardViewsBinding(materialCardView, imageFilterView, imageFilterView2, 1);
                return new FolderViewHolder(cardViewsBinding);
            }
        }
        StringBuilder sb = new StringBuilder("Missing required view with ID: ");
        Resources resources = inflate.getResources();
        String resourceName = resources.getResourceName(cn);
        sb.append(resourceName);
        String string = sb.toString();
        throw new NullPointerException(string);
    }
}
