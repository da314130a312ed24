package bindings;

import android.view.View;

/** Views of an ad row: card, c delete, d status, e image, f_2 category, g target URL. */
public final class ItemCardBinding {
    public final View card;
    public final View c;
    public final View d;
    public final View e;
    public final View f_2;
    public final View g;

    public ItemCardBinding(View card, View c, View d, View e, View f_2, View g) {
        this.card = card;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f_2 = f_2;
        this.g = g;
    }
}
