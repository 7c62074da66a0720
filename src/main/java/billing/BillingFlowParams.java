/*
 * Mutable holder for a billing flow's inputs: items, optional account and profile ids, flags and
 * optional subscription-update data. ProductDetailsParams copies the product and offer token from
 * its builder when it is constructed, so later edits to the builder do not reach it.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzu;

import java.util.ArrayList;

public final class BillingFlowParams {
    public ArrayList skuDetailsList;
    public String accountId;
    public boolean vrPurchase;
    public String profileId;
    public zzu productList;
    public boolean isOfferPersonalized;
    public SubscriptionUpdateParams subscriptionUpdate;

    public static final class SubscriptionUpdateParams {
        public String oldPurchaseToken;
        /**
         * Stays 0 unless a caller sets a replacement mode.
         */
        public int replacementMode = 0;
    }

    public static final class ProductDetailsParams {
        public final ProductDetails productDetails;
        public final String offerToken;

        public ProductDetailsParams(ProductDetailsParamsBuilder productDetailsParamsBuilder) {
            this.productDetails = productDetailsParamsBuilder.productDetails;
            this.offerToken = productDetailsParamsBuilder.offerToken;
        }

        public static final class ProductDetailsParamsBuilder {
            public ProductDetails productDetails;
            public String offerToken;
        }
    }
}
