// Stand-in for Play Core's ReviewException: a failed review request with its status.
package app.review;

import com.google.android.gms.common.api.Status;

public final class ReviewError extends Exception {
    public final Status status;

    public ReviewError(Status status) {
        super(status.getStatusMessage());
        this.status = status;
    }
}
