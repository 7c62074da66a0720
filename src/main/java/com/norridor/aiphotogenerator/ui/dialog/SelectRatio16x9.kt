/*
 * Marks only index 8 of sizeViews as selected, then reports Size(640, 360) with "16:9" to
 * onSizeSelected, if it is set.
 */
package com.norridor.aiphotogenerator.ui.dialog

import android.util.Size
import android.widget.TextView

class SelectRatio16x9(
    private val sizeViews: List<TextView>,
    private val dialog: OutputSizeDialog
) : () -> Unit {
    override fun invoke() {
        sizeViews.forEachIndexed { index, view ->
            view.isSelected = index == 8
        }
        dialog.onSizeSelected?.invoke(Size(640, 360), "16:9")
    }
}
