/*
 * Once the mobile ads SDK reports initialization complete, this passes the obtained consent to
 * Vungle by running BackgroundTask 0 on a fresh single-thread executor.
 */
package app.ads;

import com.LorvoTia.Aurebesh.ActivityMain;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.ConsentInformation;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class InitCompleteListener implements OnInitializationCompleteListener {

    private final ActivityMain activity;

    public InitCompleteListener(final ActivityMain activity) {
        this.activity = activity;
    }

    /**
     * consentInformation stays null until ActivityMainTask case 0 has run, and then nothing is
     * passed on. The status must also be OBTAINED with ads allowed.
     */
    @Override
    public final void onInitializationComplete(final InitializationStatus initializationStatus) {

        /* Pass obtained consent to Vungle on a background thread */
        if (activity.consentInformation != null && activity.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED && activity.consentInformation.canRequestAds()) {

            if (activity.consentInformation.canRequestAds()) {

                // A single-thread executor that ends its thread once the task has run.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.submit(new BackgroundTask(0));
                executor.shutdown();
            }
        }
    }
}
