/*
 * Carries a horizontal scroll position through view state saving. writeToParcel writes the int
 * after the parent state, and CREATOR rebuilds instances from a parcel. The Parcel constructor
 * itself only restores the parent state.
 */
package widget;

import common.StateCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class HorizontalScrollSavedState extends View.BaseSavedState {

    public int scrollPosition;

    public HorizontalScrollSavedState(Parcel pc) {
        super(pc);
    }

    public HorizontalScrollSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public final String toString() {
        // Includes the identity hash in hex, so separate saved states can be told apart in logs.
        return "HorizontalScrollView.SavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " scrollPosition=" + scrollPosition + "}";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(scrollPosition);
    }

    public static final Parcelable.Creator<HorizontalScrollSavedState> CREATOR
            = new StateCreator(16);


}
