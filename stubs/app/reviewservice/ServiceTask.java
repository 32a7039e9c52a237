// Stand-in for Play Core's review service calls. Id 0 (connector, source, request): runs the
// request on the connected service. Other ids (client, source, resultSource): the review request,
// answered with review info whose PendingIntent opens the app's Play Store page.
package app.reviewservice;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import app.review.ReviewClient;
import app.review.ReviewDetailsImpl;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceTask implements Runnable {
    private final int id;
    private final ReviewClient client;
    private final TaskCompletionSource resultSource;
    private final Runnable request;

    public ServiceTask(ReviewClient client, TaskCompletionSource source, TaskCompletionSource resultSource, int id) {
        this.id = id;
        this.client = client;
        this.resultSource = resultSource;
        this.request = null;
    }

    public ServiceTask(ServiceConnector connector, TaskCompletionSource source, Runnable request, int id) {
        this.id = id;
        this.client = null;
        this.resultSource = null;
        this.request = request;
    }

    @Override
    public void run() {
        switch (id) {
            case 0: {
                request.run();
                break;
            }
            default: {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + client.packageName))
                        .setPackage("com.android.vending");
                PendingIntent pendingIntent = PendingIntent.getActivity(client.context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                resultSource.trySetResult(new ReviewDetailsImpl(pendingIntent, false));
                break;
            }
        }
    }
}
