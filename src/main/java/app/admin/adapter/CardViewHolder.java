package app.admin.adapter;

import common.ItemHolder;

import com.google.android.material.card.MaterialCardView;

import bindings.CardBinding;

/**
 * The binding's root must be a MaterialCardView, or the constructor's cast fails.
 */
public final class CardViewHolder extends ItemHolder {
    public final CardBinding binding;

    public CardViewHolder(CardBinding binding) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
    }
}
