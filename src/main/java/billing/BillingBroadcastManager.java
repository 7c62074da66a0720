/*
 * Keeps a Context and the BillingBroadcastReceiver it builds for a PurchasesListener. unregister
 * checks the receiver's isRegistered flag and clears it afterwards, so a repeat call never touches
 * the context.
 */
package billing;

import android.content.Context;

import com.google.android.gms.internal.play_billing.zzb;

public final class BillingBroadcastManager {
    public final Context context;
    public final BillingBroadcastReceiver receiver;

    public final void unregister() {
        BillingBroadcastReceiver billingBroadcastReceiver = this.receiver;
        Context context = this.context;
        if (!billingBroadcastReceiver.isRegistered) {
            zzb.zzo("BillingBroadcastManager", "Receiver is not registered.");
            return;
        }
        // A receiver made by this constructor gets this manager as its manager, so this
        // unregisters this.receiver itself.
        context.unregisterReceiver(billingBroadcastReceiver.manager.receiver);
        billingBroadcastReceiver.isRegistered = false;
    }

    public BillingBroadcastManager(Context context, PurchasesListener purchasesListener) {
        this.context = context;
        this.receiver = new BillingBroadcastReceiver(this, purchasesListener);
    }
}
