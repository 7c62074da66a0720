package com.norridor.aiphotogenerator.ui.generate

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import billing.c_2
import billing.f_2
import billing.l_2

class GenerateViewModel(application: Application) : AndroidViewModel(application),
    l_2 {
    /**
     * The client is built with this view model as its listener, so it must be released in
     * onCleared.
     */
    val billingClient = c_2(true, application, this)

    override fun onCleared() {
        billingClient.b()
    }

    private val listPurchasesInApp by lazy { MutableLiveData<List<Purchase>>() }
    private val listPurchasesSubs by lazy { MutableLiveData<List<Purchase>>() }


    /**
     * Purchase updates are received but ignored here.
     */
    override fun a(p0: f_2, purchases: List<Purchase>?) {

    }
}
