/*
 * Shows a non-cancelable bottom sheet that lists four sampler names and reports the one the user
 * picks. onCreate reads the name to preselect from the SAMPLER_VALUE argument and falls back to
 * euler_a. onViewCreated finds that name in the list, marks it in SamplerAdapter and stores it in
 * selectedSampler. A tap in the adapter overwrites selectedSampler through onItemSelectedListener.
 * The Done button closes the sheet and passes the current choice to onSelectedListener if one is
 * set.
 */
package com.norridor.aiphotogenerator.ui.dialog.sampler

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norridor.aiphotogenerator.R
import com.norridor.aiphotogenerator.model.SamplerData
import com.norridor.aiphotogenerator.utils.setDebouncedClickListener

import databinding.PopupSamplerBinding

class SamplerDialog() : BottomSheetDialogFragment() {

    private lateinit var binding: PopupSamplerBinding

    /**
     * Name to preselect; it may be replaced from arguments in onCreate and is matched against
     * SamplerData.name in onViewCreated.
     */
    private var samplerName: String = "euler_a"

    /**
     * Holds the current choice. It stays null if samplerName matches no entry and the user picks
     * nothing, and then Done dismisses without calling onSelectedListener.
     */
    var selectedSampler: SamplerData? = null

    var onSelectedListener: ((selectedName: SamplerData) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getString with a default returns euler_a when the key is absent or maps to null;
            // without an arguments Bundle, the field initializer supplies the same value.
            samplerName = it.getString(SAMPLER_VALUE, "euler_a")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.popup_sampler, container, false)
        // Each required view is looked up by id, and a missing one fails here with a
        // NullPointerException that names the resource.
        val btnDone = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btn_done)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_done))
        val rycSampler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.ryc_sampler)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ryc_sampler))
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_content)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_content))
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_title))

        // This assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException.
        binding = PopupSamplerBinding(view as ConstraintLayout, btnDone, rycSampler)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //open fully expanded and not draggable
        (dialog as? BottomSheetDialog)?.let { bottomSheetDialog ->
            val behavior = bottomSheetDialog.behavior
            // Skipping the collapsed state and turning off dragging keep the sheet fully open, so
            // it cannot be swiped shut.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
        }
        // Back presses and outside taps no longer dismiss the sheet, so closing it goes through
        // Done.
        isCancelable = false

        //set transparent view
        val parentView = view.parent as View
        parentView.backgroundTintMode = PorterDuff.Mode.CLEAR
        parentView.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        parentView.setBackgroundColor(Color.TRANSPARENT)

        //setup ryc
        // Create the list of sampler data
        val samplerDataList = arrayListOf(
            SamplerData("dpm"),
            SamplerData("euler"),
            SamplerData("euler_a"),
            SamplerData("ddim")
        )

        val samplerAdapter = SamplerAdapter(samplerDataList)

        // indexOfFirst returns -1 when no name matches; for the default euler_a it returns 2, the
        // third entry.
        val selectedIndex = samplerDataList.indexOfFirst { it.name == samplerName }

        selectedIndex.let {
            if (it != -1) {
                selectedSampler = samplerDataList[selectedIndex]
            }
        }

        // Set selected item if valid
        if (selectedIndex != -1) {
            // The adapter's index and the item's isSelected flag are both set before the row is
            // refreshed, so the preselected row appears selected.
            samplerAdapter.selectedIndex = selectedIndex
            samplerAdapter.samplers[selectedIndex].isSelected = true
            samplerAdapter.notifyItemChanged(selectedIndex) // Update UI for selected item
        }

        // Handle selection change
        samplerAdapter.onItemSelectedListener = { sampler ->
            selectedSampler = sampler
        }


        // Set up the RecyclerView
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // The adapter is attached only after preselection, so the first layout already shows the
        // marked row.
        binding.rycSampler.apply {
            adapter = samplerAdapter
            layoutManager = linearLayoutManager
        }
        // A null selectedSampler skips the callback, but the sheet is still dismissed.
        binding.btnDone.setDebouncedClickListener {
            selectedSampler?.let {
                onSelectedListener?.invoke(it)
            }
            dismiss()
        }
    }

    companion object {
        /**
         * Bundle key for the sampler name to preselect, read in onCreate.
         */
        const val SAMPLER_VALUE = "SAMPLER_VALUE"
    }
}
