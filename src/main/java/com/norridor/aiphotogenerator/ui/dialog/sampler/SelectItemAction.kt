/*
 * Wraps one row click as a no-argument function that forwards the row's sampler and position to
 * SamplerAdapter.selectItem.
 */
package com.norridor.aiphotogenerator.ui.dialog.sampler

import com.norridor.aiphotogenerator.model.SamplerData

class SelectItemAction(
    private val samplerData: SamplerData,
    private val position: Int,
    private val adapter: SamplerAdapter
) : () -> Unit {
    override fun invoke() {
        adapter.selectItem(samplerData, position)
    }
}
