/*
 * Holds a CardBinding for a RecyclerView row. It uses the binding's root MaterialCardView as the
 * item view, so adapters can reach the card's child views.
 */
package app.admin.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.card.MaterialCardView;

import bindings.CardBinding;

public final class CardViewHolder extends ViewHolder {
    public final CardBinding binding;

    public CardViewHolder(CardBinding binding) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
    }
}
