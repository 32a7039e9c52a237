// Stand-in for the Play Store side of Play Billing: the product catalogue and the one account's
// purchases, shared by every BillingClient. Unpaid by default; only a test's own calls
// (setAcceptPurchases, own, reset) make a flow succeed or a product owned.
package billing;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class PlayStore {
    // productId, productType, offer token, formatted price
    private static final String[][] CATALOGUE = {
            {"remove_ads_1_week", "subs", "offer-remove-ads-1-week", "$0.99"},
            {"remove_ads_1_month", "subs", "offer-remove-ads-1-month", "$2.49"},
            {"remove_ads_3_months", "subs", "offer-remove-ads-3-months", "$5.99"},
            {"remove_ads_1_year", "subs", "offer-remove-ads-1-year", "$17.99"},
            {"remove_ads", "inapp", "offer-remove-ads", "$24.99"},
    };

    // productId -> purchase JSON fields, one purchase per product
    private static final Map<String, Map<String, Object>> owned = new LinkedHashMap<>();
    private static boolean acceptPurchases;
    private static int tokenCount;

    private PlayStore() {
    }

    /** Test hook: whether purchase flows are accepted (true) or cancelled by the user (false). */
    public static synchronized void setAcceptPurchases(boolean accept) {
        acceptPurchases = accept;
    }

    /** Test hook: makes a catalogue product owned (purchased, not yet acknowledged). */
    public static synchronized void own(String productId) {
        if (typeOf(productId) == null) {
            throw new IllegalArgumentException("Unknown product: " + productId);
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("productId", productId);
        json.put("purchaseToken", "token-" + (++tokenCount));
        json.put("purchaseState", 1);
        json.put("acknowledged", false);
        owned.put(productId, json);
    }

    /** Test hook: an empty account that cancels every purchase flow. */
    public static synchronized void reset() {
        owned.clear();
        acceptPurchases = false;
        tokenCount = 0;
    }

    /** The owned purchases of productType ("subs" or "inapp"), as snapshots. */
    public static synchronized List<Purchase> purchases(String productType) {
        List<Purchase> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : owned.entrySet()) {
            if (productType.equals(typeOf(entry.getKey()))) {
                result.add(new Purchase(new JSONObject(entry.getValue())));
            }
        }
        return result;
    }

    static synchronized boolean acceptsPurchases() {
        return acceptPurchases;
    }

    /** Marks the purchase with this token acknowledged; false if no owned purchase has it. */
    static synchronized boolean acknowledge(String purchaseToken) {
        for (Map<String, Object> json : owned.values()) {
            if (json.get("purchaseToken").equals(purchaseToken)) {
                json.put("acknowledged", true);
                return true;
            }
        }
        return false;
    }

    /** The catalogue product with this id and type, or null. */
    static ProductDetails findProduct(String productId, String productType) {
        for (String[] row : CATALOGUE) {
            if (row[0].equals(productId) && row[1].equals(productType)) {
                if (productType.equals("subs")) {
                    List<PricePhase> phases = List.of(new PricePhase(row[3]));
                    return new ProductDetails(productId, productType,
                            List.of(new PricingOffer(row[2], new PricingPhases(phases))), null);
                }
                return new ProductDetails(productId, productType, null, new OneTimePurchaseOffer(row[2], row[3]));
            }
        }
        return null;
    }

    private static String typeOf(String productId) {
        for (String[] row : CATALOGUE) {
            if (row[0].equals(productId)) {
                return row[1];
            }
        }
        return null;
    }
}
