package app.admin.adapter;

import B0.j0_2;

import databinding.CompanyItemBinding;

// 2. Company Management Holder
public final class CompanyViewHolder extends j0_2 {
    public final CompanyItemBinding binding;

    /**
     * The binding's root becomes the holder's item view, so the binding and the holder always
     * refer to the same card.
     */
    public CompanyViewHolder(CompanyItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
