/*
 * A non-cancellable, fully expanded bottom sheet that lets the user pick an output aspect ratio.
 * onCreate reads the starting width and height from arguments, and onViewCreated marks the button
 * whose ratio matches them. Each ratio tap marks its button and overwrites width and height with
 * fixed pixel sizes. Done hands the current size and a label to onSizeSelected, then dismisses.
 */
package com.norridor.aiphotogenerator.ui.dialog

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norridor.aiphotogenerator.utils.setDebouncedClickListener
import databinding.OutputSizeBinding

class OutputSizeDialog : BottomSheetDialogFragment() {
    /**
     * Holds either the size passed in through arguments or, after a tap, the pixel size of that
     * ratio (the sizes SelectRatio*.kt carry, e.g. 640x360 for 16:9).
     */
    var width = 0
    var height = 0
    /**
     * Set by the caller; if it is null, Done only dismisses the sheet.
     */
    var onSizeSelected : ((Size, String) -> Unit)? = null
    private lateinit var binding : OutputSizeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OutputSizeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Only the button at the selected index ends up selected, and an index outside the list clears
     * them all. That selected flag is also what Done reads to pick the label text.
     */
    private fun updateSelection(
        selected: Int,
        list: ArrayList<TextView>,
    ) {
        list.forEachIndexed { index, textView ->
            textView.isSelected = index == selected
        }
    }

    /**
     * This runs before onViewCreated, so the argument size is already in place when the matching
     * ratio is looked up; with no arguments both values stay 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            width = it.getInt("WIDTH_VALUE", 0)
            height = it.getInt("HEIGHT_VALUE", 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheetDialog = dialog as? BottomSheetDialog
        bottomSheetDialog?.behavior?.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = false
        }
        // Back presses and outside taps no longer dismiss the sheet, and dragging is off, so the
        // Done button is how the user closes it.
        isCancelable = false
        // Make the bottom sheet container transparent
        (view.parent as View).apply {
            backgroundTintMode = PorterDuff.Mode.CLEAR
            backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            setBackgroundColor(Color.TRANSPARENT)
        }

        // Add ratio
        val list = arrayListOf(
            binding.btnRatio11,
            binding.btnRatio12,
            binding.btnRatio21,
            binding.btnRatio23,
            binding.btnRatio32,
            binding.btnRatio34,
            binding.btnRatio43,
            binding.btnRatio916,
            binding.btnRatio169
        )
        // Float division is compared by equality against each ratio's rounded Float value, e.g.
        // 300x400 gives 0.75 and selects index 5. A height of 0 gives NaN or Infinity, which
        // matches no branch, so nothing is selected.
        val ratio = width.toFloat() / height.toFloat()
        when (ratio) {
            1f -> updateSelection(0, list)
            0.5f -> updateSelection(1, list)
            2f -> updateSelection(2, list)
            0.6666667f -> updateSelection(3, list)
            1.5f -> updateSelection(4, list)
            0.75f -> updateSelection(5, list)
            1.3333334f -> updateSelection(6, list)
            0.5625f -> updateSelection(7, list)
            1.7777778f -> updateSelection(8, list)
        }

        // Each handler writes a size whose ratio maps back to its own index in the match above,
        // e.g. 384x512 gives 0.75 and index 5, so reopening with the returned size reselects the
        // same button.
        binding.btnRatio11.setDebouncedClickListener {
            updateSelection(0, list)
            width = 512
            height = 512
        }

        binding.btnRatio12.setDebouncedClickListener {
            updateSelection(1, list)
            width = 256
            height = 512
        }

        binding.btnRatio21.setDebouncedClickListener {
            updateSelection(2, list)
            width = 512
            height = 256
        }

        binding.btnRatio23.setDebouncedClickListener {
            updateSelection(3, list)
            width = 320
            height = 480
        }

        binding.btnRatio32.setDebouncedClickListener {
            updateSelection(4, list)
            width = 480
            height = 320
        }

        binding.btnRatio34.setDebouncedClickListener {
            updateSelection(5, list)
            width = 384
            height = 512
        }

        binding.btnRatio43.setDebouncedClickListener {
            updateSelection(6, list)
            width = 512
            height = 384
        }

        binding.btnRatio916.setDebouncedClickListener {
            updateSelection(7, list)
            width = 360
            height = 640
        }

        binding.btnRatio169.setDebouncedClickListener {
            updateSelection(8, list)
            width = 640
            height = 360
        }

        binding.btnDone.setDebouncedClickListener {
            // If no ratio was tapped, this passes the arguments back unchanged, labelled with the
            // selected ratio button (e.g. 1920x1080 as "16:9"), or "$width:$height" if none matched.
            onSizeSelected?.invoke(Size(width, height), list.firstOrNull { it.isSelected }?.text?.toString() ?: "$width:$height")
            dismiss()
        }
    }
}
