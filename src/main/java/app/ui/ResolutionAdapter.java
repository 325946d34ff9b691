/*
 * Shows a list of selectable options, each row labelled with its item's toString text and styled
 * as selected only when it equals selectedResolution. A tap goes through ClickHandler, which sets
 * selectedResolution to the tapped item, calls onResolutionSelected and redraws every row.
 * Afterward, only rows equal to the new choice look selected.
 */
package app.ui;

import com.evvabex.easy.photo.compress.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import conversion.FormatOption;

import bindings.ItemViewsBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Conversion targets (FormatOption) or preset sizes (ResolutionModel) with one highlighted choice;
 * the list starts empty and selectedResolution starts null.
 */
public final class ResolutionAdapter extends RecyclerView.Adapter {
    /**
     * Filled by callers; may hold FormatOption or ResolutionModel values, and the type is checked
     * per row.
     */
    public final ArrayList items;
    public final Context context;
    public final Function1 onResolutionSelected;
    /**
     * Null until the first tap or until a caller sets it; compared with equals against each row's
     * item.
     */
    public Object selectedResolution;

    public ResolutionAdapter(Context context, Function1 onResolutionSelected) {
        this.context = context;
        this.onResolutionSelected = onResolutionSelected;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConstraintLayout constraintLayout;
        int backgroundResource;
        ResolutionViewHolder resolutionViewHolder = (ResolutionViewHolder) holder;
        Object object = this.items.get(position);

        Object item = object;
        // Format rows call back through ClickHandler kind 0, preset rows through kind 2.
        int clickKind = object instanceof FormatOption ? 0 : 2;

        // With no selection, every row takes the unselected branch below.
        if (this.selectedResolution != null) {
            Object selected = this.selectedResolution;

            // Matches through equals rather than identity, so the row's styling depends on how the
            // item type defines equality.
            if (selected.equals(item)) {
                // Selected style: text_color text, secondChild shown and the selected_item
                // background.
                ItemViewsBinding binding = resolutionViewHolder.binding;
                binding.thirdChild.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                binding.secondChild.setVisibility(View.VISIBLE);
                constraintLayout = binding.firstChild;
                backgroundResource = R.drawable.selected_item;
                constraintLayout.setBackgroundResource(backgroundResource);

                binding.thirdChild.setText(item.toString());
                ClickHandler clickHandler = new ClickHandler(item, this, position, clickKind);
                binding.rootView.setOnClickListener(clickHandler);
                // Returns early so the unselected styling below does not overwrite this row.
                return;
            }
        }

        ItemViewsBinding binding = resolutionViewHolder.binding;
        binding.thirdChild.setTextColor(ContextCompat.getColor(context, R.color.unselected));
        // GONE also frees the secondChild's space. Every property is reset here because recycled
        // holders keep the previous row's styling.
        binding.secondChild.setVisibility(View.GONE);
        constraintLayout = binding.firstChild;
        backgroundResource = R.drawable.unselected_item;
        constraintLayout.setBackgroundResource(backgroundResource);

        binding.thirdChild.setText(item.toString());
        ClickHandler clickHandler = new ClickHandler(item, this, position, clickKind);
        binding.rootView.setOnClickListener(clickHandler);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Rows come from ItemViewsBinding.inflate without being attached to the parent;
        // RecyclerView attaches them itself.
        return new ResolutionViewHolder(ItemViewsBinding.inflate(layoutInflater, viewGroup, false));
    }
}
