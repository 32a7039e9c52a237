/*
 * Answers three kinds of callback for ActivityMain, with actionId selecting the behaviour where it
 * matters. A billing result always triggers queryPurchases. A completed review-info task with id 0
 * starts the review flow and chains a new instance with id 1, whose completion sets locked_rating.
 * A consent-info update success loads and shows the consent form if one is required, whatever the
 * id.
 */
package app.ads;

import android.content.Intent;

import billing.BillingResult;
import billing.BillingResultCallback;
import app.review.ReviewDetails;
import app.review.ReviewDetailsImpl;
import app.review.ReviewResultReceiver;
import app.support.ReviewManagerHolder;

import com.LorvoTia.Aurebesh.ActivityMain;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentAndReviewCallback implements BillingResultCallback, ConsentInformation.OnConsentInfoUpdateSuccessListener, OnCompleteListener {

    private final int actionId;
    private final ActivityMain activity;

    public ConsentAndReviewCallback(final ActivityMain activity, final int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public void onBillingResult(final BillingResult result) {

        switch (actionId) {

            case 0: {

                activity.queryPurchases();
                break;
            }
            default: {

                activity.queryPurchases();
                break;
            }
        }
    }

    @Override
    public void onComplete(final Task task) {

        switch (actionId) {

            case 0: {

                // A failed review-info task does nothing, so locked_rating stays unset and a later
                // visit asks again.
                if (task.isSuccessful()) {

                    ReviewDetails reviewInfo = (ReviewDetails) task.getResult();
                    ReviewManagerHolder reviewManager = activity.reviewManager;
                    ReviewDetailsImpl reviewDetails = (ReviewDetailsImpl) reviewInfo;

                    Task reviewFlow;
                    // For a no-op review info, an already completed task with a null result
                    // replaces the dialog, so the chain still reaches id 1.
                    if (reviewDetails.isNoOp) {

                        reviewFlow = Tasks.forResult(null);

                    } else {

                        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                        intent.putExtra("confirmation_intent", reviewDetails.pendingIntent);
                        // The dialog activity gets the pending intent, the current system UI
                        // visibility flags and a ReviewResultReceiver on the review manager's
                        // handler. reviewFlow completes when that receiver's source is completed.
                        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                        TaskCompletionSource source = new TaskCompletionSource<>();
                        intent.putExtra("result_receiver", new ReviewResultReceiver(reviewManager.handler, source));
                        activity.startActivity(intent);
                        reviewFlow = source.getTask();
                    }

                    reviewFlow.addOnCompleteListener(new ConsentAndReviewCallback(activity, 1));
                }
                break;
            }
            default: {

                // Any completion, success or failure, locks rating, which stops ActivityMainTask
                // case 1 from requesting reviews again.
                activity.preferences.edit().putBoolean("locked_rating", true).apply();
                break;
            }
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {

        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentDismissListener(activity));
    }
}
