// Stand-in for Play Billing's ProductDetails.PricingPhase: one phase of a subscription offer.
package billing;

public final class PricePhase {
    public final String formattedPrice;

    public PricePhase(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }
}
