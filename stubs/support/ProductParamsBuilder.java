// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams.Builder.
package support;

import billing.ProductDetails;
import billing.ProductDetailsParams;

public final class ProductParamsBuilder {
    public ProductDetails productDetails;
    public String offerToken;

    /**
     * Builds without checks, so null product details pass here, while Play Billing's build
     * requires them.
     */
    public ProductDetailsParams build() {
        return new ProductDetailsParams(productDetails, offerToken);
    }
}
