/*
 * Shows a list of ratio view states in a RecyclerView, binds each one to a data-bound item layout,
 * and forwards taps to an optional Kotlin callback. setItems replaces the whole list and redraws
 * every row. The adapter keeps its own list, so later changes to the caller's list show only after
 * setItems runs again.
 */
package aspect;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.AspectRatioItemBinding;

import com.evvabex.easy.photo.compress.R;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/** Adapter of the ratio strip: one data-bound item_aspect_ratio chip a view state; a tap hands the state to clickListener. */
public final class AspectRatioAdapter extends RecyclerView.Adapter<AspectRatioAdapter.Holder> {
    /**
     * May stay null. It is read at tap time, not bind time, so setting it after rows are bound
     * still takes effect.
     */
    public Function1 clickListener;
    private final List items = new ArrayList();

    public void setItems(List list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_aspect_ratio, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AspectRatioItemViewState state = (AspectRatioItemViewState) items.get(position);
        AspectRatioItemBinding binding = holder.binding;
        binding.state = state;
        // Sets a dirty flag under the binding's lock. executePendingBindings then applies the new
        // state at once, so a recycled row shows its chip before it is drawn.
        synchronized (binding) {
            binding.mDirtyFlags |= 1L;
        }
        binding.executePendingBindings();
        // The listener is set again on every bind so it captures this row's current state; while
        // clickListener is null, taps do nothing.
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.invoke(state);
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final AspectRatioItemBinding binding;

        Holder(AspectRatioItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
