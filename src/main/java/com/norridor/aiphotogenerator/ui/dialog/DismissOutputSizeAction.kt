/*
 * Callable action that closes the given OutputSizeDialog whenever it is invoked.
 */
package com.norridor.aiphotogenerator.ui.dialog

class DismissOutputSizeAction(private val dialog: OutputSizeDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
