/*
 * Marks only index 7 of sizeViews as selected, then reports Size(360, 640) with "9:16" to
 * onSizeSelected, if it is set.
 */
package com.norridor.aiphotogenerator.ui.dialog

import android.util.Size
import android.widget.TextView

class SelectRatio9x16(
    private val sizeViews: List<TextView>,
    private val dialog: OutputSizeDialog
) : () -> Unit {
    override fun invoke() {
        sizeViews.forEachIndexed { index, view ->
            view.isSelected = index == 7
        }
        dialog.onSizeSelected?.invoke(Size(360, 640), "9:16")
    }
}
