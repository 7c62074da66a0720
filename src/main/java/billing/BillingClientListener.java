/*
 * Callback pair for the outcome of billing setup and for a later loss of the billing service
 * connection.
 */
package billing;

import androidx.annotation.NonNull;

public interface BillingClientListener {
    void onBillingSetupFinished(@NonNull BillingResult billingResult);

    void onBillingServiceDisconnected();
}
