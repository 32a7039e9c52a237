// Stand-in for Play Core's review manager: it reaches the review service only when the Play Store
// app (com.android.vending) is installed; otherwise serviceConnector is null.
package app.review;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.emoji2.text.t_2;

import app.reviewservice.ServiceConnector;

public final class ReviewClient {
    public static final t_2 logger = new t_2(0);
    public final Context context;
    public final String packageName;
    public final ServiceConnector serviceConnector;

    static {
        logger.a = "ReviewService";
    }

    public ReviewClient(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
        this.serviceConnector = isPlayStoreInstalled(context) ? new ServiceConnector(logger) : null;
    }

    private static boolean isPlayStoreInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
