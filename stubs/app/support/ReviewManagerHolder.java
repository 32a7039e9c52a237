// Stand-in for Play Core's review manager wrapper: the review client and the main-looper handler
// that review flow results arrive on.
package app.support;

import android.os.Handler;
import android.os.Looper;

import app.review.ReviewClient;

public final class ReviewManagerHolder {
    public final ReviewClient reviewClient;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ReviewManagerHolder(ReviewClient reviewClient) {
        this.reviewClient = reviewClient;
    }
}
