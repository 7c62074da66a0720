/*
 * Marks only index 1 of sizeViews as selected, then reports Size(256, 512) with "1:2" to
 * onSizeSelected, if it is set.
 */
package com.norridor.aiphotogenerator.ui.dialog

import android.util.Size
import android.widget.TextView

class SelectRatio1x2(
    private val sizeViews: List<TextView>,
    private val dialog: OutputSizeDialog
) : () -> Unit {
    override fun invoke() {
        sizeViews.forEachIndexed { index, view ->
            view.isSelected = index == 1
        }
        dialog.onSizeSelected?.invoke(Size(256, 512), "1:2")
    }
}
