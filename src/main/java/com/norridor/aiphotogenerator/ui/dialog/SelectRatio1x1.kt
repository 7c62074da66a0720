/*
 * Marks only index 0 of sizeViews as selected, then reports Size(512, 512) and "1:1" to
 * onSizeSelected when non-null.
 */
package com.norridor.aiphotogenerator.ui.dialog

import android.util.Size
import android.widget.TextView

class SelectRatio1x1(
    private val sizeViews: List<TextView>,
    private val dialog: OutputSizeDialog
) : () -> Unit {
    override fun invoke() {
        sizeViews.forEachIndexed { i, v -> v.isSelected = i == 0 }
        dialog.onSizeSelected?.invoke(Size(512, 512), "1:1")
    }
}
