package common;

import android.os.Parcel;
import android.os.Parcelable;

import widget.HorizontalScrollSavedState;

/** Parcelable.Creator of a saved view state; kind 16 is HorizontalScrollSavedState. */
public final class StateCreator implements Parcelable.Creator<HorizontalScrollSavedState> {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public HorizontalScrollSavedState createFromParcel(Parcel in) {
        // The super state comes first, then the scroll position, as writeToParcel wrote them.
        HorizontalScrollSavedState state = new HorizontalScrollSavedState(in);
        // Reading out of this order would shift every later value in the parcel.
        state.scrollPosition = in.readInt();
        return state;
    }

    @Override
    public HorizontalScrollSavedState[] newArray(int size) {
        // Parcelable.Creator requires this for typed arrays. Its entries start null.
        return new HorizontalScrollSavedState[size];
    }
}
