/*
 * Shows one image with its prompt and lets the user copy, share, save, regenerate, edit or upscale
 * it. onCreate reads the arguments into either resultData, for a saved generated image, or
 * discoverData, for a discover entry. setupViews then picks the image source: discover entries
 * load through Glide from a URL-like field with the edit and upscale controls hidden, while saved
 * results are read from the app's private "history" directory. The bitmap field is the shared
 * state, replaced by every load and upscale and read by share, save and upscale. Saving and
 * upscaling go to ResultViewModel, whose two LiveData results are observed to update the view, the
 * stored image path and the user messages.
 */
package com.norridor.aiphotogenerator.ui.result

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.palette.graphics.Palette
import androidx.transition.TransitionInflater
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.play.core.review.ReviewManagerFactory
import com.norridor.aiphotogenerator.R
import com.norridor.aiphotogenerator.databinding.FragmentResultBinding
import com.norridor.aiphotogenerator.model.DiscoverData
import com.norridor.aiphotogenerator.model.ResultData
import com.norridor.aiphotogenerator.ui.dialog.upgrade.UpgradeDialog
import com.norridor.aiphotogenerator.ui.generate.GenerateFragment
import com.norridor.aiphotogenerator.ui.result.process.ProcessFragment
import com.norridor.aiphotogenerator.ui.subscribe.SubscribeFragment
import com.norridor.aiphotogenerator.utils.setDebouncedClickListener
import base.BaseFragment
import app.ui.listener.PostLayoutRunnable
import app.ui.listener.ResultInterstitialAdCallback
import app.ui.listener.NoOpClickListener
import app.ui.listener.OpenSettingsClickListener
import app.ui.listener.RewardEarnedListener
import app.ui.listener.ResultRewardedAdCallback
import app.ui.resultmain.ArtDetailDialog
import app.ui.resultmain.ImagePathListener
import x0.ProcessListener
import callbacks.LoadingListener
import extensions.isSubscribed
import extensions.setSubscribed
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class ResultFragment : BaseFragment<FragmentResultBinding>(), ProcessListener, LoadingListener {

    /**
     * viewModels() scopes the ViewModel to this fragment, so it and its LiveData outlive a
     * recreated view but not the fragment itself.
     */
    private val viewModel: ResultViewModel by viewModels()

    /**
     * Set from the "RESULT_DATA" argument or by onResultSelected; its imagePath is a file name
     * inside the private "history" directory and is rewritten after an upscale.
     */
    var resultData: ResultData? = null

    /**
     * Non-null only for discover entries, and onResultSelected clears it; while set, setupViews
     * uses the discover layout and the upscale button stays hidden.
     */
    var discoverData: DiscoverData? = null

    /**
     * Replaced by each Glide load and each upscale result; share and upscale skip their work while
     * it is null.
     */
    @JvmField var bitmap: Bitmap? = null

    /**
     * True only from saveImage until the next saveImageSuccess value is handled, so a value
     * redelivered to a new view observer does not repeat the toast, review request and media scan.
     */
    var isSaving: Boolean = false

    /**
     * Receives the current image path for position after each saved-image load and again in
     * onDestroy.
     */
    @JvmField var resultListener: ImagePathListener? = null

    /**
     * Held after a successful load until replaced; stays null when loading fails.
     */
    @JvmField var rewardedAd: RewardedAd? = null

    @JvmField var interstitialAd: InterstitialAd? = null

    var isUpgradePending = false

    /**
     * Index of this result in the caller's list; DEFAULT_POSITION (-1) means there is none, and
     * onDestroy then sends no update.
     */
    var position: Int = DEFAULT_POSITION

    /**
     * Used as the transition name of imgResult and passed on to ProcessFragment; onCreate
     * overwrites it from the arguments.
     */
    var sharedElementName: String = "SHARE_ELEMENT_NAME"

    /**
     * Requests one permission; the save runs only when it is granted, and a denial does nothing.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            saveImage()
        }
    }

    /**
     * The callback ignores the result, so coming back from the launched screen does not retry the
     * save.
     */
    @JvmField val settingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { _ ->
        }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentResultBinding {
        // Passing false keeps the view detached; the container only supplies layout parameters.
        return FragmentResultBinding.inflate(inflater, container, false)
    }

    /**
     * Ad loading starts first so an ad may be ready before the user opens the upgrade dialog.
     */
    override fun setupViews() {
        loadRewardedAd()
        loadInterstitialAd()

        ViewCompat.setTransitionName(binding.imgResult, sharedElementName)
        // The enter transition waits for the image; the discover path resumes it once Glide
        // delivers or clears the bitmap.
        postponeEnterTransition()

        if (discoverData != null) {
            binding.tvPrompt.text = discoverData?.name
            binding.tvGenerateAgain.text = "Try prompt"
            binding.btnUpscale.visibility = View.GONE
            binding.layoutEdit.visibility = View.GONE

            // The no-argument CustomTarget requests the original size, so
            // updateImageSizeVisibility sees the real pixel dimensions.
            Glide.with(this)
                .asBitmap()
                .load(discoverData?.image)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        startPostponedEnterTransition()
                        bitmap = resource
                        binding.imgResult.setImageBitmap(bitmap)
                        updateImageSizeVisibility(resource)

                        // Posting runs the runnable after the pending layout pass, handing it the
                        // image's pixel width and height.
                        binding.frameImage.post(
                            PostLayoutRunnable(
                                this@ResultFragment,
                                resource.width,
                                resource.height
                            )
                        )
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        startPostponedEnterTransition()
                    }

                })
        } else {
            loadSavedImage()
        }

        with(binding) {
            root.setDebouncedClickListener {

            }
            btnClose.setDebouncedClickListener {
                // Closing acts only when hosted inside ArtDetailDialog: a null name with
                // POP_BACK_STACK_INCLUSIVE pops every entry of the dialog's parent manager.
                // Elsewhere the tap does nothing.
                val fragment = parentFragment
                if (fragment is ArtDetailDialog) {
                    fragment.parentFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }

            btnCopy.setDebouncedClickListener {
                // The activity check keeps requireActivity from throwing after the fragment is
                // detached.
                if (activity != null) {
                    val text = binding.tvPrompt.text.toString()
                    val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("text", text)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(
                        requireContext(),
                        "Text copied to clipboard",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            btnShare.setDebouncedClickListener {
                // Nothing is shared until a bitmap has loaded.
                bitmap?.let { bitmap ->
                    val cachePath = File(requireContext().cacheDir, "images")
                    cachePath.mkdirs()
                    try {
                        // The same cache file name is reused, so each share overwrites the
                        // previous image. If writing fails, the exception is printed and nothing
                        // is shared.
                        val stream = FileOutputStream("$cachePath/image_share.png")
                        stream.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        return@let
                    } catch (e: IOException) {
                        e.printStackTrace()
                        return@let
                    }
                    val file =
                        File(File(requireContext().cacheDir, "images"), "image_share.png")
                    // getUriForFile throws unless a FileProvider with this authority is declared
                    // and configured to cover the cache "images" path.
                    val uri = FileProvider.getUriForFile(
                        requireActivity(),
                        "${requireActivity().applicationContext.packageName}.provider",
                        file
                    )
                    if (uri != null) {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "image/*"
                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                        // The text uses the saved prompt, else the discover name, else nothing in
                        // the quotes, followed by the app name and its store link.
                        intent.putExtra(
                            Intent.EXTRA_TEXT,
                            "Prompt: \"${resultData?.prompt ?: discoverData?.name ?: ""}\" \n${
                                getString(R.string.app_name)
                            }: https://play.google.com/store/apps/details?id=com.norridor.aiphotogenerator"
                        )
                        startActivity(Intent.createChooser(intent, "Share with"))
                    }
                }
            }

            btnSave.setDebouncedClickListener {
                // WRITE_EXTERNAL_STORAGE is only requested on API 28 and below. Newer versions
                // save without a runtime permission. When the rationale is due, a dialog explains
                // the permission and offers this app's settings page instead of the request.
                if (Build.VERSION.SDK_INT <= 28) {
                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        saveImage()
                    } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AlertDialog.Builder(requireContext())
                            .setMessage(R.string.result_permission_message)
                            .setPositiveButton(R.string.result_permission_settings, OpenSettingsClickListener(this@ResultFragment))
                            .setNegativeButton(R.string.result_permission_cancel, NoOpClickListener())
                            .show()
                    } else {
                        permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                } else {
                    saveImage()
                }
            }

            btnGenerateAgain.setDebouncedClickListener {
                navigateToProcess()
            }

            btnUpscale.setDebouncedClickListener {
                // A null activity counts as not subscribed and leads to the upgrade dialog.
                if (activity?.isSubscribed() == true) {
                    upscaleImage()
                } else {
                    // This flag tells onPurchaseStateChanged what to do after an upgrade. When it is
                    // true the upscale resumes; otherwise the result leads to navigateToProcess.
                    isUpgradePending = true

                    val dialog = UpgradeDialog()
                    // SubscribeFragment reports back through planListener, which reaches
                    // onPurchaseStateChanged.
                    dialog.onUpgradeClick = {
                        val fragment = SubscribeFragment()
                        fragment.planListener = this@ResultFragment
                        fragment.show(parentFragmentManager, SubscribeFragment::class.simpleName)
                    }
                    // A loaded rewarded ad is preferred and an interstitial is the fallback; with
                    // neither loaded, only a toast appears.
                    dialog.onWatchAdClick = {
                        if (rewardedAd != null) {
                            rewardedAd?.fullScreenContentCallback =
                                ResultRewardedAdCallback(this@ResultFragment)
                            rewardedAd?.show(
                                requireActivity(),
                                RewardEarnedListener(this@ResultFragment, true)
                            )
                        } else if (interstitialAd != null) {
                            interstitialAd?.fullScreenContentCallback =
                                ResultInterstitialAdCallback(this@ResultFragment, true)
                            interstitialAd?.show(requireActivity())
                        } else {
                            Toast.makeText(requireContext(), "Ad wasn't loaded.", Toast.LENGTH_SHORT).show()
                        }
                    }
                    dialog.show(parentFragmentManager, UpgradeDialog::class.simpleName)
                }
            }

            // Only reachable for saved results, because the discover layout hides layoutEdit.
            btnCopyAndEdit.setDebouncedClickListener {
                val bundle = Bundle()
                bundle.putSerializable("RESULT_DATA", resultData)

                val fragment = GenerateFragment()
                fragment.arguments = bundle
                addFragment(fragment)
            }

            btnInpainting.setDebouncedClickListener {
            }
        }

        // A null value only hides the loading view. Otherwise the upscaled bitmap replaces the
        // current one and resultData.imagePath takes the new file name, which onDestroy later
        // reports.
        viewModel.imageResult.observe(viewLifecycleOwner) {
            hideLoading()
            it?.let { result ->
                bitmap = result.first
                binding.imgResult.setImageBitmap(result.first)
                updateImageSizeVisibility(result.first)
                resultData?.imagePath = result.second
            }
        }

        // The value is a Uri of the saved image, or null on failure, which selects the failure
        // message.
        viewModel.saveImageSuccess.observe(viewLifecycleOwner) {
            hideLoading()

            if (isSaving) {
                Toast.makeText(requireContext(), getString(if (it != null)  R.string.message_save_image_success else R.string.message_save_image_false), Toast.LENGTH_SHORT).show()

                // The review flow is requested only after a successful save. It launches only if
                // the request completes successfully while the fragment is still attached.
                if (it != null && context != null) {
                    val reviewManager = ReviewManagerFactory.create(requireContext())

                    val request = reviewManager.requestReviewFlow()
                    // The review flow launches only if the request succeeds and an activity is
                    // still attached when it completes.
                    request.addOnCompleteListener { request ->
                        if (request.isSuccessful) {
                            val reviewInfo = request.result

                            activity?.let { reviewManager.launchReviewFlow(it, reviewInfo) }
                        }
                    }
                }

                // Before Android Q the file is scanned so it shows in the gallery; toFile throws
                // for a non-file Uri, and that exception is caught and printed.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && it != null) {
                    try {
                        MediaScannerConnection.scanFile(context, arrayOf(it.toFile().toString()), null, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                isSaving = false
            }
        }
    }

    /**
     * isSaving must be set before the ViewModel call so the saveImageSuccess observer treats the
     * coming result as this save.
     */
    fun saveImage() {
        isSaving = true
        showLoading()
        viewModel.saveImage(requireContext(), bitmap)
    }

    /**
     * Discover entries have no resultData, so upscaling is a no-op for them.
     */
    fun upscaleImage() {
        if (bitmap == null || resultData == null) {
            return
        }
        showLoading()
        viewModel.upscaleImage(requireContext(), bitmap!!, resultData!!)
    }

    /**
     * Does nothing when resultData is null. getDir creates the private directory if it is missing,
     * and imagePath is resolved inside it.
     */
    fun loadSavedImage() {
        resultData?.let { data ->
            binding.layoutEdit.visibility = View.VISIBLE
            binding.tvGenerateAgain.text = "Generate Again"

            val context: Context = ContextWrapper(requireContext().applicationContext)
            val directory = context.getDir("history", Context.MODE_PRIVATE)
            val file = File(directory, data.imagePath)

            Glide.with(this)
                .asBitmap()
                .load(file)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        bitmap = resource
                        binding.imgResult.setImageBitmap(bitmap)
                        updateImageSizeVisibility(resource)

                        // The position and path are reported only after palette generation
                        // completes.
                        Palette.from(resource).generate { palette ->
                            resultListener?.onImagePathChanged(position, data.imagePath)
                        }
                        binding.frameImage.post(
                            PostLayoutRunnable(
                                this@ResultFragment,
                                resource.width,
                                resource.height
                            )
                        )
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        startPostponedEnterTransition()
                    }

                })

            binding.tvPrompt.text = data.prompt
            binding.tvGenerateAgain.text = "Generate Again"
        }
    }

    /**
     * For a discover entry a new ResultData is built from its name with isDiscover set. With
     * neither data present, nothing happens. Navigation only happens inside ArtDetailDialog: the
     * ProcessFragment replaces R.id.root_layout in the dialog's child manager with a
     * shared-element transform on imgResult. The back-stack entry lets back return here.
     */
    fun navigateToProcess() {
        val data = resultData ?: discoverData?.let {
            ResultData(prompt = it.name, isDiscover = true)
        }
        data?.let {
            val elementName = sharedElementName
            val fragment = ProcessFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("IS_SHOW_PROCESS", false)
                    putSerializable("RESULT_DATA", it)
                    putString("SHARED_ELEMENT_NAME", elementName)
                }
                // ProcessFragment reports its result back through onResultSelected.
                listener = this@ResultFragment
            }

            val activity = parentFragment
            if (activity is ArtDetailDialog) {
                val sharedView = binding.imgResult

                sharedElementReturnTransition = TransitionInflater.from(activity.requireContext())
                    .inflateTransition(R.transition.change_image_transform)

                exitTransition = TransitionInflater.from(activity.requireContext())
                    .inflateTransition(R.transition.fade)

                fragment.apply {
                    sharedElementEnterTransition = TransitionInflater.from(activity.requireContext())
                        .inflateTransition(R.transition.change_image_transform)
                    enterTransition = TransitionInflater.from(activity.requireContext())
                        .inflateTransition(android.R.transition.fade)
                }
                activity.childFragmentManager.beginTransaction()
                    .apply {
                        // Reordering must be allowed for postponed and shared-element transitions
                        // to run together.
                        this.setReorderingAllowed(true)

                        setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        addSharedElement(
                            sharedView,
                            elementName
                        )
                        replace(R.id.root_layout, fragment)
                        addToBackStack(null)
                        commit()
                    }
            }
        }
    }

    /**
     * Switching to a saved result clears discoverData first, so loadSavedImage and
     * updateImageSizeVisibility treat it as a non-discover image. elementName is not used.
     */
    override fun onResultSelected(data: ResultData?, elementName: String) {
        resultData = data
        discoverData = null
        loadSavedImage()
    }

    /**
     * A failed purchase changes nothing. After success the subscription is stored, and
     * isUpgradePending picks the follow-up: for example, a tap on upscale leads to upscaleImage
     * once the purchase succeeds.
     */
    override fun onPurchaseStateChanged(isSuccess: Boolean) {
        if (!isSuccess) {
            return
        }
        activity?.setSubscribed(true)
        if (isUpgradePending) {
            upscaleImage()
        } else {
            navigateToProcess()
        }
    }

    /**
     * Enabled from the start with an empty handler, so while registered and its owner is started,
     * a back press is consumed and does nothing.
     */
    class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }

    // Upscaling is offered only for images up to 720px on each side
    private fun updateImageSizeVisibility(resource: Bitmap) {
        // For example, 512x512 shows the button, while 512x768 or 1024x1024 hides it. A discover
        // sample has nothing to upscale, so it never shows the button.
        binding.btnUpscale.visibility = if (discoverData != null || resource.width > 720 || resource.height > 720) View.GONE else View.VISIBLE
    }

    /**
     * A new request is made only when no rewarded ad is held.
     */
    fun loadRewardedAd() {
        if (rewardedAd == null) {
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(requireContext(), getString(R.string.reward_id), adRequest,
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        rewardedAd = null
                    }

                    override fun onAdLoaded(ad: RewardedAd) {
                        rewardedAd = ad
                    }
                })
        }
    }

    /**
     * Loads on every call; success replaces the held ad and failure clears it.
     */
    fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(requireContext(), getString(R.string.interstitial_id), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitialAd = null
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }
            })
    }

    companion object {
        /**
         * A list position that cannot occur, marking a result opened outside a list.
         */
        const val DEFAULT_POSITION = -1

        @JvmField
        var initFlag: Int = 0
    }

    /**
     * The argument keys must match what callers put in the Bundle; a missing position falls back
     * to DEFAULT_POSITION.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            resultData = it.getSerializable("RESULT_DATA") as? ResultData
            discoverData = it.getSerializable("DISCOVER_DATA") as? DiscoverData
            sharedElementName = it.getString("SHARE_ELEMENT_NAME") ?: ""
            position = it.getInt("POSITION_RESULT", DEFAULT_POSITION)
        }

        activity.let {
            val onBackPressedDispatcher = it?.onBackPressedDispatcher
            // Bound to this fragment's lifecycle, so the callback is removed when the fragment is
            // destroyed.
            onBackPressedDispatcher?.addCallback(this, BackPressCallback())
        }
    }

    override fun onDestroy() {
        // Sends the final image path, for example a new file name from an upscale, when the result
        // came from a list position.
        if (position != DEFAULT_POSITION && resultData != null) {
            resultListener?.onImagePathChanged(position, resultData!!.imagePath)
        }
        super.onDestroy()
    }
}
