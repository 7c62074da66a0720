/*
 * Shows a bottom sheet with two choices, upgrading or watching an ad, and reports the choice
 * through two optional callbacks that the caller sets. onCreateView inflates the layout and keeps
 * the binding. onViewCreated then uses that binding to open the sheet fully, clear its container's
 * background and wire both buttons. Each button runs its callback, if one is set, and then
 * dismisses the sheet.
 */
package com.norridor.aiphotogenerator.ui.dialog.upgrade

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norridor.aiphotogenerator.utils.setDebouncedClickListener
import databinding.PopupPremiumBinding

class UpgradeDialog : BottomSheetDialogFragment() {
    private lateinit var binding: PopupPremiumBinding
    /**
     * The callbacks take Unit. When one is null, its button only dismisses the sheet.
     */
    var onUpgradeClick: ((Unit) -> Unit)? = null
    var onWatchAdClick: ((Unit) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PopupPremiumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        (view.parent as View).apply {
            backgroundTintMode = PorterDuff.Mode.CLEAR
            backgroundTintList = android.content.res.ColorStateList.valueOf(Color.TRANSPARENT)
            setBackgroundColor(Color.TRANSPARENT)
        }

        binding.btnUpgrade.setDebouncedClickListener {
            // The callback runs before dismiss(), so the caller handles the choice first.
            onUpgradeClick?.invoke(Unit)
            dismiss()
        }

        binding.btnWatchAd.setDebouncedClickListener {
            onWatchAdClick?.invoke(Unit)
            dismiss()
        }
    }
}
