package views;

import android.view.View;

/** Two views that a screen keeps together: the verification hub's list and its refresh layout. */
public final class ViewPair {
    public final View first;
    public final View second;

    /**
     * Order matters: callers cast first to the list and second to the refresh layout.
     */
    public ViewPair(View first, View second) {
        this.first = first;
        this.second = second;
    }
}
