package app.admin.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.card.MaterialCardView;

/**
 * Row holder for bus cards; the card view is the item root.
 */
public final class BusViewHolder extends ViewHolder {
    public final B0.b_2 binding;

    public BusViewHolder(B0.b_2 binding) {
        super((MaterialCardView) binding.b);
        this.binding = binding;
    }
}
