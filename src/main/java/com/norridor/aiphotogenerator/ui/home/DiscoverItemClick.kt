package com.norridor.aiphotogenerator.ui.home

import com.norridor.aiphotogenerator.model.DiscoverData
import home.DiscoverViewHolder

/** Click action for a pager item: hands the item, its image view and position to the adapter's listener. */
class DiscoverItemClick(
    private val adapter: DiscoverAdapter,
    private val data: DiscoverData,
    private val binding: DiscoverViewHolder,
    private val position: Int
) : () -> Unit {
    /**
     * Uses the adapter's listener at click time, so a listener set after binding still receives
     * the click.
     */
    override fun invoke() {
        adapter.onItemClickListener?.invoke(data, binding.binding.imgDiscover, position)
    }
}
