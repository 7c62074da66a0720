/* Stand-in for Play Billing (not served by Maven Central): ProductDetailsResponseListener. */
package billing;

import androidx.annotation.NonNull;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList);
}
