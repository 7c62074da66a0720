/* Stand-in for Play Billing (not served by Maven Central): the client. It connects, answers product
 * details for the ids asked for, owns no purchase, and answers every purchase flow unpaid
 * (USER_CANCELED, no purchases). Only a test's own call (makeOwnedForTest) makes a purchase owned. */
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class BillingClient {
    private static final Map<String, String> ownedForTest = new LinkedHashMap<>();
    private static boolean loseNextConnection;

    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final PurchasesListener purchasesListener;
    private boolean ready;

    public BillingClient(boolean enablePendingPurchases, Context context, PurchasesListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** Answers the listener on the main looper: set up OK, or, once after loseNextConnectionForTest, disconnected. */
    public void startConnection(BillingClientListener listener) {
        boolean lost = loseNextConnection;
        loseNextConnection = false;
        ready = !lost;
        // Answers without binding any service, unlike Play Billing, which connects to the Play
        // Store first.
        uiHandler.post(() -> {
            if (lost) listener.onBillingServiceDisconnected();
            else listener.onBillingSetupFinished(BillingResults.OK);
        });
    }

    public void endConnection() { ready = false; }

    public boolean isReady() { return ready; }

    public Handler getUiHandler() { return uiHandler; }

    /** The result a call gets when it could not be scheduled. */
    public BillingResult getConnectionResult() {
        return ready ? BillingResults.ERROR : BillingResults.SERVICE_DISCONNECTED;
    }

    /** Runs the task on the main looper; onTimeout runs on the handler if it is not done in time. */
    public Future<?> executeAsync(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<?> future = new FutureTask<>(task);
        // The task runs on the main looper, unlike Play Billing, which runs it on a background
        // thread.
        uiHandler.post(future);
        handler.postDelayed(() -> {
            if (!future.isDone()) { future.cancel(true); onTimeout.run(); }
        }, timeoutMillis);
        return future;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        uiHandler.post(() -> listener.onProductDetailsResponse(BillingResults.OK, details));
    }

    /** Unpaid: the purchases listener gets USER_CANCELED and no purchases. */
    /** Answers unpaid (cancelled), unless a test's own call made the product owned. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        ProductDetails product = ((BillingFlowParams.ProductDetailsParams) params.productList.get(0)).productDetails;
        // No purchase screen is shown on the activity, unlike Play Billing.
        uiHandler.post(() -> {
            List<Purchase> owned = new ArrayList<>();
            try {
                for (Purchase purchase : ownedPurchases(product.getProductType())) {
                    if (purchase.getProducts().contains(product.getProductId())) owned.add(purchase);
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            if (owned.isEmpty()) purchasesListener.onPurchasesUpdated(BillingResults.USER_CANCELED, null);
            else purchasesListener.onPurchasesUpdated(BillingResults.OK, owned);
        });
        return BillingResults.OK;
    }

    List<Purchase> ownedPurchases(String productType) throws JSONException {
        List<Purchase> purchases = new ArrayList<>();
        for (Map.Entry<String, String> owned : ownedForTest.entrySet()) {
            if (owned.getValue().equals(productType)) {
                purchases.add(new Purchase("{\"productId\":\"" + owned.getKey() + "\",\"purchaseState\":0}", ""));
            }
        }
        return purchases;
    }

    /** Tests only: from now on, queries of productType's purchases list productId as owned. */
    public static void makeOwnedForTest(String productId, String productType) { ownedForTest.put(productId, productType); }

    /** Tests only: the next startConnection reports a lost connection instead of setting up. */
    public static void loseNextConnectionForTest() { loseNextConnection = true; }

    /** Tests only: back to owning nothing, with a normal next connection. */
    public static void resetForTest() {
        ownedForTest.clear();
        loseNextConnection = false;
    }
}
