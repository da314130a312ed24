package bindings;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of a four-view card row: the card and its four views in layout order; layout names the
 * row (2 user, 3 bus, 4 specialist request).
 */
public final class RowBinding {
    public final MaterialCardView card;
    /**
     * These fields are positional. Which widget each one holds depends on layout, so check layout
     * before casting them.
     */
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final int layout;

    public RowBinding(MaterialCardView card, View first, View second, View third, View fourth, int layout) {
        this.card = card;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.layout = layout;
    }
}
