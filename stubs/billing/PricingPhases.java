// Stand-in for Play Billing's ProductDetails.PricingPhases: the phases of a subscription offer.
package billing;

import java.util.List;

public final class PricingPhases {
    public final List<PricePhase> phaseList;

    public PricingPhases(List<PricePhase> phaseList) {
        this.phaseList = phaseList;
    }
}
