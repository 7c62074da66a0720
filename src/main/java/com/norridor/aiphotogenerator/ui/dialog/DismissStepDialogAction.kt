/*
 * Callable action that closes the given StepDialog whenever it is invoked.
 */
package com.norridor.aiphotogenerator.ui.dialog

class DismissStepDialogAction(private val dialog: StepDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
