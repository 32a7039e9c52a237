// Stand-in for Play Core's review info: the PendingIntent of the review dialog; a no-op one has
// no dialog to show.
package app.review;

import android.app.PendingIntent;

public final class ReviewDetailsImpl implements ReviewDetails {
    public final PendingIntent pendingIntent;
    public final boolean isNoOp;

    public ReviewDetailsImpl(PendingIntent pendingIntent, boolean isNoOp) {
        this.pendingIntent = pendingIntent;
        this.isNoOp = isNoOp;
    }
}
