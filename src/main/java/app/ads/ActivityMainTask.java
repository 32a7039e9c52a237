/*
 * Runs one of several ActivityMain jobs, chosen by the id given at construction. Id 0 requests
 * consent info and sets restoreFlag from the device country. Id 1 counts visits and may request an
 * in-app review. Id 2 queries subscription and in-app purchases, id 3 hides the ad container, and
 * any other id refreshes ad visibility. Each job reads and writes fields of the activity directly.
 * Results come back through ConsentAndReviewCallback and PurchaseQueryListener, and
 * PurchaseQueryListener posts ids 4 and 5 of this class back through runOnUiThread.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import androidx.emoji2.text.t_2;

import app.callbacks.ConsentUpdateFailureListener;
import app.review.ReviewClient;
import app.review.ReviewError;
import app.reviewerrors.ReviewErrorCodes;
import app.reviewservice.ServiceConnector;
import app.reviewservice.ServiceTask;
import app.reviewservice.SourceRemovalListener;

import com.LorvoTia.Aurebesh.ActivityMain;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityMainTask implements Runnable {

    private final int taskId;
    private final ActivityMain activity;

    public ActivityMainTask(final ActivityMain activity, final int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final void run() {

        switch (taskId) {

            // The ConsentInformation is stored on the activity before the update is requested,
            // because ConsentDismissListener and InitCompleteListener later read
            // activity.consentInformation. On success ConsentAndReviewCallback loads the form and
            // shows it if one is required; failures go to ConsentUpdateFailureListener.
            case 0: {

                /* Consent for certain countries */
                ConsentRequestParameters consentRequestParameters = new ConsentRequestParameters.Builder()
                        .setTagForUnderAgeOfConsent(false)
                        .build();

                activity.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
                activity.consentInformation.requestConsentInfoUpdate(activity, consentRequestParameters, new ConsentAndReviewCallback(activity, 1), new ConsentUpdateFailureListener(7));

                Set<String> restrictedCountries = Set.of("US", "CA", "GB", "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE",
                        "GR", "HU", "IE", "IT", "LV", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
                        "IS", "LI", "NO", "CH", "AL", "ME", "MK", "RS", "TR", "AD", "BY", "BA", "MD", "MC", "RU",
                        "SM", "UA", "VA", "GL", "JE", "IL", "AU", "NZ", "JP", "KR", "TW", "ZA", "VG", "VI");

                // restoreFlag is true only when the default locale's country code is not in the
                // set, so "US" gives false and "MX" gives true. It depends on the device locale,
                // not on the consent result.
                activity.restoreFlag = !restrictedCountries.contains(Locale.getDefault().getCountry());
                break;
            }
            // The stored count wins over the in-memory one, which is only the fallback when no
            // count is stored yet. The count is incremented and written back on every run of this
            // case.
            case 1: {

                /* Rate Aurébesh Translator */
                activity.viewModel.visits = activity.preferences.getInt("visits", activity.viewModel.visits);
                activity.viewModel.visits++;
                activity.preferences.edit().putInt("visits", activity.viewModel.visits).apply();

                // A review is requested only while locked_rating is unset, from the fourth counted
                // visit on, and only if a review manager exists. A stored 3 becomes 4 here and
                // qualifies. ConsentAndReviewCallback sets locked_rating once the review flow task
                // completes, which stops further requests.
                if (!activity.preferences.getBoolean("locked_rating", false) && activity.viewModel.visits >= 4 && activity.reviewManager != null) {

                    ReviewClient reviewClient = activity.reviewManager.reviewClient;
                    t_2 logger = ReviewClient.logger;
                    logger.f("requestInAppReview (%s)", reviewClient.packageName);

                    Task reviewRequest;
                    // Without a service connector the request fails at once with a ReviewError of
                    // status code -1. The message gets the text and documentation anchor for -1
                    // only if ReviewErrorCodes.messages has that key; otherwise the part after the
                    // colon is empty.
                    if (reviewClient.serviceConnector == null) {

                        if (Log.isLoggable("PlayCore", Log.ERROR)) {
                            Log.e("PlayCore", t_2.g(logger.a,
                                    "Play Store app is either not installed or not the official version", new Object[0]));
                        }

                        HashMap messages = ReviewErrorCodes.messages;
                        Integer errorCode = -1;
                        String message = String.format(Locale.getDefault(), "Review Error(%d): %s", -1,
                                !messages.containsKey(errorCode) ? ""
                                        : (String) messages.get(errorCode)
                                        + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                                        + ReviewErrorCodes.docAnchors.get(errorCode) + ")");
                        reviewRequest = Tasks.forException(new ReviewError(new Status(-1, message)));

                    } else {

                        TaskCompletionSource source = new TaskCompletionSource<>();
                        ServiceConnector connector = reviewClient.serviceConnector;
                        ServiceTask request = new ServiceTask(reviewClient, source, source, 2);

                        // The source is added to pendingSources under the connector lock, and
                        // SourceRemovalListener is attached so it is handed back for removal when
                        // its task completes.
                        synchronized (connector.lock) {
                            connector.pendingSources.add(source);
                            source.getTask().addOnCompleteListener(new SourceRemovalListener(connector, source));
                        }

                        synchronized (connector.lock) {
                            // getAndIncrement returns the count from before this call, so the
                            // debug line is logged whenever an earlier connection was already
                            // counted. The count grows on every request.
                            if (connector.connectionCount.getAndIncrement() > 0) {
                                t_2 connectorLogger = connector.logger;
                                if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                                    Log.d("PlayCore", t_2.g(connectorLogger.a, "Already connected to the service.", new Object[0]));
                                }
                            }
                        }

                        // The work is posted to the connector's handler rather than run here, so
                        // reviewRequest completes later. ConsentAndReviewCallback with id 0 then
                        // acts only on success.
                        connector.getHandler().post(new ServiceTask(connector, source, request, 0));
                        reviewRequest = source.getTask();
                    }

                    reviewRequest.addOnCompleteListener(new ConsentAndReviewCallback(activity, 0));
                }
                break;
            }
            // purchasesChecked and all five cached purchases are cleared first, so values from an
            // earlier query do not survive one that returns fewer purchases.
            case 2: {

                /* Establish billing request */
                activity.purchasesChecked = false;
                activity.adRemovalPurchase1 = null;
                activity.adRemovalPurchase2 = null;
                activity.adRemovalPurchase3 = null;
                activity.adRemovalPurchase4 = null;
                activity.adRemovalPurchase5 = null;

                if (activity.billingManager != null) {

                    // When the client is not ready, this run only starts a connection with
                    // helperCallback and makes no query.
                    if (activity.billingManager.isReady()) {

                        // These two flags form a handshake between the subs and inapp listeners.
                        // Each listener sets one flag when its results arrive and then reads the
                        // other. A listener that finds the other flag already set marks
                        // purchasesChecked and posts an ad-visibility refresh.
                        AtomicBoolean insApp = new AtomicBoolean(false);
                        AtomicBoolean subs = new AtomicBoolean(false);

                        if (activity.billingManager != null) {

                            t_2 subsParams = new t_2(0);
                            subsParams.a = "subs";
                            activity.billingManager.queryPurchasesAsync(subsParams.e(), new PurchaseQueryListener(activity, insApp, subs, 0));

                        } else {

                            activity.resetBillingClient();
                        }

                        if (activity.billingManager != null) {

                            t_2 inAppParams = new t_2(0);
                            inAppParams.a = "inapp";
                            activity.billingManager.queryPurchasesAsync(inAppParams.e(), new PurchaseQueryListener(activity, subs, insApp, 1));

                        } else {

                            activity.resetBillingClient();
                        }

                    } else {

                        activity.billingManager.startConnection(activity.helperCallback);
                    }

                } else {

                    activity.resetBillingClient();
                }

                break;
            }
            // The view change is skipped once the activity is finishing.
            case 3: {

                if (!activity.isFinishing()) {
                    activity.binding.frameLayoutAdContainerView.setVisibility(View.GONE);
                }
                break;
            }
            case 4: {

                activity.updateAdsVisibility();
                break;
            }
            default: {

                activity.updateAdsVisibility();
                break;
            }
        }
    }
}
