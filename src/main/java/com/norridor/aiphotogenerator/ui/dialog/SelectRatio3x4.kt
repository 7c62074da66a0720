/*
 * Marks only index 5 of sizeViews as selected, then reports Size(384, 512) with "3:4" to
 * onSizeSelected, if it is set.
 */
package com.norridor.aiphotogenerator.ui.dialog

import android.util.Size
import android.widget.TextView

class SelectRatio3x4(
    private val sizeViews: List<TextView>,
    private val dialog: OutputSizeDialog
) : () -> Unit {
    override fun invoke() {
        sizeViews.forEachIndexed { index, view ->
            view.isSelected = index == 5
        }
        dialog.onSizeSelected?.invoke(Size(384, 512), "3:4")
    }
}
