/*
 * Marks only index 6 of sizeViews as selected, then reports Size(512, 384) with "4:3" to
 * onSizeSelected, if it is set.
 */
package com.norridor.aiphotogenerator.ui.dialog

import android.util.Size
import android.widget.TextView

class SelectRatio4x3(
    private val sizeViews: List<TextView>,
    private val dialog: OutputSizeDialog
) : () -> Unit {
    override fun invoke() {
        sizeViews.forEachIndexed { index, view ->
            view.isSelected = index == 6
        }
        dialog.onSizeSelected?.invoke(Size(512, 384), "4:3")
    }
}
