/*
 * Holds one sampler row: the binding's root becomes the row's itemView, and the binding stays at
 * hand for filling that row's views.
 */
package sampler;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemSamplerBinding;

/** Keeps the sampler row binding for SamplerAdapter. */
public final class SamplerViewHolder extends RecyclerView.ViewHolder {
    public final ItemSamplerBinding binding;

    public SamplerViewHolder(ItemSamplerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
