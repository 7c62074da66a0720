/*
 * Marks only index 2 of sizeViews as selected, then reports Size(512, 256) with "2:1" to
 * onSizeSelected, if it is set.
 */
package com.norridor.aiphotogenerator.ui.dialog

import android.util.Size
import android.widget.TextView

class SelectRatio2x1(
    private val sizeViews: List<TextView>,
    private val dialog: OutputSizeDialog
) : () -> Unit {
    override fun invoke() {
        sizeViews.forEachIndexed { index, view ->
            view.isSelected = index == 2
        }
        dialog.onSizeSelected?.invoke(Size(512, 256), "2:1")
    }
}
