package app.admin.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.card.MaterialCardView;

/** Row holder of a specialist request. */
public final class SpecialistViewHolder extends ViewHolder {
    public final bindings.RowBinding binding;

    /**
     * The binding's card becomes the item view; this is the same layout as
     * SpecialistRowHolder.
     */
    public SpecialistViewHolder(bindings.RowBinding binding) {
        super((MaterialCardView) binding.card);
        this.binding = binding;
    }
}
