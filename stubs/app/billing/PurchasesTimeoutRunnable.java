/* Stand-in for Play Billing (not served by Maven Central): what queryPurchasesAsync runs when its task times out. */
package billing;

import com.google.android.gms.internal.play_billing.zzu;

public final class PurchasesTimeoutRunnable implements Runnable {
    private final PurchasesResponseListener listener;

    /** kind: which library call timed out; 1 is the purchases query, the only one used. */
    public PurchasesTimeoutRunnable(PurchasesResponseListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onQueryPurchasesResponse(BillingResults.SERVICE_TIMEOUT, zzu.zzl());
    }
}
