// Stand-in for Play Billing's BillingFlowParams: what launchBillingFlow buys.
package billing;

import java.util.List;

public final class BillingFlowParams {
    public final BillingFlowExtras extras;
    public final List<ProductDetailsParams> productDetailsParamsList;

    /**
     * Empty list accepted; Play Billing's build() throws.
     */
    public BillingFlowParams(BillingFlowExtras extras, List<ProductDetailsParams> productDetailsParamsList) {
        this.extras = extras;
        this.productDetailsParamsList = productDetailsParamsList;
    }
}
