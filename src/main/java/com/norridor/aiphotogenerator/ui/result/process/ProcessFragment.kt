/*
 * Shows a looping loading animation and a banner ad while an artwork is generated, then hands the
 * result on. The arguments read in onCreate decide the flow: the ResultData to process, whether
 * the screen runs inside an ArtDetailDialog, and the transition name. After a short timer,
 * setupViews starts either a text-to-image request on the view model or a Glide bitmap load of the
 * input image. The view model's imageResult LiveData then drives the outcome. A non-null result
 * either replaces the dialog's content with a ResultFragment or goes to listener before popping,
 * while a null result shows a toast and leaves through goBack.
 */
package com.norridor.aiphotogenerator.ui.result.process

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.transition.TransitionInflater
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.norridor.aiphotogenerator.R
import com.norridor.aiphotogenerator.model.ResultData
import com.norridor.aiphotogenerator.ui.result.ResultFragment
import base.BaseFragment
import l0.ProcessBinding
import app.ui.resultmain.ArtDetailDialog
import extensions.isSubscribed
import x0.ImageLoadCallback
import x0.ProcessListener

class ProcessFragment : BaseFragment<ProcessBinding>() {
    val viewModel: ProcessViewModel by viewModels()
    /**
     * Set from the IS_SHOW_PROCESS argument. When true, this fragment is expected to live in an
     * ArtDetailDialog's child manager, and both success navigation and goBack branch on it.
     */
    private var showProcess: Boolean = false
    private var resultData: ResultData? = null
    /**
     * Receives the result only when showProcess is false. If it is null, that result is dropped
     * but the fragment is still popped.
     */
    var listener: ProcessListener? = null
    /**
     * Replaced in onCreate by the SHARED_ELEMENT_NAME argument, or by an empty string when
     * arguments exist but lack that key. This default survives only when there are no arguments.
     */
    private var sharedElementName: String = "SHARED_ELEMENT_NAME"

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return ProcessBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // The banner is requested before the subscription check, so subscribers still load it;
        // only its container is hidden below.
        val adRequest: AdRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)

        // INVISIBLE rather than GONE keeps the ad area's space in the layout.
        binding.layoutAds.visibility =
            if (activity?.isSubscribed() == true) View.INVISIBLE else View.VISIBLE

        ViewCompat.setTransitionName(binding.imgResult, sharedElementName)

        // Eleven frames at 100 ms each give a 1100 ms loop. A resource that fails to load is
        // skipped, shortening the loop by 100 ms.
        val animationDrawable = AnimationDrawable().apply {
            listOf(
                R.drawable.loading_1,
                R.drawable.loading_2,
                R.drawable.loading_3,
                R.drawable.loading_4,
                R.drawable.loading_5,
                R.drawable.loading_6,
                R.drawable.loading_8,
                R.drawable.loading_9,
                R.drawable.loading_10,
                R.drawable.loading_11,
                R.drawable.loading_12
            ).forEach {
                ContextCompat.getDrawable(requireContext(), it)?.let { drawable ->
                    addFrame(drawable, 100)
                }
            }
        }
        binding.imgResult.setImageDrawable(animationDrawable)
        animationDrawable.start()

        // Delays starting the work by 300 ms. The 1 ms tick interval has no effect because onTick
        // is empty.
        object : CountDownTimer(300, 1) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                resultData?.let { data ->
                    if (context == null) {
                        goBack()
                    } else {
                        // An empty input image means a prompt-only request. Otherwise the image is
                        // loaded as a bitmap and handed, together with the data, to
                        // ImageLoadCallback as the Glide target.
                        if (data.inputImage.isEmpty()) {
                            viewModel.getTextToImage(requireContext(), data)
                        } else {
                            Glide.with(this@ProcessFragment)
                                .asBitmap()
                                .load(data.inputImage)
                                .into(ImageLoadCallback(this@ProcessFragment, data))
                        }
                    }
                }
                cancel()
            }
        }.start()

        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed. A null
        // value counts as a failed generation and routes to error.
        viewModel.imageResult.observe(viewLifecycleOwner) { result ->
            result?.let {
                val imgView = binding.imgResult
                // Captured before the transaction because the shared element name must match the
                // transition name set on imgResult in setupViews.
                val sharedElementName = this@ProcessFragment.sharedElementName
                if (showProcess) {
                    // The result is passed serialized, with an empty share element name and the
                    // default position.
                    val currentFragment = ResultFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("RESULT_DATA", result)
                            putString("SHARE_ELEMENT_NAME", "")
                            putInt("POSITION_RESULT", ResultFragment.DEFAULT_POSITION)
                        }
                    }
                    val parentFragment = parentFragment
                    // Only an ArtDetailDialog parent is handled. With any other parent, a result
                    // in this mode is neither shown nor dismissed.
                    if (parentFragment is ArtDetailDialog) {
                        sharedElementReturnTransition =
                            TransitionInflater.from(parentFragment.requireContext())
                                .inflateTransition(R.transition.change_image_transform)
                        exitTransition = TransitionInflater.from(parentFragment.requireContext())
                            .inflateTransition(R.transition.fade)
                        currentFragment.sharedElementEnterTransition = TransitionInflater.from(parentFragment.requireContext())
                            .inflateTransition(R.transition.change_image_transform)
                        currentFragment.enterTransition = TransitionInflater.from(parentFragment.requireContext())
                            .inflateTransition(android.R.transition.fade)

                        // Reordering is allowed so the shared element transition from imgResult
                        // can run while root_layout's content is replaced by the ResultFragment.
                        parentFragment.childFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            .addSharedElement(
                                imgView,
                                sharedElementName
                            )
                            .replace(R.id.root_layout, currentFragment)
                            .commit()
                    }
                } else {
                    listener?.onResultSelected(it, sharedElementName)
                    parentFragmentManager.popBackStack()
                }
            } ?: error()
        }
    }

    private fun error() {
        Toast.makeText(requireContext(), "Create Artwork Error !", Toast.LENGTH_SHORT).show()
        goBack()
    }

    /**
     * In the dialog flow this pops the dialog's own manager, closing the dialog; nothing happens
     * if the parent is not an ArtDetailDialog. Otherwise it pops this fragment from its own
     * manager.
     */
    fun goBack() {
        if (showProcess) {
            val parentFragment = parentFragment
            if (parentFragment is ArtDetailDialog) {
                parentFragment.parentFragmentManager.popBackStack()
            }
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // Missing keys give false here and null below. A bundle without RESULT_DATA therefore
            // leaves resultData null, and no generation starts after the timer.
            showProcess = getBoolean("IS_SHOW_PROCESS")
            getSerializable("RESULT_DATA").let {
                resultData = it as? ResultData
            }
            getString("SHARED_ELEMENT_NAME").let {
                sharedElementName = it.orEmpty()
            }
        }

        // Consumes back presses so the user cannot leave while the image is being generated.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { }
        }
        // Registered with this fragment as lifecycle owner, so it blocks back presses only while
        // the fragment is at least started. It is removed when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
