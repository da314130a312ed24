/*
 * Keeps a bus company row's card, three buttons, logo and four texts in one holder, so a row can
 * be filled through fields instead of repeated view lookups. The constructor stores each view once
 * in a public final field, and nothing replaces them afterwards.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** Views of a bus company row. */
public final class CompanyItemBinding {
    public final MaterialCardView root;
    public final MaterialButton statusButton;
    public final MaterialButton actionButton;
    public final MaterialButton fleetButton;
    public final ImageView logoImage;
    public final TextView nameText;
    public final TextView managerText;
    public final TextView busCountText;
    public final TextView statusText;

    /**
     * The arguments come in the same order as the fields: the buttons first, then the image, then
     * the texts.
     */
    public CompanyItemBinding(MaterialCardView root, MaterialButton statusButton, MaterialButton actionButton,
                              MaterialButton fleetButton, ImageView logoImage, TextView nameText,
                              TextView managerText, TextView busCountText, TextView statusText) {
        this.root = root;
        this.statusButton = statusButton;
        this.actionButton = actionButton;
        this.fleetButton = fleetButton;
        this.logoImage = logoImage;
        this.nameText = nameText;
        this.managerText = managerText;
        this.busCountText = busCountText;
        this.statusText = statusText;
    }
}
