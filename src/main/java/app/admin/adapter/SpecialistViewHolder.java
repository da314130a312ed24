package app.admin.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.card.MaterialCardView;

// --- ViewHolder 1: Specialist Request ---
public final class SpecialistViewHolder extends ViewHolder {
    public final B0.b_2 binding;

    /**
     * The card in the binding's b field becomes the item view; this is the same layout as
     * SpecialistRowHolder.
     */
    public SpecialistViewHolder(B0.b_2 binding) {
        super((MaterialCardView) binding.b);
        this.binding = binding;
    }
}
