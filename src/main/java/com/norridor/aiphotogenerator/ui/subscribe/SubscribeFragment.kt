/*
 * Shows the two plans, keeps the radio buttons and selectedType in step, and on Continue queries
 * product details for the chosen plan before launching the billing flow with the first result. The
 * fragment is also the client's purchases listener, so onPurchasesUpdated ends the loading state
 * that buySelectedPlan started and reports the outcome to planListener. The billing client lives
 * from onViewCreated until onDestroyView.
 */
package com.norridor.aiphotogenerator.ui.subscribe

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.PlanCheckedListener
import billing.BillingClient
import billing.BillingClientListener
import billing.BillingFlowParams
import billing.BillingResult
import billing.ProductDetails
import billing.PurchasesListener
import billing.QueryProductDetailsParams
import callbacks.LoadingListener
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zzu
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norridor.aiphotogenerator.utils.setDebouncedClickListener
import databinding.FragmentSubscribeBinding
import extensions.setSubscribed

/**
 * The Pro sheet: a weekly subscription or a lifetime purchase, priced from what Home cached in the
 * activity's preferences. Continue buys the chosen plan through the billing client; the answer
 * reaches [planListener].
 */
class SubscribeFragment : BottomSheetDialogFragment(), PurchasesListener {
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSubscribeBinding
    /**
     * Null before onViewCreated and after onDestroyView; buySelectedPlan returns early while it is
     * null.
     */
    private var billingClient: BillingClient? = null

    /**
     * Every call goes through ?., so with no listener set, the loading and purchase events are
     * dropped.
     */
    var planListener: LoadingListener? = null
    /**
     * buySelectedPlan reads this to choose both the product id and the product type.
     */
    var selectedType: SubscribeType = SubscribeType.WEEKLY

    companion object {
        /**
         * Passed to updateSelection at startup, so the weekly plan starts checked.
         */
        const val DEFAULT_TAB = 0

        @JvmField
        var initFlag: Int = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSubscribeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing cached price falls back to an empty string, which leaves the price text blank.
        val prefs = requireActivity().getPreferences(Context.MODE_PRIVATE)
        binding.tvPriceWeekly.text = prefs.getString("PRICE_WEEKLY", "")
        binding.tvPriceLifetime.text = prefs.getString("PRICE_LIFETIME", "")

        // Runs before any checked listener is attached, so this initial check does not change
        // selectedType.
        updateSelection(DEFAULT_TAB)
        // Unchecking a button also fires this listener, so only the checked side acts.
        binding.rbWeekly.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedType = SubscribeType.WEEKLY
                // Rechecking rbWeekly inside its own listener is a no-op, because CompoundButton
                // notifies only when the state changes; this call just unchecks the lifetime
                // button.
                updateSelection(0)
            }
        }
        binding.rbLifetime.setOnCheckedChangeListener(PlanCheckedListener(this, 1))

        billingClient = BillingClient(true, requireContext(), this).apply {
            startConnection(object : BillingClientListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {}
                override fun onBillingServiceDisconnected() {}
            })
        }

        // A second tap within 500 ms is ignored, so a double tap cannot start two purchase flows.
        binding.btnClose.setDebouncedClickListener { dismiss() }
        binding.btnContinue.setDebouncedClickListener { buySelectedPlan() }
    }

    /** Checks the plan at [index] (0 weekly, 1 lifetime) and unchecks the other. */
    fun updateSelection(index: Int) {
        // Any index other than 0 or 1 leaves both plans unchecked.
        binding.rbWeekly.isChecked = index == 0
        binding.rbLifetime.isChecked = index == 1
    }

    private fun buySelectedPlan() {
        val client = billingClient ?: return
        val weekly = selectedType == SubscribeType.WEEKLY
        val product = QueryProductDetailsParams.Product.Builder().apply {
            productId = if (weekly) "com.norridor.dreamai" else "com.norridor.dreamai.lifetime"
            // Weekly is queried as a subscription ("subs"); lifetime is queried as a one-time
            // product ("inapp").
            productType = if (weekly) "subs" else "inapp"
        }.build()
        // Turned on before the asynchronous query; each failure path in the callback turns it off
        // again.
        planListener?.setLoading(true)
        val params = QueryProductDetailsParams(QueryProductDetailsParams.Builder().setProductList(listOf(product)))
        client.queryProductDetailsAsync(params) { billingResult, detailsList ->
            val details = detailsList.firstOrNull()
            // A response code of 0 means OK in Play Billing. The isAdded check matters because
            // requireActivity throws once the fragment has been detached.
            if (billingResult.responseCode != 0 || details == null || !isAdded) {
                planListener?.setLoading(false)
                return@queryProductDetailsAsync
            }
            // Loading stays on after launch until onPurchasesUpdated turns it off.
            client.launchBillingFlow(requireActivity(), flowParams(details))
        }
    }

    private fun flowParams(details: ProductDetails): BillingFlowParams {
        val item = BillingFlowParams.ProductDetailsParams.ProductDetailsParamsBuilder().apply {
            productDetails = details
            // For the lifetime product there is no subscription offer list, so the offer token is
            // null.
            offerToken = details.subscriptionOfferDetails?.firstOrNull()?.offerToken
        }
        return BillingFlowParams().apply {
            productList = zzu(listOf(BillingFlowParams.ProductDetailsParams(item)))
        }
    }

    /** The flow's answer: an owned purchase unlocks the app; anything else (unpaid, cancelled) does not. */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Cleared first, whatever the result.
        planListener?.setLoading(false)
        // Success needs code 0 and at least one purchase; a null or empty list counts as not
        // purchased.
        if (billingResult.responseCode == 0 && !purchases.isNullOrEmpty()) {
            activity?.setSubscribed(true)
            planListener?.onPurchaseStateChanged(true)
            // The isAdded check avoids dismissing after the sheet has already been detached.
            if (isAdded) dismiss()
        } else {
            planListener?.onPurchaseStateChanged(false)
        }
    }

    override fun onDestroyView() {
        billingClient?.endConnection()
        // Nulled after ending the connection, so a later Continue tap returns without using the
        // closed client.
        billingClient = null
        super.onDestroyView()
    }
}
