// Stand-in for Play Billing's ProductDetails: a catalogue product with its offers. A subscription
// has subscriptionOffers and no one-time offer; a one-time product has the reverse.
package billing;

import java.util.List;

public final class ProductDetails {
    public final String productId;
    public final String productType;
    public final List<PricingOffer> subscriptionOffers;
    private final OneTimePurchaseOffer oneTimePurchaseOffer;

    public ProductDetails(String productId, String productType, List<PricingOffer> subscriptionOffers,
            OneTimePurchaseOffer oneTimePurchaseOffer) {
        this.productId = productId;
        this.productType = productType;
        this.subscriptionOffers = subscriptionOffers;
        this.oneTimePurchaseOffer = oneTimePurchaseOffer;
    }

    public OneTimePurchaseOffer getOneTimePurchaseOffer() {
        return oneTimePurchaseOffer;
    }
}
