package bindings;

import android.view.View;

/** Views of an ad row: the card, its delete and status buttons, image, category and target URL. */
public final class ItemCardBinding {
    public final View card;
    public final View deleteButton;
    public final View statusButton;
    public final View adImage;
    public final View categoryText;
    public final View urlText;

    /**
     * Arguments follow the field order. All fields are plain Views, so readers cast each one to
     * its widget type.
     */
    public ItemCardBinding(View card, View deleteButton, View statusButton, View adImage, View categoryText, View urlText) {
        this.card = card;
        this.deleteButton = deleteButton;
        this.statusButton = statusButton;
        this.adImage = adImage;
        this.categoryText = categoryText;
        this.urlText = urlText;
    }
}
