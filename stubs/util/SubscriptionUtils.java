// Stand-in for the precondition helper that Play Billing bundles, plus the subscription check the
// remove-ads buttons make: it answers from the account's owned subscriptions.
package util;

import billing.PlayStore;

public final class SubscriptionUtils {
    private SubscriptionUtils() {
    }

    public static void checkElementsNotNull(int count, Object[] elements) {
        for (int i = 0; i < count; i++) {
            if (elements[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
    }

    public static boolean isSubscribed() {
        return !PlayStore.purchases("subs").isEmpty();
    }
}
