/*
 * Holds the home screen's billing client and LiveData for purchases and product details. This view
 * model is both the purchases listener and the product details listener. Product details responses
 * are sorted by product type into productDetails or subscribeDetails, and observers read those
 * lists. The connection ends in onCleared.
 */
package com.norridor.aiphotogenerator.ui.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import com.norridor.aiphotogenerator.model.DiscoverData
import billing.BillingClient
import billing.BillingResult
import billing.ProductDetails
import billing.ProductDetailsResponseListener
import billing.PurchasesListener

class HomeViewModel(application: Application) : AndroidViewModel(application),
    PurchasesListener, ProductDetailsResponseListener {

    @JvmField
    val billingClient = BillingClient(true, application, this)

    override fun onCleared() {
        billingClient.endConnection()
    }

    private val listFeed by lazy { MutableLiveData<List<DiscoverData>>() }
    val listPurchases by lazy { MutableLiveData<List<Purchase>>() }
    val listSubscribed by lazy { MutableLiveData<List<Purchase>>() }
    val listPurchasesInApp by lazy { MutableLiveData<List<Purchase>>() }
    val listPurchasesSubs by lazy { MutableLiveData<List<Purchase>>() }


    override fun onPurchasesUpdated(p0: BillingResult, purchases: List<Purchase>?) {

    }

    /**
     * Receives in-app product details. subscribeDetails receives subscription details.
     */
    val productDetails by lazy { MutableLiveData<List<ProductDetails>>() }
    val subscribeDetails by lazy { MutableLiveData<List<ProductDetails>>() }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        list: List<ProductDetails>
    ) {
        // Response code 0 is success; the first entry's product type picks the target list
        if (billingResult.responseCode == 0) {
            // The first entry decides the target for the whole list. A list starting with "subs"
            // goes to subscribeDetails. An empty list gives null, so nothing is posted.
            when {
                list.firstOrNull()?.productType == "inapp" -> {
                    // postValue can be called from any thread, and toList posts a copy of the
                    // received list.
                    productDetails.postValue(list.toList())
                }
                list.firstOrNull()?.productType == "subs" -> {
                    subscribeDetails.postValue(list.toList())
                }
                else -> { }
            }
        }
    }
}
