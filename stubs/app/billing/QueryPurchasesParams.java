/* Stand-in for Play Billing (not served by Maven Central): QueryPurchasesParams. */
package billing;

public final class QueryPurchasesParams {
    public String productType;
}
