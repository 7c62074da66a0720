/*
 * Marks only index 4 of sizeViews as selected, then reports Size(480, 320) with "3:2" to
 * onSizeSelected, if it is set.
 */
package com.norridor.aiphotogenerator.ui.dialog

import android.util.Size
import android.widget.TextView

class SelectRatio3x2(
    private val sizeViews: List<TextView>,
    private val dialog: OutputSizeDialog
) : () -> Unit {
    override fun invoke() {
        sizeViews.forEachIndexed { index, view ->
            view.isSelected = index == 4
        }
        dialog.onSizeSelected?.invoke(Size(480, 320), "3:2")
    }
}
