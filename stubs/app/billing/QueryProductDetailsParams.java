/* Stand-in for Play Billing (not served by Maven Central): QueryProductDetailsParams. */
package billing;

import java.util.List;

public final class QueryProductDetailsParams {
    public final List<Product> productList;

    public QueryProductDetailsParams(Builder builder) {
        this.productList = builder.productList;
    }

    public static final class Builder {
        private List<Product> productList;

        public Builder setProductList(List<Product> productList) {
            this.productList = productList;
            return this;
        }
    }

    public static final class Product {
        public final String productId;
        public final String productType;

        Product(Builder builder) {
            this.productId = builder.productId;
            this.productType = builder.productType;
        }

        public static final class Builder {
            public String productId;
            public String productType;

            /**
             * Accepts a null id or type, while the library's Product builder throws when either is
             * missing.
             */
            public Product build() {
                return new Product(this);
            }
        }
    }
}
