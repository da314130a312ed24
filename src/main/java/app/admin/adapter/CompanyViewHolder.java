/*
 * Keeps the company row binding so onBindViewHolder can reach its views, with the binding's root
 * as the item view.
 */
package app.admin.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import databinding.CompanyItemBinding;

/** Row holder of a bus company. */
public final class CompanyViewHolder extends ViewHolder {
    public final CompanyItemBinding binding;

    public CompanyViewHolder(CompanyItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
