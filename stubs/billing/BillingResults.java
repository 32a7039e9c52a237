// Stand-in for Play Billing's table of shared BillingResult values.
package billing;

public final class BillingResults {
    public static final BillingResult serviceDisconnected =
            new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult initialResult = new BillingResult(6, "No result yet.");
    public static final BillingResult ok = new BillingResult(0, "");
    public static final BillingResult featureNotSupported =
            new BillingResult(-2, "Feature is not supported.");

    private BillingResults() {
    }
}
