package app.admin.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.card.MaterialCardView;

/** Row holder of a user. */
public final class SpecialistRowHolder extends ViewHolder {
    public final bindings.RowBinding binding;

    /**
     * The binding's card field is passed up as the item view, so that field must hold the
     * card root.
     */
    public SpecialistRowHolder(bindings.RowBinding binding) {
        super((MaterialCardView) binding.card);
        this.binding = binding;
    }
}
