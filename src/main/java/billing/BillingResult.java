/*
 * Pairs a response code with a debug message. build copies both builder fields into a new object
 * each time, so one builder can yield several independent results.
 */
package billing;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.play_billing.zzb;

public final class BillingResult {
    public int responseCode;
    public String debugMessage;

    @NonNull
    public final String toString() {
        // The code is shown through zzb.zzl rather than as a raw int.
        return "Response Code: " + zzb.zzl(this.responseCode) + ", Debug Message: " + this.debugMessage;
    }

    @NonNull
    public static BillingResultBuilder newBuilder() {
        return new BillingResultBuilder();
    }

    public static final class BillingResultBuilder {
        public int responseCode;
        /**
         * Defaults to empty so a built result has a non-null message unless one is explicitly set
         * to null.
         */
        public String debugMessage = "";

        @NonNull
        public final BillingResult build() {
            BillingResult billingResult = new BillingResult();
            billingResult.responseCode = responseCode;
            billingResult.debugMessage = debugMessage;
            return billingResult;
        }
    }
}
