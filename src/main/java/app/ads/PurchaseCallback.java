/*
 * Receives billing answers for the remove-ads screen, with behavior chosen by mode. For a purchase
 * result (mode 0), it calls connectBilling and shows a toast for response codes 0, 1, 3 and 6; in
 * any other mode, a billing result only calls connectBilling. For product details, mode 2 stores
 * the subscription list and posts a price update for each known subscription ID, while other modes
 * keep the first entry as the one-time product. BillingConnectionListener creates the mode 2 and
 * mode 3 instances.
 */
package app.ads;

import android.widget.Toast;

import com.LorvoTia.Aurebesh.ActivityRemoveAds;
import com.LorvoTia.Aurebesh.R;

import java.util.ArrayList;

import billing.BillingResult;
import billing.BillingResultCallback;
import billing.ProductDetails;
import billing.ProductDetailsCallback;

public final class PurchaseCallback implements BillingResultCallback, ProductDetailsCallback {

    // 0: purchase result, 2: subscription details, 3: in-app details, otherwise: plain refresh
    public final int mode;

    public final ActivityRemoveAds activity;

    public PurchaseCallback(ActivityRemoveAds activity, int callbackType) {
        mode = callbackType;
        this.activity = activity;
    }

    @Override
    public void onBillingResult(BillingResult billingResult) {
        switch (mode) {
            case 0:
                // connectBilling runs before any toast and for every response code, including
                // codes that get no message.
                activity.connectBilling();

                // Codes other than 0, 1, 3 and 6 fall through to the break with no toast, for
                // example code 2 or 7.
                switch (billingResult.responseCode) {
                    case 0: {
                        Toast.makeText(
                                activity,
                                activity.getString(R.string.remove_ads_ads_disabled),
                                Toast.LENGTH_SHORT
                        ).show();
                        return;
                    }

                    case 1: {
                        Toast.makeText(
                                activity,
                                activity.getString(R.string.remove_ads_ads_payment_cancelled),
                                Toast.LENGTH_SHORT
                        ).show();
                        return;
                    }

                    case 3: {
                        Toast.makeText(
                                activity,
                                activity.getString(R.string.remove_ads_ads_payment_problem),
                                Toast.LENGTH_SHORT
                        ).show();
                        return;
                    }

                    case 6: {
                        Toast.makeText(
                                activity,
                                activity.getString(R.string.remove_ads_ads_error),
                                Toast.LENGTH_SHORT
                        ).show();
                        return;
                    }
                }
            break;
            default:
                activity.connectBilling();
                break;
            }
    }

    @Override
    public void onProductDetails(final ArrayList<ProductDetails> productDetailsList) {
        switch (mode) {
            case 2:
                // The full list is stored on the activity before any UI task runs, so it also
                // keeps entries whose IDs match no case below.
                activity.productDetailsList = productDetailsList;
                for (ProductDetails productDetails : productDetailsList) {
                    // Each ID maps to a price slot: week 0, month 1, three months 2, year 3. The
                    // case order differs from the slot order, and unknown IDs are skipped.
                    switch (productDetails.productId) {
                        case "remove_ads_1_month":
                            // Each price update is posted through runOnUiThread, so the views are
                            // changed on the UI thread.
                            activity.runOnUiThread(new ProductPriceUpdater(
                                            activity, productDetails, 1)
                            );
                            break;
                        case "remove_ads_1_week":
                            activity.runOnUiThread(new ProductPriceUpdater(
                                            activity, productDetails, 0)
                            );
                            break;
                        case "remove_ads_1_year":
                            activity.runOnUiThread(new ProductPriceUpdater(
                                            activity, productDetails, 3)
                            );
                            break;
                        case "remove_ads_3_months":
                            activity.runOnUiThread(new ProductPriceUpdater(
                                            activity, productDetails, 2)
                            );
                            break;
                        default:
                            break;
                    }
                }
                break;
            default:
                // Modes other than 2, including the in-app query's mode 3, keep only the first
                // entry. An empty list sets oneTimeProductDetails to null and skips the UI task.
                activity.oneTimeProductDetails = productDetailsList.isEmpty() ? null : productDetailsList.get(0);
                if (activity.oneTimeProductDetails == null)
                    return;

                activity.runOnUiThread(new androidx.activity.ActivityTask(activity, 8));
                break;
        }
    }
}
