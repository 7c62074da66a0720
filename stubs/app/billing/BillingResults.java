/* Stand-in for Play Billing (not served by Maven Central): the library's internal BillingResult constants. */
package billing;

public final class BillingResults {
    public static final BillingResult OK = of(0, "");
    public static final BillingResult USER_CANCELED = of(1, "Stand-in: the purchase flow answers unpaid.");
    public static final BillingResult SERVICE_TIMEOUT = of(-3, "Timeout communicating with service.");
    public static final BillingResult SERVICE_DISCONNECTED = of(-1, "Service not connected.");
    public static final BillingResult DEVELOPER_ERROR = of(5, "Invalid product type.");
    public static final BillingResult ERROR = of(6, "An internal error occurred.");

    private static BillingResult of(int responseCode, String debugMessage) {
        BillingResult.BillingResultBuilder builder = BillingResult.newBuilder();
        builder.responseCode = responseCode;
        builder.debugMessage = debugMessage;
        return builder.build();
    }
}
