/*
 * Reacts to the outcome of a billing-client connection attempt. On success it queries the user's
 * existing one-time and subscription purchases into the view model's LiveData lists. It then asks
 * for product details of one subscription and one one-time product, with the view model as the
 * details listener. On disconnection it may start one more connection with a new listener whose
 * retry flag is false, so a second disconnect does not reconnect again. Each purchase query
 * reports to its listener on every path: client not ready, empty product type, or a null from
 * executeAsync.
 */
package home;

import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;
import com.norridor.aiphotogenerator.ui.home.HomeViewModel;

import billing.BillingClient;
import billing.BillingClientListener;
import billing.BillingResult;
import billing.BillingResults;
import billing.PurchasesResponseListener;
import billing.PurchasesTimeoutRunnable;
import billing.QueryProductDetailsParams;
import billing.QueryPurchasesParams;
import billing.QueryPurchasesTask;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class BillingSetupListener implements BillingClientListener {
    /**
     * When true, a disconnect triggers one reconnect; the replacement listener is built with
     * false, capping reconnects at one per chain.
     */
    public final boolean retry;
    public final HomeViewModel viewModel;

    public BillingSetupListener(HomeViewModel homeViewModel, boolean retry) {
        this.viewModel = homeViewModel;
        this.retry = retry;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Response code 0 is the success code; any other result sends no queries at all.
        if (billingResult.responseCode == 0) {
            HomeViewModel homeViewModel = this.viewModel;
            // Purchase queries run only if the client reports ready, but the product-details
            // queries after this block run either way.
            if (homeViewModel.billingClient.isReady()) {
                BillingClient billingClient = homeViewModel.billingClient;
                QueryPurchasesParams params = new QueryPurchasesParams();
                params.productType = "inapp";
                String productType = params.productType;
                // The callback posts rather than sets, so it may run on any thread; the result
                // code is ignored, so error paths also post the zzu.zzl() list.
                PurchasesResponseListener listener = (result, purchases) -> homeViewModel.getListPurchases().postValue(purchases);
                billingClient.getClass();
                BillingResult billingResult2;
                // Not ready gives SERVICE_DISCONNECTED and an empty product type gives
                // DEVELOPER_ERROR; either is reported to the listener at once.
                if (!billingClient.isReady()) {
                    billingResult2 = BillingResults.SERVICE_DISCONNECTED;
                    listener.onQueryPurchasesResponse(billingResult2, zzu.zzl());
                } else if (TextUtils.isEmpty(productType)) {
                    zzb.zzo("BillingClient", "Please provide a valid product type.");
                    billingResult2 = BillingResults.DEVELOPER_ERROR;
                    listener.onQueryPurchasesResponse(billingResult2, zzu.zzl());
                } else if (billingClient.executeAsync(new QueryPurchasesTask(billingClient, productType, listener), 30000L,
                        new PurchasesTimeoutRunnable(listener, 1), billingClient.getUiHandler()) == null) {
                    // A null from executeAsync sends the client's connection result to the
                    // listener; otherwise QueryPurchasesTask answers later, with
                    // PurchasesTimeoutRunnable set for a 30000 ms limit on the UI handler.
                    billingResult2 = billingClient.getConnectionResult();
                    listener.onQueryPurchasesResponse(billingResult2, zzu.zzl());
                }
                // Same sequence for subscriptions, feeding getListSubscribed instead of
                // getListPurchases.
                BillingClient billingClient2 = homeViewModel.billingClient;
                QueryPurchasesParams params2 = new QueryPurchasesParams();
                params2.productType = "subs";
                String productType2 = params2.productType;
                PurchasesResponseListener listener2 = (result, purchases) -> homeViewModel.getListSubscribed().postValue(purchases);
                billingClient2.getClass();
                BillingResult billingResult3;
                if (!billingClient2.isReady()) {
                    billingResult3 = BillingResults.SERVICE_DISCONNECTED;
                    listener2.onQueryPurchasesResponse(billingResult3, zzu.zzl());
                } else if (TextUtils.isEmpty(productType2)) {
                    zzb.zzo("BillingClient", "Please provide a valid product type.");
                    billingResult3 = BillingResults.DEVELOPER_ERROR;
                    listener2.onQueryPurchasesResponse(billingResult3, zzu.zzl());
                } else if (billingClient2.executeAsync(new QueryPurchasesTask(billingClient2, productType2, listener2), 30000L,
                        new PurchasesTimeoutRunnable(listener2, 1), billingClient2.getUiHandler()) == null) {
                    billingResult3 = billingClient2.getConnectionResult();
                    listener2.onQueryPurchasesResponse(billingResult3, zzu.zzl());
                }
            }
            HomeViewModel homeViewModel2 = this.viewModel;
            homeViewModel2.getClass();
            QueryProductDetailsParams.Builder queryBuilder = new QueryProductDetailsParams.Builder();
            QueryProductDetailsParams.Builder queryBuilder2 = new QueryProductDetailsParams.Builder();
            // productList feeds the one-time query and productList2 the subscription query, so
            // each query carries a single product type.
            ArrayList productList = new ArrayList();
            ArrayList productList2 = new ArrayList();
            QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder();
            productBuilder.productId = "com.norridor.dreamai";
            productBuilder.productType = "subs";
            productList2.add(productBuilder.build());
            QueryProductDetailsParams.Product.Builder productBuilder2 = new QueryProductDetailsParams.Product.Builder();
            productBuilder2.productId = "com.norridor.dreamai.lifetime";
            productBuilder2.productType = "inapp";
            productList.add(productBuilder2.build());
            queryBuilder.setProductList(productList);
            BillingClient billingClient3 = homeViewModel2.billingClient;
            QueryProductDetailsParams queryProductDetailsParams = new QueryProductDetailsParams(queryBuilder);
            // The view model is the listener for both calls, so it receives one response per
            // query.
            billingClient3.queryProductDetailsAsync(queryProductDetailsParams, homeViewModel2);
            queryBuilder2.setProductList(productList2);
            BillingClient billingClient4 = homeViewModel2.billingClient;
            QueryProductDetailsParams queryProductDetailsParams2 = new QueryProductDetailsParams(queryBuilder2);
            billingClient4.queryProductDetailsAsync(queryProductDetailsParams2, homeViewModel2);
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // Only a listener built with retry true reconnects; the one it creates has retry false.
        if (this.retry) {
            HomeViewModel homeViewModel = this.viewModel;
            BillingClientListener listener = new BillingSetupListener(homeViewModel, false);
            homeViewModel.billingClient.startConnection(listener);
        }
    }
}
