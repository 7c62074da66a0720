/*
 * Holds the binding of one carousel page item so the adapter reaches its views directly; the item
 * view is the binding's root.
 */
package home;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemViewPagerBinding;

public final class DiscoverViewHolder extends RecyclerView.ViewHolder {
    public final ItemViewPagerBinding binding;

    public DiscoverViewHolder(ItemViewPagerBinding itemViewPagerBinding) {
        super(itemViewPagerBinding.getRoot());
        this.binding = itemViewPagerBinding;
    }
}
