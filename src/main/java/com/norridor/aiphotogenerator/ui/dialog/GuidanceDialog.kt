/*
 * Shows a non-draggable, non-cancelable bottom sheet where a seekbar picks a guidance value in
 * half steps from 0 to 40. onCreate reads the starting value from the fragment arguments.
 * onViewCreated expands the sheet, sets the seekbar and label from that value, then attaches the
 * listener. From then on, each progress change stores the new value, updates the label and passes
 * the value to onValueChanged.
 */
package com.norridor.aiphotogenerator.ui.dialog

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norridor.aiphotogenerator.utils.setDebouncedClickListener
import databinding.PopupGuidanceBinding

class GuidanceDialog : BottomSheetDialogFragment() {
    lateinit var binding: PopupGuidanceBinding
    /**
     * Stays 0.0 when no arguments bundle is supplied, because the 7.5 default applies only to a
     * bundle that lacks the key.
     */
    private var guidanceValue = 0.0
    /**
     * Assign before the view is created; it is called on every progress change after the listener
     * is attached, and a null callback simply skips reporting.
     */
    var onValueChanged: ((Double) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            guidanceValue = it.getDouble("GUIDANCE_VALUE", 7.5)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PopupGuidanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.behavior?.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = false
        }
        // With cancel and dragging both off, back presses and outside taps leave the sheet open,
        // so btnDone is the only way to close it.
        isCancelable = false

        // The sheet container is the root view's parent; clearing its tint and colour makes it
        // transparent, leaving the inflated layout to paint its own background.
        val bottomSheet = view.parent as View
        bottomSheet.backgroundTintMode = android.graphics.PorterDuff.Mode.CLEAR
        bottomSheet.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)

        binding.btnDone.setDebouncedClickListener {
            dismiss()
        }

        // Seekbar progress is the guidance value times two (0..80 for guidance 0..40)
        binding.seekbarGuidance.max = 80
        // Example: 7.5 gives progress 15, which the listener below maps back to 7.5.
        binding.seekbarGuidance.progress = (guidanceValue * 2).toInt()
        // The label shows the stored value rather than the truncated progress, so 7.3 displays as
        // 7.3 while the seekbar sits at 14, which maps back to 7.0.
        binding.tvGuidanceValue.text = guidanceValue.toString()

        // Attached after the initial progress is set, so that first value is not reported;
        // fromUser is ignored, so later programmatic changes are reported too.
        binding.seekbarGuidance.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val value = (progress / 2.0)
                guidanceValue = value
                binding.tvGuidanceValue.text = value.toString()
                onValueChanged?.invoke(guidanceValue)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }
}
