package com.norridor.aiphotogenerator.ui.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import com.norridor.aiphotogenerator.model.DiscoverData
import billing.c_2
import billing.f_2
import billing.i_2
import billing.j_2
import billing.l_2

class HomeViewModel(application: Application) : AndroidViewModel(application),
    l_2, j_2 {

    /**
     * Registered as listener for both purchase updates and product details.
     */
    val billingClient = c_2(true, application, this)

    override fun onCleared() {
        billingClient.b()
    }

    private val listFeed by lazy { MutableLiveData<List<DiscoverData>>() }
    val listPurchases by lazy { MutableLiveData<List<Purchase>>() }
    val listSubscribed by lazy { MutableLiveData<List<Purchase>>() }
    val listPurchasesInApp by lazy { MutableLiveData<List<Purchase>>() }
    val listPurchasesSubs by lazy { MutableLiveData<List<Purchase>>() }


    override fun a(p0: f_2, purchases: List<Purchase>?) {

    }

    val productDetails by lazy { MutableLiveData<List<i_2>>() }
    val subscribeDetails by lazy { MutableLiveData<List<i_2>>() }

    /**
     * Only the first entry's type is checked, so a mixed list goes wholly to one target; an empty
     * or unknown-typed list posts nothing.
     */
    override fun b(
        billingResult: f_2,
        list: ArrayList<i_2>
    ) {
        // Response code 0 is success; the first entry's product type picks the target list
        if (billingResult.a == 0) {
            when {
                list.firstOrNull()?.d == "inapp" -> {
                    // postValue allows this callback to come off the main thread; the copy keeps
                    // observers from seeing later changes to the passed list.
                    productDetails.postValue(list.toList())
                }
                list.firstOrNull()?.d == "subs" -> {
                    subscribeDetails.postValue(list.toList())
                }
                else -> { }
            }
        }
    }
}
