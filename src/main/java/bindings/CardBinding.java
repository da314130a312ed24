package bindings;

import android.view.View;

/** Views of an ID-verification row: b approve, c NIDA text, d reject, e image, f type text, g name. */
public final class CardBinding {
    public final View root;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;

    public CardBinding(View root, View approve, View reject, View image, View name, View nida, View type) {
        this.root = root;
        this.b = approve;
        this.c = nida;
        this.d = reject;
        this.e = image;
        this.f = type;
        this.g = name;
    }
}
