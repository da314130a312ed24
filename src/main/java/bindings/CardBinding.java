package bindings;

import android.view.View;

/** Views of an ID-verification row: its buttons, the proof image and the three texts. */
public final class CardBinding {
    public final View root;
    public final View approveButton;
    public final View nidaText;
    public final View rejectButton;
    public final View proofImage;
    public final View typeText;
    public final View nameText;

    /**
     * The parameter order (approve, reject, image, name, nida, type) differs from the field order,
     * so callers must pass views by this order.
     */
    public CardBinding(View root, View approve, View reject, View image, View name, View nida, View type) {
        this.root = root;
        this.approveButton = approve;
        this.nidaText = nida;
        this.rejectButton = reject;
        this.proofImage = image;
        this.typeText = type;
        this.nameText = name;
    }
}
