package B0;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of a four-view card row: b is the card and c to f_2 its views in layout order; layout
 * names the row (2 user, 3 bus, 4 specialist request).
 */
public final class b_2 {
    public final MaterialCardView b;
    public final View c;
    public final View d;
    public final View e;
    public final View f_2;
    public final int layout;

    public b_2(MaterialCardView b, View c, View d, View e, View f_2, int layout) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f_2 = f_2;
        this.layout = layout;
    }
}
