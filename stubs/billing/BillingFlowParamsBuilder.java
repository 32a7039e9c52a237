// Stand-in for Play Billing's BillingFlowParams.Builder.
package billing;

import java.util.List;

public final class BillingFlowParamsBuilder {
    public BillingFlowExtras extras;
    public List<ProductDetailsParams> productDetailsParamsList;

    /**
     * No check here, unlike Play Billing, which throws on an empty product list.
     */
    public BillingFlowParams build() {
        return new BillingFlowParams(extras, productDetailsParamsList);
    }
}
