/*
 * Runs one static SDK call, picked by the id given at construction. InitCompleteListener submits
 * id 0 on a background executor. Id 2 does nothing, and any id outside 0 to 5 takes the default
 * branch.
 */
package app.ads;

import com.applovin.impl.zp;
import com.vungle.ads.VunglePrivacySettings;
import com.vungle.ads.internal.executor.l_2;
import com.vungle.ads.s_2;

public final class BackgroundTask implements Runnable {

    private final int taskId;

    public BackgroundTask(final int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {

        switch (taskId) {

            // Reports consent as given to Vungle, with "1.0.0" as the consent message version.
            // This id is only submitted after consent is OBTAINED and ads may be requested.
            case 0: {

                /* Vungle GDPR consent */
                VunglePrivacySettings.setGDPRStatus(true, "1.0.0");
                break;
            }
            case 1: {

                zp.c();
                break;
            }
            case 2: {

                // Nothing to run for this task
                break;
            }
            case 3: {

                s_2.a();
                break;
            }
            case 4: {

                l_2.a();
                break;
            }
            case 5: {

                l_2.b();
                break;
            }
            default: {

                l_2.c();
                break;
            }
        }
    }
}
