/* Stand-in for Play Billing (not served by Maven Central): the task queryPurchasesAsync runs; it answers the purchases the client owns of one type. */
package billing;

import java.util.concurrent.Callable;

public final class QueryPurchasesTask implements Callable<Void> {
    private final BillingClient client;
    private final String productType;
    private final PurchasesResponseListener listener;

    public QueryPurchasesTask(BillingClient client, String productType, PurchasesResponseListener listener) {
        this.client = client;
        this.productType = productType;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        listener.onQueryPurchasesResponse(BillingResults.OK, client.ownedPurchases(productType));
        return null;
    }
}
