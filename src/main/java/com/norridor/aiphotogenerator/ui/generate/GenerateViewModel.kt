/*
 * Holds a billing client for the generate screen, with this view model as its purchases listener.
 * The connection ends in onCleared, so the client lives as long as the view model.
 */
package com.norridor.aiphotogenerator.ui.generate

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import billing.BillingClient
import billing.BillingResult
import billing.PurchasesListener

class GenerateViewModel(application: Application) : AndroidViewModel(application),
    PurchasesListener {
    val billingClient = BillingClient(true, application, this)

    override fun onCleared() {
        billingClient.endConnection()
    }

    /**
     * Lazy, so the LiveData is created on first access.
     */
    private val listPurchasesInApp by lazy { MutableLiveData<List<Purchase>>() }
    private val listPurchasesSubs by lazy { MutableLiveData<List<Purchase>>() }


    override fun onPurchasesUpdated(p0: BillingResult, purchases: List<Purchase>?) {

    }
}
