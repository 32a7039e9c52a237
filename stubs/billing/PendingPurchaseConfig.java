// Stand-in for Play Billing's PendingPurchasesParams: which kinds of pending purchase the app takes.
package billing;

public final class PendingPurchaseConfig {
    public boolean oneTimeProductsSupported;
    public boolean prepaidPlansSupported;
}
