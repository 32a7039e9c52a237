// Stand-in for Play Billing's PurchasesResponseListener: gets the owned purchases of one type.
package billing;

import java.util.List;

public interface PurchaseListListener {
    void onPurchasesResult(List purchases);
}
