/*
 * Runs when a chip of the ratio strip is tapped, keeping the strip's selection, its adapter and
 * its listener in step with that chip.
 */
package listeners;

import com.rendavan.croppy.AspectRatioRecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Merged tap lambda (kind: R8's merge index; 3 is the ratio strip's). A tapped chip becomes the
 * selected one, the strip is redrawn, and the strip's listener is told.
 */
public final class ItemClickListener implements Function1 {
    public final AspectRatioRecyclerView view;

    /**
     * The kind argument is not stored.
     */
    public ItemClickListener(int kind, AspectRatioRecyclerView view) {
        this.view = view;
    }

    @Override
    public Object invoke(Object state) {
        // indexOf compares with equals, so a state that is not in the list passes -1 to
        // selectItem.
        view.selectItem(view.aspectRatioItemViewStateList.indexOf(state));
        // The same list object is handed back so the adapter redraws after the selection change.
        view.adapter.setItems(view.aspectRatioItemViewStateList);
        if (view.onItemSelectedListener != null) {
            view.onItemSelectedListener.invoke(state);
        }
        return Unit.INSTANCE;
    }
}
