package app.admin.adapter;

import B0.j0_2;

import com.google.android.material.card.MaterialCardView;

/**
 * Row holder for bus cards; the card view is the item root.
 */
public final class BusViewHolder extends j0_2 {
    public final B0.b_2 binding;

    public BusViewHolder(B0.b_2 binding) {
        super((MaterialCardView) binding.b);
        this.binding = binding;
    }
}
