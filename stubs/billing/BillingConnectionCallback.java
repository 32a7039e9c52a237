// Stand-in for Play Billing's BillingClientStateListener: told the result of startConnection.
package billing;

public interface BillingConnectionCallback {
    void retryConnection();

    void handleBillingResult(BillingResult billingResult);
}
