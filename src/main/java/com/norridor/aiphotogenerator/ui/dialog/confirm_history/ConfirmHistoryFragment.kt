/*
 * Shows a bottom sheet with three actions for a history entry: open, delete or cancel.
 * onCreateView inflates the layout and builds the binding by hand, and onViewCreated then uses
 * that binding to wire the rows, so the binding must exist before onViewCreated runs. The host
 * sets onOpenListener or onDeleteListener, and each tap fires the matching callback if one is set
 * and then dismisses the sheet.
 */
package com.norridor.aiphotogenerator.ui.dialog.confirm_history

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norridor.aiphotogenerator.R
import com.norridor.aiphotogenerator.utils.setDebouncedClickListener

import databinding.FragmentConfirmHistoryBinding

class ConfirmHistoryFragment: BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentConfirmHistoryBinding

    /**
     * Called with Unit when the open row is tapped; while null, the tap only dismisses the sheet.
     */
    var onOpenListener: ((Unit) -> Unit)? = null

    var onDeleteListener: ((Unit) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the dialog, not this call, attaches the view to
        // its container.
        val view = inflater.inflate(R.layout.fragment_confirm_history, container, false)

        // Each required row is looked up by id, and a missing one fails at once with a
        // NullPointerException that names the resource.
        val btnCancel = ViewBindings.findChildViewById<TableRow>(view, R.id.btn_cancel)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_cancel))
        val btnDelete = ViewBindings.findChildViewById<TableRow>(view, R.id.btn_delete)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_delete))
        val btnOpen = ViewBindings.findChildViewById<TableRow>(view, R.id.btn_open)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_open))
        // The title is only checked for presence; its view is not kept in the binding.
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_title))

        // This assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        binding = FragmentConfirmHistoryBinding(view as ConstraintLayout, btnCancel, btnDelete, btnOpen)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //open fully expanded and not draggable
        (dialog as? BottomSheetDialog)?.let { bottomSheetDialog ->
            val behavior = bottomSheetDialog.behavior
            // Skipping the collapsed state and turning off dragging keep the sheet from being
            // pulled half-closed or swiped away, and STATE_EXPANDED opens it fully at once.
            behavior.skipCollapsed = true
            behavior.isDraggable = false
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        //set transparent view
        val parentView = view.parent as View
        // The parent is the sheet container from BottomSheetDialog, so clearing its tint and
        // background leaves only this layout's own background visible.
        parentView.backgroundTintMode = PorterDuff.Mode.CLEAR
        parentView.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        parentView.setBackgroundColor(Color.TRANSPARENT)

        // The callback fires before dismiss(), so the host's handler runs while this fragment is
        // still added.
        binding.btnOpen.setDebouncedClickListener {
            onOpenListener?.invoke(Unit)
            dismiss()
        }

        binding.btnDelete.setDebouncedClickListener {
            onDeleteListener?.invoke(Unit)
            dismiss()
        }

        // Cancel fires no callback, so the host sees only the dismissal.
        binding.btnCancel.setDebouncedClickListener {
            dismiss()
        }

    }

}
