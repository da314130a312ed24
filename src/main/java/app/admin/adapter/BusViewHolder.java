/*
 * Keeps a bus row's RowBinding so bind code reaches its views directly; the binding's card becomes
 * the holder's root item view.
 */
package app.admin.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.card.MaterialCardView;

public final class BusViewHolder extends ViewHolder {
    public final bindings.RowBinding binding;

    public BusViewHolder(bindings.RowBinding binding) {
        super((MaterialCardView) binding.card);
        this.binding = binding;
    }
}
