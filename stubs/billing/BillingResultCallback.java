// Stand-in for Play Billing's PurchasesUpdatedListener: told the result of every purchase flow.
package billing;

public interface BillingResultCallback {
    void onBillingResult(BillingResult billingResult);
}
