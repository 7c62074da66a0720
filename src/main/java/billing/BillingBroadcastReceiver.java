/*
 * Turns billing broadcasts into calls on the PurchasesListener given at construction. A broadcast
 * without extras becomes BillingResults.ERROR with a null list. Otherwise a BillingResult is built
 * from the intent, and the intent action picks one of two branches: purchase updates or
 * alternative billing. Broadcasts with any other action are ignored.
 * BillingBroadcastManager.unregister reads and clears isRegistered.
 */
package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;

import java.util.List;

public final class BillingBroadcastReceiver extends BroadcastReceiver {
    public final PurchasesListener listener;
    public final BillingBroadcastManager manager;
    public boolean isRegistered;

    public BillingBroadcastReceiver(BillingBroadcastManager billingBroadcastManager, PurchasesListener purchasesListener) {
        this.manager = billingBroadcastManager;
        this.listener = purchasesListener;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // A missing extras bundle is still reported to the listener, if there is one, as an error
        // with no purchases.
        if (extras == null) {
            zzb.zzo("BillingBroadcastManager", "Bundle is null.");
            PurchasesListener purchasesListener = this.listener;
            if (purchasesListener != null) {
                purchasesListener.onPurchasesUpdated(BillingResults.ERROR, null);
                return;
            }
            return;
        }
        BillingResult billingResult = zzb.zzi(intent, "BillingBroadcastManager");
        String action = intent.getAction();
        if (action.equals("com.android.vending.billing.PURCHASES_UPDATED")) {
            // Purchases marked IS_FIRST_PARTY_PURCHASE are not forwarded, and nothing is forwarded
            // without a listener. An absent flag counts as false.
            if (extras.getBoolean("IS_FIRST_PARTY_PURCHASE", false) || this.listener == null) {
                zzb.zzo("BillingBroadcastManager", "Received purchase and no valid listener registered.");
                return;
            }
            // The list read from the extras goes out with the result built from the same intent.
            List purchases = zzb.zzm(extras);
            this.listener.onPurchasesUpdated(billingResult, purchases);
            return;
        }
        if (action.equals("com.android.vending.billing.ALTERNATIVE_BILLING")) {
            // A nonzero response code forwards that result, and a zero code forwards
            // BillingResults.ERROR. Both branches pass the list from zzu.zzl().
            if (billingResult.responseCode != 0) {
                this.listener.onPurchasesUpdated(billingResult, zzu.zzl());
            } else {
                zzb.zzo("BillingBroadcastManager", "AlternativeBillingListener is null.");
                this.listener.onPurchasesUpdated(BillingResults.ERROR, zzu.zzl());
            }
        }
    }
}
