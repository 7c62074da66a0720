/*
 * Builds the home screen: an endless-looking carousel of discover items loaded from a bundled JSON
 * asset, a prompt editor, and the gate that decides whether pressing Generate opens the result
 * screen directly or first asks for a subscription or an ad. Billing data from the view model
 * flows in two ways: the first product of each details list is stored as display prices in
 * activity preferences, and the purchase lists set the subscribed flag and the Pro button. A
 * Generate press by a non-subscriber sets pendingGenerate, so a later successful purchase reported
 * to onPurchaseStateChanged can still open the result. Ads are loaded when the screen is set up
 * and kept in fields that the watch-ad branch reads.
 */
package com.norridor.aiphotogenerator.ui.home

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norridor.aiphotogenerator.R
import com.norridor.aiphotogenerator.model.DiscoverData
import com.norridor.aiphotogenerator.model.ResultData
import com.norridor.aiphotogenerator.ui.dialog.upgrade.UpgradeDialog
import com.norridor.aiphotogenerator.ui.main.MainFragment
import com.norridor.aiphotogenerator.ui.settings.SettingsFragment
import com.norridor.aiphotogenerator.ui.subscribe.SubscribeFragment
import com.norridor.aiphotogenerator.utils.getRandomPrompt
import com.norridor.aiphotogenerator.utils.setDebouncedClickListener
import com.norridor.aiphotogenerator.utils.showCustomToast
import com.norridor.aiphotogenerator.utils.zip
import base.BaseFragment
import databinding.FragmentHomeBinding
import home.PaletteTarget
import home.InterstitialAdCallback
import home.LiveDataObserver
import home.CarouselPageListener
import home.PageZoomTransformer
import home.FunctionObserver
import home.SearchTextWatcher
import home.RewardedAdCallback
import home.InfiniteScrollListener
import home.GridSpacingDecoration
import home.BillingSetupListener
import extensions.isSubscribed
import extensions.setSubscribed
import app.ui.PromptEditorActionListener
import app.ui.resultmain.ArtDetailDialog
import callbacks.LoadingListener
import java.io.IOException

/**
 * Acts as LoadingListener, which is how the subscription sheet reports purchase state back here
 * through onPurchaseStateChanged.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>(), LoadingListener {
    private val viewModel: HomeViewModel by viewModels()
    /**
     * Null means no ad is ready; each load callback sets it to the loaded ad or back to null.
     */
    @JvmField var rewardedAd: RewardedAd? = null
    @JvmField var interstitialAd: InterstitialAd? = null

    private var hasPurchase = false

    /**
     * True only while a Generate press is waiting on a purchase; the Pro button clears it, so
     * buying from there does not start a generation.
     */
    private var pendingGenerate = false

    /**
     * One shared instance whose prompt is changed by the random, clear and navigate paths and then
     * passed along in the result arguments.
     */
    private val resultData = ResultData()


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding =
        FragmentHomeBinding.inflate(inflater, container, false)

    companion object {
        const val DEFAULT_INDEX = 0
    }


    override fun setupViews() {
        viewModel.billingClient.startConnection(
            BillingSetupListener(viewModel, true)
        )

        // Pairs the first entry of the product list with the first entry of the subscription list;
        // either list being empty would make first() throw.
        val productSubscribe =
            Transformations.map(viewModel.productDetails zip viewModel.subscribeDetails) { it.first.first() to it.second.first() }

        productSubscribe.observe(viewLifecycleOwner, FunctionObserver {
            // Which of the two items is the one-time product is not fixed, so the type of the
            // first one decides where each price is read from.
            if (it.first.productType == "inapp") {
                // Falls back to an empty string when there is no one-time offer, so the key is
                // always written.
                var priceLifetime = it.first.oneTimePurchaseOfferDetails?.formattedPrice ?: ""

                activity?.getPreferences(Context.MODE_PRIVATE)?.edit()?.apply {
                    putString("PRICE_LIFETIME", priceLifetime)
                    apply()
                }

                val offers =
                    it.second.subscriptionOfferDetails ?: listOf()
                // Only offers whose first pricing phase lasts one week (ISO 8601 "P1W") are
                // stored; if several match, the last one written wins.
                offers.forEach { offerDetails ->
                    val pricing = offerDetails.pricingPhases.pricingPhaseList
                    val priceWeekly = pricing.first()
                    if (priceWeekly.billingPeriod == "P1W") {
                        activity?.getPreferences(Context.MODE_PRIVATE)?.edit()?.apply {
                            putString("PRICE_WEEKLY", priceWeekly.formattedPrice)
                            apply()
                        }
                    }
                }
            } else {
                // Mirror of the branch above with the roles swapped: the first item supplies the
                // weekly price and the second the lifetime price.
                val offers =
                    it.first.subscriptionOfferDetails ?: listOf()
                offers.forEach { offerDetails ->
                    val pricing = offerDetails.pricingPhases.pricingPhaseList
                    val priceWeekly = pricing.first()
                    if (priceWeekly.billingPeriod == "P1W") {
                        activity?.getPreferences(Context.MODE_PRIVATE)?.edit()?.apply {
                            putString("PRICE_WEEKLY", priceWeekly.formattedPrice)
                            apply()
                        }
                    }
                }

                var priceLifetime = it.second.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                activity?.getPreferences(Context.MODE_PRIVATE)?.edit()?.apply {
                    putString("PRICE_LIFETIME", priceLifetime)
                    apply()
                }
            }
        })

        (viewModel.listPurchases zip viewModel.listSubscribed).observe(
            viewLifecycleOwner, LiveDataObserver({
                // A purchase in either list counts as subscribed, and that flag both updates the
                // activity and hides the Pro button.
                hasPurchase = it.first.isNotEmpty() || it.second.isNotEmpty()
                activity?.setSubscribed(hasPurchase)
                binding.btnPro.isVisible = hasPurchase.not()
            }, 0)
        )

        loadRewardedAd()
        loadInterstitialAd()

        // The file must parse into at least one item, because the padding below calls last() and
        // first() on the result.
        lateinit var jsonString: String
        try {
            jsonString = requireContext().assets.open("onboarding_data.json").bufferedReader()
                .use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val listType = object : TypeToken<List<DiscoverData>>() {}.type
        val discoverList: List<DiscoverData> = Gson().fromJson(jsonString, listType)

        // Pad with the last item in front and the first item at the end
        val listDiscover = arrayListOf<DiscoverData>().apply {
            // With items [A,B,C,D] the adapter gets [D,A,B,C,D,A], so each real item has a copy of
            // its neighbour at each edge.
            add(discoverList.last())
            addAll(discoverList)
            add(discoverList.first())
        }
        val adapter = DiscoverAdapter(listDiscover).apply {
            onItemClickListener = { item, itemView, pos ->
                val sharedElementName = pos.toString()
                val detailFragment = ArtDetailDialog().apply {
                    arguments = Bundle().apply {
                        putSerializable("DISCOVER_DATA", item)
                        putString("SHARE_ELEMENT_NAME", sharedElementName)
                    }
                }
                (parentFragment as? MainFragment)?.let {
                    it.openWithSharedElement(it, detailFragment, itemView, sharedElementName)
                }
            }
        }
        binding.viewPager.adapter = adapter
        binding.viewPager.offscreenPageLimit = 1
        // Position 3 of the padded list is the third real item (C in the example), so the asset
        // needs at least two items for this index to exist.
        binding.viewPager.setCurrentItem(DEFAULT_INDEX + 3, false)
        // The starting page's image is loaded as a bitmap and handed to PaletteTarget so it
        // matches the page shown first.
        Glide.with(this).asBitmap().load(listDiscover[DEFAULT_INDEX + 3].image)
            .into(PaletteTarget(this))

        // The sum of the peek width and the page margin is what the transformer uses to shift
        // pages, so the neighbouring items show at the edges.
        val offset: Float = resources.getDimension(R.dimen.viewpager_next_item_visible) +
                resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
        val transformer = PageZoomTransformer(offset)

        // ViewPager2 holds its pages in an inner RecyclerView as its first child; the scroll
        // listener is given the padded count, 6 in the example.
        val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
        recyclerView.addOnScrollListener(
            InfiniteScrollListener(recyclerView.layoutManager as LinearLayoutManager, adapter.itemCount)
        )

        binding.viewPager.setPageTransformer(transformer)
        binding.viewPager.addItemDecoration(GridSpacingDecoration(requireContext()))
        binding.viewPager.registerOnPageChangeCallback(CarouselPageListener(this, listDiscover))

        binding.edtGenerate.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            // setRawInputType changes only what the keyboard is told, so the Done action is
            // offered without changing how the field lays out its text.
            setRawInputType(InputType.TYPE_CLASS_TEXT)
            onCancelTextInput = {
                binding.edtGenerate.clearFocus()
            }
            setOnEditorActionListener(PromptEditorActionListener(this@HomeFragment, 1))
            clearFocus()
            addTextChangedListener(SearchTextWatcher(this@HomeFragment))
        }

        // Random and clear both update the shared prompt and refresh the counter, because setText
        // here is followed by no other sync step.
        binding.btnRandom.setDebouncedClickListener {
            val prompt = getRandomPrompt()
            binding.edtGenerate.setText(prompt)
            resultData.prompt = prompt
            updateCharCount()
        }

        binding.btnClearPrompt.setDebouncedClickListener {
            binding.edtGenerate.setText("")
            resultData.prompt = ""
            updateCharCount()
        }

        binding.btnGenerate.setDebouncedClickListener {
            val promptLength = binding.edtGenerate.text.toString().length
            // An empty field stops here with a toast, before any subscription check or dialog.
            if (promptLength == 0) {
                context?.showCustomToast()
                return@setDebouncedClickListener
            }

            if (activity?.isSubscribed() == true) {
                navigateToResult()
            } else {
                // Set before the dialog opens, so a purchase made from its upgrade path still
                // leads to the result screen.
                pendingGenerate = true

                UpgradeDialog().apply {
                    onUpgradeClick = {
                        showSubscribeDialog()
                    }
                    // The rewarded ad is preferred and opens the result only from its reward
                    // callback; the interstitial is used only when no rewarded ad is loaded.
                    onWatchAdClick = {
                        if (rewardedAd != null) {
                            rewardedAd?.fullScreenContentCallback = RewardedAdCallback(this@HomeFragment)
                            rewardedAd?.show(
                                requireActivity()
                            ) { navigateToResult() }
                        } else if (interstitialAd != null) {
                            interstitialAd?.fullScreenContentCallback =
                                InterstitialAdCallback(this@HomeFragment)
                            interstitialAd?.show(requireActivity())
                        } else {
                            Toast.makeText(
                                requireContext(), "Ad wasn't loaded.", Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }.show(parentFragmentManager, UpgradeDialog::class.java.simpleName)

            }
        }

        binding.btnPro.setDebouncedClickListener {
            pendingGenerate = false
            showSubscribeDialog()
        }

        binding.btnSettings.setDebouncedClickListener {
            SettingsFragment().show(parentFragmentManager, SettingsFragment::class.java.simpleName)
        }
    }

    /**
     * Reads the prompt from the field, not from resultData, so typed text wins over the last
     * random or cleared value.
     */
    fun navigateToResult() {
        val prompt = binding.edtGenerate.text.toString()
        if (prompt.isEmpty()) return
        resultData.prompt = prompt
        val sharedElementName = ""
        // An empty shared element name and position -1 are what this path sends, unlike the
        // carousel path, which uses the page position.
        val posResult = -1

        addFragment(
            ArtDetailDialog().apply {
                arguments = Bundle().apply {
                    putBoolean("IS_SHOW_PROCESS", true)
                    putSerializable("RESULT_DATA", this@HomeFragment.resultData)
                    putString("SHARE_ELEMENT_NAME", sharedElementName)
                    putInt("POSITION_RESULT", posResult)
                }
            }
        )
    }

    override fun onPurchaseStateChanged(purchased: Boolean) {
        // Only a successful purchase changes anything; a false report leaves the flag, the button
        // and any pending generation as they are.
        if (!purchased) return

        activity?.setSubscribed(true)
        binding.btnPro.visibility = View.GONE
        if (pendingGenerate) {
            navigateToResult()
        }
    }

    private fun showSubscribeDialog() {
        SubscribeFragment().apply {
            planListener = this@HomeFragment
        }.show(parentFragmentManager, SubscribeFragment::class.java.simpleName)
    }

    /**
     * Always starts a new load and replaces the field when it finishes, unlike the rewarded
     * loader.
     */
    fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            requireContext(),
            getString(R.string.interstitial_id),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                }
            }
        )
    }

    fun loadRewardedAd() {
        // Skips loading while an ad is already held, so calling it again does not replace an
        // unused ad.
        if (rewardedAd == null) {
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(
                requireContext(),
                getString(R.string.reward_id),
                adRequest,
                object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedAd) {
                        rewardedAd = ad
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        rewardedAd = null
                    }
                }
            )
        }
    }

    /**
     * Shows the length against 500, for example 42 characters gives "42/500"; the value is only
     * displayed, not enforced here.
     */
    fun updateCharCount() {
        val maxPrompt = 500
        val promptLength = binding.edtGenerate.text.toString().length
        "$promptLength/$maxPrompt".also { binding.tvLengthValue.text = it }
    }
}
