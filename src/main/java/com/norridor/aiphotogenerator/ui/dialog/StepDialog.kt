/*
 * A non-cancellable, fully expanded bottom sheet for choosing a step count with a seek bar.
 * onCreate reads the starting count from arguments, and onViewCreated maps it onto the bar and
 * label and attaches a StepSeekBarListener built from the fragment itself. Done passes stepValue
 * to onStepChanged and dismisses.
 */
package com.norridor.aiphotogenerator.ui.dialog

import android.content.res.ColorStateList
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
import databinding.StepBinding
import listener.StepSeekBarListener

class StepDialog : BottomSheetDialogFragment() {
    lateinit var binding: StepBinding
    var onStepChanged: ((Int) -> Unit)? = null
    /**
     * Starts from the STEP_VALUE argument, or 0 without one, and is the value Done reports.
     */
    var stepValue = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheetDialog = dialog as? BottomSheetDialog
        bottomSheetDialog?.behavior?.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = false
        }
        isCancelable = false
        // Make the bottom sheet container transparent
        (view.parent as View).apply {
            backgroundTintMode = PorterDuff.Mode.CLEAR
            backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            setBackgroundColor(Color.TRANSPARENT)
        }

        binding.btnDone.setDebouncedClickListener {
            onStepChanged?.invoke(stepValue)
            dismiss()
        }

        // Seek bar progress 0..70 maps to steps 10..80
        binding.seekbarStep.max = 70
        // This is set after max, so SeekBar clamps it into 0..70. A stepValue of 45 shows progress
        // 35, while 0 gives -10, which is clamped to 0 even though the label shows the raw value.
        binding.seekbarStep.progress = stepValue - 10
        binding.tvStepValue.text = stepValue.toString()

        binding.seekbarStep.setOnSeekBarChangeListener(StepSeekBarListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            stepValue = it.getInt("STEP_VALUE", 0)
        }
    }
}
