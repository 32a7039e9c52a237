// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails: one subscription offer.
package billing;

public final class PricingOffer {
    public final String offerToken;
    public final PricingPhases pricingPhases;

    public PricingOffer(String offerToken, PricingPhases pricingPhases) {
        this.offerToken = offerToken;
        this.pricingPhases = pricingPhases;
    }
}
