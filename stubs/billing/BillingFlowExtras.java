// Stand-in for the extra purchase-flow settings of Play Billing's BillingFlowParams.
package billing;

public final class BillingFlowExtras {
    public boolean offerPersonalized;
}
