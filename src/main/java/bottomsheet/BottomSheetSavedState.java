/*
 * Carries five bottom sheet values across a Parcel: two ints followed by three booleans stored as
 * 1 or 0. The Parcel constructor reads them in the order writeToParcel writes them, so both must
 * change together; the other constructor copies them from a live BottomSheetBehavior.
 */
package bottomsheet;

import B.h;

import androidx.customview.view.AbsSavedState;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

// Saved state of a bottom sheet behavior.
public final class BottomSheetSavedState extends AbsSavedState {

    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR = new h(13);
    public final int peekHeight;
    public final boolean hideable;
    public final boolean skipCollapsed;
    public final boolean draggable;
    public final int state;

    public BottomSheetSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        state = parcel.readInt();
        peekHeight = parcel.readInt();
        // Any stored int other than 1 reads back as false.
        hideable = parcel.readInt() == 1;
        skipCollapsed = parcel.readInt() == 1;
        draggable = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // The order state, peekHeight, hideable, skipCollapsed, draggable must match the Parcel
        // constructor's reads.
        parcel.writeInt(state);
        parcel.writeInt(peekHeight);
        parcel.writeInt(hideable ? 1 : 0);
        parcel.writeInt(skipCollapsed ? 1 : 0);
        parcel.writeInt(draggable ? 1 : 0);
    }

    public BottomSheetSavedState(Parcelable superState, BottomSheetBehavior behavior) {
        super(superState);
        state = behavior.getState();
        peekHeight = behavior.getPeekHeight();
        hideable = behavior.isFitToContents();
        skipCollapsed = behavior.isHideable();
        draggable = behavior.getSkipCollapsed();
    }
}
