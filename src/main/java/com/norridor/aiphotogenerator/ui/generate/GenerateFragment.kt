/*
 * Presents an editing form for one image-generation request, held in the mutable resultData that
 * onCreate builds from the fragment arguments. setupViews then copies resultData into the views,
 * and every listener and dialog callback writes the user's changes back into that same object. The
 * generate button requires a non-empty prompt. Subscribed users go straight to startGeneration;
 * others get an UpgradeDialog that offers a subscription or a rewarded or interstitial ad.
 * startGeneration pulls the current field text into resultData and opens ArtDetailDialog with it,
 * while the two ad fields are filled asynchronously by the load methods called at setup.
 */
package com.norridor.aiphotogenerator.ui.generate

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.norridor.aiphotogenerator.R
import com.norridor.aiphotogenerator.model.ResultData
import com.norridor.aiphotogenerator.ui.dialog.GuidanceDialog
import com.norridor.aiphotogenerator.ui.dialog.OutputSizeDialog
import com.norridor.aiphotogenerator.ui.dialog.StepDialog
import com.norridor.aiphotogenerator.ui.dialog.sampler.SamplerDialog
import com.norridor.aiphotogenerator.ui.dialog.upgrade.UpgradeDialog
import com.norridor.aiphotogenerator.ui.main.MainActivity
import com.norridor.aiphotogenerator.ui.subscribe.SubscribeFragment
import com.norridor.aiphotogenerator.utils.getRandomPrompt
import com.norridor.aiphotogenerator.utils.loadStyles
import com.norridor.aiphotogenerator.utils.setDebouncedClickListener
import com.norridor.aiphotogenerator.utils.showCustomToast
import extensions.isSubscribed
import extensions.setLoading
import base.BaseFragment
import databinding.GenerateBinding
import app.ui.InterstitialCallback
import app.ui.PickImageResultCallback
import app.ui.PlanCheckedListener
import app.ui.PromptEditorActionListener
import app.ui.PromptTextWatcher
import app.ui.ReferenceImageCallback
import app.ui.RewardedCallback
import app.ui.StrengthSeekListener
import app.ui.StyleAdapter
import app.ui.resultmain.ArtDetailDialog
import callbacks.LoadingListener
import java.util.Random

/**
 * Acts as the LoadingListener through setLoading, which forwards the flag to the host activity.
 */
class GenerateFragment : BaseFragment<GenerateBinding>(), LoadingListener {

    private val viewModel: GenerateViewModel by viewModels()
    @JvmField var rewardedAd: RewardedAd? = null
    @JvmField var interstitialAd: InterstitialAd? = null

    /**
     * Shared state for the whole screen: each listener and dialog callback reads or mutates this
     * one object, and startGeneration hands it on.
     */
    var resultData: ResultData = ResultData()
    /**
     * Registered in a field initializer so the registration happens while the fragment is being
     * constructed, before it is created, as the Activity Result API requires.
     */
    private var imageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PickImageResultCallback(this)
    )


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        GenerateBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrongly typed RESULT_DATA falls back to a fresh ResultData, and in both
        // cases id and imagePath are blanked so that only the settings carry over.
        arguments?.let {
            resultData = (it.getSerializable("RESULT_DATA") as? ResultData) ?: ResultData()
            resultData.id = ""
            resultData.imagePath = ""
        }
    }

    override fun setupViews() {
        // Both loads run on every setupViews; the rewarded load skips when an ad is already held,
        // while the interstitial load always requests a new one.
        loadRewardedAd()
        loadInterstitialAd()

        val styles = loadStyles(requireContext())

        // Cari posisi default style berdasarkan resultData.styleId
        val defaultStylePosition = styles.indexOfFirst { it.id == resultData.styleId }

        // Set isSelected untuk default style
        if (defaultStylePosition in styles.indices) {
            styles[defaultStylePosition].isSelected = true
        }

        val adapter = StyleAdapter(styles).apply {
            // Receives -1 in the no-match case, meaning no preselected item.
            selectedPosition = defaultStylePosition
            // A null style resets model to the fixed default model string and styleId to empty.
            onItemClick = { styleData ->
                resultData.model = styleData?.model ?: "stablediffusion_2_1_512px"
                resultData.styleId = styleData?.id ?: ""
            }
        }

        // With horizontal orientation the span count of 2 gives two rows that scroll sideways.
        val layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.HORIZONTAL, false)
        binding.rycStyles.apply {
            this.adapter = adapter
            this.layoutManager = layoutManager
        }

        // This label shows the guidance value.
        binding.tvPromptLengthValue.text = resultData.guidance.toString()
        binding.tvSamplerValue.text = resultData.sampler

        // Maps width/height to a label by exact float equality, e.g. 768x512 gives 1.5f and so
        // "3:2", and 640x480 gives 1.3333334f and so "4:3". Any unlisted ratio such as 1000x600,
        // and a zero height (Infinity or NaN), falls to "1:1".
        binding.tvOutputSize.text =
            when (resultData.width.toFloat() / resultData.height.toFloat()) {
                0.5f -> "1:2"
                2.0f -> "2:1"
                0.6666667f -> "2:3"
                1.5f -> "3:2"
                0.75f -> "3:4"
                1.3333334f -> "4:3"
                0.5625f -> "9:16"
                1.7777778f -> "16:9"
                else -> "1:1"
            }

        // Strength is scaled from the 0..1 range to seekbar progress 0..100, truncated by toInt,
        // so 0.755 becomes 75.
        val strengthValue = (resultData.strength * 100).toInt()
        binding.seekbarStrength.progress = strengthValue
        binding.seekbarStrength.max = 100
        binding.tvStrengthValue.text = resultData.strength.toString()
        binding.seekbarStrength.setOnSeekBarChangeListener(StrengthSeekListener(this))

        // A non-empty inputImage swaps the select button for the image card, and Glide decodes it
        // as a bitmap into ReferenceImageCallback.
        if (resultData.inputImage.isNotEmpty()) {
            binding.cardImage.visibility = View.VISIBLE
            binding.btnSelectImage.visibility = View.GONE
            Glide.with(this).asBitmap().load(resultData.inputImage).into(
                ReferenceImageCallback(this)
            )
        }

        binding.tvStepValue.text = resultData.step.toString()

        binding.edtSeed.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setRawInputType(InputType.TYPE_CLASS_NUMBER)
            // With random seed on, the field is read-only, since startGeneration ignores its text
            // in that case.
            isEnabled = !resultData.seedRandom
        }

        binding.switchRandom.apply {
            isChecked = resultData.seedRandom
            binding.switchRandom.setOnCheckedChangeListener(PlanCheckedListener(this@GenerateFragment, 0))
        }

        // nextInt(Integer.MAX_VALUE) yields 0..2147483646, so the displayed seed is never
        // negative.
        if (resultData.seedRandom) {
            val randomSeed = Random()
            val random = randomSeed.nextInt(Integer.MAX_VALUE)
            resultData.seed = random.toLong()
        }

        binding.edtSeed.setText(resultData.seed.toString())


        binding.edtGenerate.setText(resultData.prompt)
        // Called explicitly because the text watcher is attached further down and does not see
        // this initial setText.
        updatePromptCounter()
        binding.edtNegativePrompt.setText(resultData.negativePrompt)

        binding.edtGenerate.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setRawInputType(InputType.TYPE_CLASS_TEXT)
        }

        binding.edtNegativePrompt.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setRawInputType(InputType.TYPE_CLASS_TEXT)
        }

        binding.edtGenerate.onCancelTextInput = {
            binding.edtGenerate.clearFocus()
        }

        binding.edtGenerate.setOnEditorActionListener(
            PromptEditorActionListener(
                this, 0
            )
        )
        binding.edtGenerate.clearFocus()

        // Attached only after the initial text is set, so loading the saved prompt does not fire
        // the watcher.
        binding.edtGenerate.addTextChangedListener(PromptTextWatcher(this))

        binding.btnSelectImage.setDebouncedClickListener {
            // Cleared before leaving for the picker; onResume sets it back to true when the
            // fragment returns.
            if (activity is MainActivity) (activity as MainActivity).keepSplashOnScreen = false
            val intent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            imageLauncher.launch(intent)
        }

        binding.btnStep.setDebouncedClickListener {
            // The current step goes in under STEP_VALUE, and the callback updates both the label
            // and resultData.
            val dialog = StepDialog().apply {
                arguments = Bundle().apply { putInt("STEP_VALUE", resultData.step) }
                onStepChanged = { newStep ->
                    this@GenerateFragment.binding.tvStepValue.text = newStep.toString()
                    resultData.step = newStep
                }
            }
            dialog.show(parentFragmentManager, StepDialog::class.simpleName)
        }

        binding.btnGuidance.setDebouncedClickListener {
            // Guidance is stored as Float but passed as Double, and the callback converts the new
            // value back to Float.
            GuidanceDialog().apply {
                arguments =
                    Bundle().apply { putDouble("GUIDANCE_VALUE", resultData.guidance.toDouble()) }
                onValueChanged = { newGuidance ->
                    this@GenerateFragment.binding.tvPromptLengthValue.text = newGuidance.toString()
                    resultData.guidance = newGuidance.toFloat()
                }
                // Qualified with this@GenerateFragment because inside apply a bare
                // parentFragmentManager would resolve to the dialog's own manager.
                show(this@GenerateFragment.parentFragmentManager, GuidanceDialog::class.simpleName)
            }
        }

        binding.btnOutputSize.setDebouncedClickListener {
            OutputSizeDialog().apply {
                arguments = Bundle().apply {
                    putInt("WIDTH_VALUE", resultData.width)
                    putInt("HEIGHT_VALUE", resultData.height)
                }
                // The label arrives ready-made from the dialog, so the ratio table above is only
                // used for the initial display.
                onSizeSelected = { size, label ->
                    binding.tvOutputSize.text = label
                    resultData.width = size.width
                    resultData.height = size.height
                }
                show(this@GenerateFragment.parentFragmentManager, OutputSizeDialog::class.simpleName)
            }
        }

        binding.btnGenerate.setDebouncedClickListener {
            // Only a completely empty prompt is rejected; a prompt of spaces passes.
            if (binding.edtGenerate.text.toString().isEmpty()) {
                context?.showCustomToast()
                return@setDebouncedClickListener
            }

            // A detached fragment (null activity) is treated like an unsubscribed user.
            if (activity?.isSubscribed() == true) {
                startGeneration()
            } else {
                UpgradeDialog().apply {
                    onUpgradeClick = {
                        SubscribeFragment().apply {
                            planListener = this@GenerateFragment
                            show(
                                this@GenerateFragment.parentFragmentManager,
                                SubscribeFragment::class.simpleName
                            )
                        }
                    }
                    // Tries a loaded rewarded ad first, then an interstitial, and otherwise shows
                    // a toast. Each ad's fullScreenContentCallback is set before show so that
                    // dismissal events reach this fragment.
                    onWatchAdClick = {
                        if (rewardedAd != null) {
                            rewardedAd?.fullScreenContentCallback = RewardedCallback(this@GenerateFragment)
                            rewardedAd?.show(this@GenerateFragment.requireActivity(), PickImageResultCallback(this@GenerateFragment)
                            )
                        } else if (interstitialAd != null) {
                            interstitialAd?.fullScreenContentCallback =
                                InterstitialCallback(this@GenerateFragment)
                            interstitialAd?.show(this@GenerateFragment.requireActivity())
                        } else Toast.makeText(this@GenerateFragment.requireContext(), "Ad wasn't loaded.", Toast.LENGTH_SHORT)
                            .show()
                    }
                    show(this@GenerateFragment.parentFragmentManager, UpgradeDialog::class.simpleName)
                }
            }
        }

        binding.btnClearImage.setDebouncedClickListener {
            // Emptying inputImage means startGeneration sends no reference image, and the view
            // returns to the same state as when none was supplied.
            binding.imgImageSelected.setImageBitmap(null)
            binding.cardImage.visibility = View.GONE
            binding.btnSelectImage.visibility = View.VISIBLE
            resultData.inputImage = ""
        }

        binding.btnSampler.setDebouncedClickListener {
            SamplerDialog().apply {
                arguments = Bundle().apply { putString("SAMPLER_VALUE", resultData.sampler) }
                // The sampler is stored by its name, the same string passed back in SAMPLER_VALUE
                // the next time the dialog opens.
                onSelectedListener = { sampler ->
                    binding.tvSamplerValue.text = sampler.name
                    resultData.sampler = sampler.name
                }
                show(this@GenerateFragment.parentFragmentManager, SamplerDialog::class.simpleName)
            }
        }

        binding.btnRandom.setDebouncedClickListener {
            // Without a style it uses the shared getRandomPrompt; with a style it picks uniformly
            // from the fixed list, where nextInt(8) gives an index from 0 to 7.
            val prompt = if (resultData.styleId.isEmpty()) {
                getRandomPrompt()
            } else {
                val prompts = listOf(
                    "giantess woman, intricate, highly detailed",
                    "green mountains, forest, sunrise, fluffy clouds, volumetric light",
                    "sad alligator dressed in futuristic knights armor",
                    "portrait of ethereal young goblin warrior in golden armour by Beksinski",
                    "a wholesome animation key shot of gollum",
                    "many boats on a river",
                    "Portrait of a Panda astronaut wearing helmet",
                    "hero world super nintendo"
                )
                prompts[Random().nextInt(prompts.size)]
            }
            // This setText does fire PromptTextWatcher, and resultData.prompt is also set directly
            // so it matches the field.
            binding.edtGenerate.setText(prompt)
            resultData.prompt = prompt
            updatePromptCounter()
        }

        binding.btnClearPrompt.setDebouncedClickListener {
            binding.edtGenerate.setText("")
            resultData.prompt = ""
            updatePromptCounter()
        }

        binding.btnClose.setDebouncedClickListener {
            parentFragmentManager.popBackStack()
        }
    }


    /**
     * Reads the prompt and negative prompt text at call time, so edits not yet mirrored into
     * resultData are still included.
     */
    fun startGeneration() {
        val promptText = binding.edtGenerate.text.toString()
        resultData.prompt = promptText
        resultData.negativePrompt = binding.edtNegativePrompt.text.toString()
        // A random seed is drawn again at start, so the value shown in the field is not the one
        // sent. With random off, the field text is parsed as a Long; an empty or too large number
        // keeps the current seed.
        resultData.seed = if (resultData.seedRandom) Random().nextInt(Integer.MAX_VALUE)
            .toLong() else binding.edtSeed.text.toString().toLongOrNull() ?: resultData.seed
        // Opens the detail view in processing mode: IS_SHOW_PROCESS is true, POSITION_RESULT is -1
        // and the shared element name is empty.
        addFragment(
            ArtDetailDialog().apply {
                arguments = Bundle().apply {
                    putBoolean("IS_SHOW_PROCESS", true)
                    putSerializable("RESULT_DATA", this@GenerateFragment.resultData)
                    putString("SHARE_ELEMENT_NAME", "")
                    putInt("POSITION_RESULT", -1)
                }
            })
    }

    override fun setLoading(isLoading: Boolean) {
        // Does nothing once the fragment is detached and activity is null.
        activity?.setLoading(isLoading)
    }

    /**
     * Asynchronous: interstitialAd stays at its previous value until one of the callbacks runs.
     */
    fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(requireContext(), getString(R.string.interstitial_id), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }
            })
    }

    fun loadRewardedAd() {
        // The null check only stops a new request while an ad is held, and the field is cleared
        // again when a load fails.
        if (rewardedAd == null) {
            val adRequest = AdRequest.Builder().build()

            RewardedAd.load(requireContext(), getString(R.string.reward_id), adRequest,
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        rewardedAd = null
                    }

                    override fun onAdLoaded(ad: RewardedAd) {
                        rewardedAd = ad
                    }
                })
        }
    }

    /**
     * Shows the prompt length against 500 as "length/500", e.g. "42/500"; this method only
     * displays the limit and does not enforce it.
     */
    fun updatePromptCounter() {
        val length = binding.edtGenerate.text.toString().length
        binding.tvLengthValue.text = "$length/500"
    }

    override fun onResume() {
        super.onResume()
        // Restores the flag cleared before the image picker was launched.
        if (activity is MainActivity) (activity as MainActivity).keepSplashOnScreen = true
    }
}
