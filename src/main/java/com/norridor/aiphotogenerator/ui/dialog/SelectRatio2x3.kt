/*
 * Marks only index 3 of sizeViews as selected, then reports Size(320, 480) with "2:3" to
 * onSizeSelected, if it is set.
 */
package com.norridor.aiphotogenerator.ui.dialog

import android.util.Size
import android.widget.TextView

class SelectRatio2x3(
    private val sizeViews: List<TextView>,
    private val dialog: OutputSizeDialog
) : () -> Unit {
    override fun invoke() {
        sizeViews.forEachIndexed { index, view ->
            view.isSelected = index == 3
        }
        dialog.onSizeSelected?.invoke(Size(320, 480), "2:3")
    }
}
