package app.admin.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.card.MaterialCardView;

import bindings.ItemCardBinding;

/**
 * ViewHolder for card items in a list.
 */
public final class CardItemViewHolder extends ViewHolder {
    public final ItemCardBinding binding;

    /**
     * Constructs a new CardItemViewHolder with the given binding.
     *
     * @param binding The view binding for the card layout
     */
    public CardItemViewHolder(ItemCardBinding binding) {
        // The binding's card must be a MaterialCardView, or this cast fails.
        super((MaterialCardView) binding.card);
        this.binding = binding;
    }
}
