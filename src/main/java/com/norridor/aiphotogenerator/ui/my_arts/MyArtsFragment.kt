/*
 * Shows saved images in a two-column staggered grid and lets the user open or delete each one. The
 * view model loads history, and each result it publishes is copied into the arts list that the
 * adapter holds. A tap opens a detail dialog with a shared-element transition. When the adapter
 * flags the tap as a delete, a confirmation dialog is shown first, and its open and delete
 * callbacks come back here. Deleting removes the list entry, the image file in the private history
 * directory and the database row, and the detail dialog reports path changes through
 * onImagePathChanged.
 */
package com.norridor.aiphotogenerator.ui.my_arts

import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableRow
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.norridor.aiphotogenerator.R
import com.norridor.aiphotogenerator.model.ResultData
import com.norridor.aiphotogenerator.room.AlleDorDatabase
import com.norridor.aiphotogenerator.ui.dialog.confirm_history.ConfirmHistoryFragment
import adapters.ArtGridAdapter
import app.ui.resultmain.ArtDetailDialog
import app.ui.resultmain.ImagePathListener
import base.BaseFragment
import databinding.MyArtsBinding
import android.content.Context
import java.io.File

class MyArtsFragment: BaseFragment<MyArtsBinding>(), ImagePathListener {

    val viewModel: MyArtsViewModel by viewModels()
    /**
     * The adapter keeps this same list, so every change to arts must be followed by a notify call.
     */
    val arts = ArrayList<ResultData>()
    val adapter = ArtGridAdapter(arts)

    companion object{
        const val INITIAL_POSITION = 0

        @JvmStatic
        fun openArtDetail(
            host: MyArtsFragment,
            resultData: ResultData,
            view: View,
            sharedElementName: String,
            position: Int
        ){
            val detail = ArtDetailDialog()
            val bundle = Bundle()
            bundle.putBoolean("IS_SHOW_PROCESS", false)
            bundle.putSerializable("RESULT_DATA", resultData)
            bundle.putString("SHARE_ELEMENT_NAME", sharedElementName)
            bundle.putInt("POSITION_RESULT", position)
            detail.arguments = bundle
            detail.sharedElementListener = host
            // The dialog is opened from the parent fragment, and requireParentFragment throws if
            // this fragment is not nested.
            val fr = host.requireParentFragment()
            host.openWithSharedElement(fr, detail, view, sharedElementName)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_my_arts, container, false)
        // missingId tracks which lookup failed, so if the toolbar is found but the recycler is
        // not, the message names ryc_my_art.
        var missingId = R.id.layout_toolbar
        if (ViewBindings.findChildViewById<TableRow>(view, R.id.layout_toolbar) != null) {
            missingId = R.id.ryc_my_art
            val rycMyArt = ViewBindings.findChildViewById<RecyclerView>(view, R.id.ryc_my_art)
            if (rycMyArt != null) {
                return MyArtsBinding(view as LinearLayout, rycMyArt)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        viewModel.loadHistory(requireContext())
        viewModel.result.observe(viewLifecycleOwner){
            // List equality compares elements, so an identical reload leaves the grid and its
            // scroll untouched.
            if(it != arts){
                arts.clear()
                arts.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }

        adapter.onItemClick = {
                historyData, sharedView, position, isDeleteApply ->

                val sharedElementName = position.toString()

                if(isDeleteApply){
                    val confirmHistoryDialog = ConfirmHistoryFragment()
                    confirmHistoryDialog.onOpenListener = {
                        openArtDetail(this, historyData, sharedView, sharedElementName, position)
                    }
                    confirmHistoryDialog.onDeleteListener = {
                        val index = arts.indexOfFirst { it.id == historyData.id }
                        if(index >= 0){
                            arts.removeAt(index)
                            adapter.notifyItemRangeRemoved(index, 1)

                            //delete
                            val contextWrapper = ContextWrapper(requireContext().applicationContext)
                            // getDir creates the private history directory if needed, and the
                            // stored imagePath is resolved relative to it.
                            val historyDir = contextWrapper.getDir("history", Context.MODE_PRIVATE)
                            val imagePath = File(historyDir, historyData.imagePath)
                            // The boolean result of delete is ignored, so a missing file does not
                            // stop the database row from being removed.
                            imagePath.delete()
                            AlleDorDatabase.provider.getDatabase(requireContext()).alleDorDao().deleteById(historyData.id)
                        }
                    }
                    confirmHistoryDialog.show(parentFragmentManager, ConfirmHistoryFragment::class.simpleName)
                }else{
                    openArtDetail(this, historyData, sharedView, sharedElementName, position)
                }

        }
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rycMyArt.apply {
            adapter = this@MyArtsFragment.adapter
            layoutManager = manager
            // With no item animator, notifyItemChanged redraws the updated image without a change
            // animation.
            itemAnimator = null
        }
    }

    override fun onImagePathChanged(position: Int, imagePath: String) {
        // The infix and evaluates both checks; with three arts, position 3 is ignored.
        if((position >= 0) and (position < arts.size)){
            arts[position].imagePath = imagePath
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * This adds nothing beyond the base class behaviour.
     */
    override fun onResume() {
        super.onResume()
    }
}
