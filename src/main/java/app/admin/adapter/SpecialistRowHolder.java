package app.admin.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.card.MaterialCardView;

// 1. Specialist Request Holder
public final class SpecialistRowHolder extends ViewHolder {
    public final B0.b_2 binding;

    /**
     * The card in the binding's b field is passed up as the item view, so that field must hold the
     * card root.
     */
    public SpecialistRowHolder(B0.b_2 binding) {
        super((MaterialCardView) binding.b);
        this.binding = binding;
    }
}
