/*
 * Shares two no-op callbacks for adding and removing a tick.
 */
package selected;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The selected-images grid's tick callbacks, both empty: there the tap only flips the image's
 * tick, and Done (ViewSelectedClickListener) keeps the ticked ones.
 */
public final class SelectedImageCallbacks {
    /**
     * Neither callback reads its argument, so null is accepted.
     */
    public static final Function1<Object, Unit> onImageSelected = image -> Unit.INSTANCE;
    public static final Function1<Object, Unit> onImageDeselected = image -> Unit.INSTANCE;
}
