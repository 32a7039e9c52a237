/*
 * Launches the main screen from the launcher intent and checks its banner, interstitial, consent,
 * review prompt and purchases. The counters and flags of the imported ads, consent and billing
 * classes are static, so resetStandIns clears them before each test. start sets up the activity
 * and waits through await until consent information exists and purchases have been checked, since
 * that work finishes on executors. restart destroys the screen and launches it again to model
 * another app visit. prefs reads the app's default shared preferences file, where the tests expect
 * remove_ads, visits and locked_rating.
 */
package com.LorvoTia.Aurebesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.vungle.ads.VunglePrivacySettings;

import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import billing.BillingResult;
import billing.BillingResults;
import billing.PlayStore;

/** Main screen services (banner, interstitial, consent, review prompt, purchases) from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MainServicesTest {
    /**
     * Captured when the test instance is created, before any test changes it, and restored after
     * each test, because the consent tests set the country through the default locale.
     */
    private final Locale locale = Locale.getDefault();
    private ActivityController<ActivityMain> controller;
    private ActivityMain activity;

    @Before
    public void resetStandIns() {
        // Each reset clears static state: owned purchases, interstitial load and show counts,
        // consent status and forms shown, and the privacy values the app passes on. null means
        // never set, which the consent tests assert.
        PlayStore.reset();
        InterstitialAd.reset();
        UserMessagingPlatform.reset();
        AppLovinPrivacySettings.hasUserConsent = null;
        VunglePrivacySettings.gdprOptIn = null;
        VunglePrivacySettings.gdprMessageVersion = null;
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** One banner request after the first layout, shown on load, hidden once ads are removed. */
    @Test
    public void bannerLoadsShowsAndFollowsLifecycle() throws Exception {
        start();
        // The banner is requested only after the first layout, so the test waits for it to become
        // visible rather than checking right after setup.
        await(() -> activity.binding.frameLayoutAdContainerView.getVisibility() == View.VISIBLE);
        assertEquals(1, activity.bannerAd.loadCount);
        controller.pause();
        assertTrue(activity.bannerAd.paused);
        controller.resume();
        assertFalse(activity.bannerAd.paused);

        // Ad removal bought on the other screen, then back to this one.
        PlayStore.own("remove_ads");
        prefs().edit().putBoolean("remove_ads", true).apply();
        // Going through pause, stop, restart and resume runs the start path again, and purchases
        // are queried again. The banner is hidden without a second request, so loadCount stays 1.
        controller.pause().stop().restart().resume();
        await(() -> acknowledged("inapp"));
        assertEquals(View.GONE, activity.binding.frameLayoutAdContainerView.getVisibility());
        assertEquals(1, activity.bannerAd.loadCount);
        controller.pause().stop().destroy();
        // Destroying the activity sets the banner's destroyed flag, so the banner is released with
        // the screen.
        assertTrue(activity.bannerAd.destroyed);
    }

    /** Clears 1-4 do nothing, the 5th loads, the 10th shows and the count restarts. */
    @Test
    public void interstitialLoadsOnFifthClearAndShowsOnTenth() throws Exception {
        start();
        // Trace: clears 1 to 4 do nothing; clear 5 loads (loads 1); 6 to 9 nothing; clear 10 shows
        // (shows 1) with no new load; 11 to 14 nothing; clear 15 loads again (loads 2). Loading
        // and showing repeat every ten clears, five apart.
        clear(4);
        assertEquals(0, InterstitialAd.loads);
        clear(1);
        assertEquals(1, InterstitialAd.loads);
        clear(4);
        assertEquals(1, InterstitialAd.loads);
        assertEquals(0, InterstitialAd.shows);
        clear(1);
        assertEquals(1, InterstitialAd.shows);
        clear(4);
        assertEquals(1, InterstitialAd.loads);
        clear(1);
        assertEquals(2, InterstitialAd.loads);
    }

    /** With remove_ads set (and owned) no banner or interstitial is requested or shown. */
    @Test
    public void adsRemovedAtStartRequestNothing() throws Exception {
        PlayStore.own("remove_ads");
        prefs().edit().putBoolean("remove_ads", true).apply();
        start();
        // Ten clears pass both the load point at 5 and the show point at 10, so zero loads and
        // zero shows mean the interstitial is skipped, not merely not reached yet.
        clear(10);
        assertEquals(0, activity.bannerAd.loadCount);
        assertEquals(View.GONE, activity.binding.frameLayoutAdContainerView.getVisibility());
        assertEquals(0, InterstitialAd.loads);
        assertEquals(0, InterstitialAd.shows);
        assertTrue(prefs().getBoolean("remove_ads", false));
    }

    /** Obtained consent reaches AppLovin and, after ad init, Vungle; restoreFlag from the country. */
    @Test
    public void obtainedConsentReachesAppLovinAndVungle() throws Exception {
        // Locale and consent status are both set before start, because the activity reads them
        // during setup.
        Locale.setDefault(new Locale("en", "IN"));
        UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication())
                .setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
        start();
        // Vungle's opt-in is set only after ad initialisation, so the wait covers it together with
        // restoreFlag instead of stopping once AppLovin is set.
        await(() -> VunglePrivacySettings.gdprOptIn != null && activity.restoreFlag);
        assertEquals(Boolean.TRUE, AppLovinPrivacySettings.hasUserConsent);
        assertEquals(Boolean.TRUE, VunglePrivacySettings.gdprOptIn);
        assertEquals("1.0.0", VunglePrivacySettings.gdprMessageVersion);
        assertEquals(0, UserMessagingPlatform.formsShown);
    }

    /** A required form is shown and dismissed without consent; a failed update is logged. */
    @Test
    public void requiredFormShownAndFailedUpdateLogged() throws Exception {
        Locale.setDefault(Locale.US);
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication());
        consent.setConsentStatus(ConsentInformation.ConsentStatus.REQUIRED);
        start();
        await(() -> UserMessagingPlatform.formsShown == 1);
        assertNull(AppLovinPrivacySettings.hasUserConsent);
        assertFalse(activity.restoreFlag);

        // The failure is set up before the restart, so the new activity's consent update fails and
        // ConsentUpdateFailureListener logs "code: message" under the ActivityMain tag, here "2:
        // Consent update failed".
        consent.failNextUpdate(new FormError(2, "Consent update failed"));
        restart();
        await(() -> ShadowLog.getLogsForTag("ActivityMain").stream()
                .anyMatch(log -> log.msg.equals("2: Consent update failed")));
        assertEquals(1, UserMessagingPlatform.formsShown);
        assertNull(VunglePrivacySettings.gdprOptIn);
    }

    /** Visits count each start; from the 4th a review without the Play Store fails and is retried. */
    @Test
    public void reviewWithoutPlayStoreFailsAndRetries() throws Exception {
        // Trace: each restart adds one visit, and reviews are asked for from the 4th visit on.
        // Visits 1 to 3 log no failure, 4 logs one and 5 a second, that is max(0, visit - 3). With
        // no Play Store nothing is started and locked_rating stays false, so the prompt keeps
        // being retried.
        for (int visit = 1; visit <= 5; visit++) {
            restart();
            assertEquals(visit, prefs().getInt("visits", 0));
            long failures = ShadowLog.getLogsForTag("PlayCore").stream()
                    .filter(log -> log.msg.contains("Play Store app is either not installed")).count();
            assertEquals(Math.max(0, visit - 3), failures);
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(prefs().getBoolean("locked_rating", false));
        }
    }

    /** With the Play Store the wrapper shows the review, its report locks the prompt. */
    @Test
    public void reviewWithPlayStoreLaunchesWrapperAndLocks() throws Exception {
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playStore);
        // Starting with visits at 3 makes this launch the 4th, the first that asks for a review,
        // without extra restarts.
        prefs().edit().putInt("visits", 3).apply();
        start();
        Intent wrapper = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), wrapper.getComponent().getClassName());
        assertTrue(wrapper.getParcelableExtra("confirmation_intent", PendingIntent.class) != null);
        assertFalse(prefs().getBoolean("locked_rating", false));

        // Starting the wrapper is not enough; the test has to set up the wrapper activity before
        // its report locks the prompt.
        Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, wrapper).setup();
        await(() -> prefs().getBoolean("locked_rating", false));
        restart();
        // Once locked, the next launch still counts the visit (5) but starts nothing.
        assertEquals(5, prefs().getInt("visits", 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Start connects, both queries run; owned purchases set remove_ads and are acknowledged. */
    @Test
    public void ownedPurchasesSetRemoveAdsAndAreAcknowledged() throws Exception {
        // Owning both a subscription and the one-time product checks that both the subs and inapp
        // queries run and acknowledge.
        PlayStore.own("remove_ads_1_month");
        PlayStore.own("remove_ads");
        start();
        assertTrue(activity.billingManager.isReady());
        assertTrue(prefs().getBoolean("remove_ads", false));
        await(() -> acknowledged("subs") && acknowledged("inapp"));

        // Emptying the store and launching again clears remove_ads, so the flag follows the
        // current purchases instead of staying set.
        PlayStore.reset();
        restart();
        assertFalse(prefs().getBoolean("remove_ads", false));
    }

    /** A failed setup clears remove_ads and refreshes the ads; a lost connection retries thrice. */
    @Test
    public void failedSetupClearsRemoveAdsAndRetriesAreCapped() throws Exception {
        PlayStore.own("remove_ads");
        prefs().edit().putBoolean("remove_ads", true).apply();
        start();
        // A service disconnect keeps the stored flag and requests no banner; only the later error
        // result clears the flag.
        activity.helperCallback.handleBillingResult(BillingResults.serviceDisconnected);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs().getBoolean("remove_ads", false));
        assertEquals(0, activity.bannerAd.loadCount);
        // Cleared, so the refresh (ActivityTask 7) requests the banner again.
        activity.helperCallback.handleBillingResult(new BillingResult(3, "Billing unavailable."));
        await(() -> activity.binding.frameLayoutAdContainerView.getVisibility() == View.VISIBLE);
        assertEquals(1, activity.bannerAd.loadCount);

        // Trace: each pass drops the connection and retries. Passes 1 to 3 reconnect and pass 4
        // does not, so retries stop after three. Afterwards a code 2 result followed by a retry
        // connects again.
        for (int retry = 1; retry <= 4; retry++) {
            activity.billingManager.endConnection();
            activity.helperCallback.retryConnection();
            assertEquals("retry " + retry, retry <= 3, activity.billingManager.isReady());
        }
        activity.helperCallback.handleBillingResult(new BillingResult(2, "Service unavailable."));
        activity.helperCallback.retryConnection();
        assertTrue(activity.billingManager.isReady());
    }

    private void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Checks through the manifest that the launcher intent resolves to ActivityMain, so the
        // tests start the same activity a user would.
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        assertEquals(ActivityMain.class.getName(), name);
        controller = Robolectric.buildActivity(ActivityMain.class, launcher).setup();
        activity = controller.get();
        // Both fields are set by work that runs off the main thread, so start waits for them
        // before any test reads preferences or ad state.
        await(() -> activity.consentInformation != null && activity.purchasesChecked);
    }

    /** Ends the current activity, if any, and starts a new one from the launcher. */
    private void restart() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        start();
    }

    private void clear(int times) throws Exception {
        for (int i = 0; i < times; i++) {
            activity.binding.buttonClear.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0);
    }

    private static boolean acknowledged(String type) {
        for (Purchase purchase : PlayStore.purchases(type)) {
            if (!purchase.c.optBoolean("acknowledged")) {
                return false;
            }
        }
        // Every purchase of the type must be acknowledged, and an empty list counts as false, so a
        // wait cannot pass before any purchase exists.
        return !PlayStore.purchases(type).isEmpty();
    }

    /** Runs the main looper, with short sleeps for the app's executors, until the condition holds (5 s). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after a failed check, so a condition that holds at once
            // passes regardless of time. The sleep gives the app's executors time to run between
            // idles.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }
}
