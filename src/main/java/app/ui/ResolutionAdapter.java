package app.ui;

import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import app.compress2.ConvertFormatObserver;

import bindings.ItemViewsBinding;

import compat.ColorLookup;

import functional.UnaryFunction;

import conversion.ConvertProgress;

import runtime.Checks;

/**
 * Conversion targets with one highlighted choice; the list starts empty and selectedResolution
 * starts null.
 */
public final class ResolutionAdapter extends RecyclerAdapter {
    public final ArrayList resolutions;
    public final Context context;
    public final UnaryFunction onResolutionSelected;
    public ConvertProgress selectedResolution;

    /**
     * The observer receives each clicked item.
     */
    public ResolutionAdapter(Context context, ConvertFormatObserver convertFormatObserver) {
        this.context = context;
        this.onResolutionSelected = convertFormatObserver;
        this.resolutions = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.resolutions.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int position) {
        ConstraintLayout constraintLayout;
        int n2;
        ResolutionViewHolder resolutionViewHolder = (ResolutionViewHolder) holder;
        Object object = this.resolutions.get(position);

        ConvertProgress convertProgress = (ConvertProgress) object;

        // With nothing selected yet, every row takes the plain style below.
        if (this.selectedResolution != null) {
            ConvertProgress convertProgress2 = this.selectedResolution;

            // Matching uses equals, so an equal but distinct item also shows as selected.
            if (convertProgress2.equals(convertProgress)) {
                // Selected rows show the icon; plain rows use GONE so it takes no space.
                ItemViewsBinding binding = resolutionViewHolder.binding;
                ((TextView) binding.thirdChild).setTextColor(ColorLookup.getColor(context, 2131034926));
                ((ImageView) binding.secondChild).setVisibility(View.VISIBLE);
                constraintLayout = (ConstraintLayout) binding.firstChild;
                n2 = 2131165327;
                constraintLayout.setBackgroundResource(n2);

                ((TextView) binding.thirdChild).setText(convertProgress.title);
                // Both branches set the same title and listener; only color, icon and background
                // differ.
                ClickHandler clickHandler = new ClickHandler(convertProgress, this, position, 0);
                ((MaterialCardView) binding.rootView).setOnClickListener(clickHandler);
                return;
            }
        }

        // Holders are recycled, so every styled property must be reset here.
        ItemViewsBinding binding = resolutionViewHolder.binding;
        ((TextView) binding.thirdChild).setTextColor(ColorLookup.getColor(context, 2131034937));
        ((ImageView) binding.secondChild).setVisibility(View.GONE);
        constraintLayout = (ConstraintLayout) binding.firstChild;
        n2 = 2131165330;
        constraintLayout.setBackgroundResource(n2);

        ((TextView) binding.thirdChild).setText(convertProgress.title);
        ClickHandler clickHandler = new ClickHandler(convertProgress, this, position, 0);
        ((MaterialCardView) binding.rootView).setOnClickListener(clickHandler);
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Checks.checkParameter("parent", viewGroup);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new ResolutionViewHolder(ItemViewsBinding.inflate(layoutInflater, viewGroup));
    }
}
