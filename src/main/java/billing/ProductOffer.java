/*
 * Reads a product id, product type and optional offer token from a JSON object. equals, hashCode
 * and toString all work over exactly those three fields, giving the offer value semantics.
 */
package billing;

import androidx.annotation.Nullable;

import java.util.Objects;

import org.json.JSONObject;

public final class ProductOffer {
    public final String productId;
    public final String productType;
    @Nullable
    public final String offerToken;

    public ProductOffer(JSONObject jSONObject) {
        // optString returns an empty string for a missing key, so productId and productType are
        // never null and equals can call equals on them directly.
        this.productId = jSONObject.optString("productId");
        this.productType = jSONObject.optString("productType");
        String optString = jSONObject.optString("offerToken");
        // An empty or missing token becomes null, so an object with "offerToken": "" equals one
        // without the key. Objects.equals and Objects.hash cope with the null, and toString prints
        // it as null.
        this.offerToken = true != optString.isEmpty() ? optString : null;
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductOffer)) {
            return false;
        }
        ProductOffer productOffer = (ProductOffer) obj;
        return this.productId.equals(productOffer.productId) && this.productType.equals(productOffer.productType) && Objects.equals(this.offerToken, productOffer.offerToken);
    }

    public final int hashCode() {
        return Objects.hash(this.productId, this.productType, this.offerToken);
    }

    public final String toString() {
        return String.format("{id: %s, type: %s, offer token: %s}", this.productId, this.productType, this.offerToken);
    }
}
