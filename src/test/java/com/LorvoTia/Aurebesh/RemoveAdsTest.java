/*
 * Drives the Remove Ads activity under Robolectric against PlayStore's billing state and checks
 * what the screen shows and saves. Tests build the screen in one of two ways: open() runs it fully
 * and waits for purchases and product details, while create() runs only onCreate and one looper
 * task, so the cached status can be checked before billing answers. waitFor polls the main looper
 * for up to five seconds because billing results arrive later. The saved flag is read from the
 * app's default SharedPreferences under the key remove_ads. The last test enters the screen from
 * ActivityMain and returns to it.
 */
package com.LorvoTia.Aurebesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import app.binding.ActivityRemoveAdsBinding;
import billing.PlayStore;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import support.ToolbarWrapper;

/** Remove Ads screen: status, prices, buying and owned plans, through ActivityRemoveAds. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {
    /**
     * Product ids in the order of planButton1 to planButton5; the first four are bought as
     * subscriptions ("subs") and the last as a one-time product ("inapp"), which
     * buyButtonsBuyTheirProducts relies on with i < 4.
     */
    private static final String[] PRODUCTS = {"remove_ads_1_week", "remove_ads_1_month",
            "remove_ads_3_months", "remove_ads_1_year", "remove_ads"};

    /**
     * Used to resolve string resources, so the assertions follow the app's texts instead of fixed
     * words.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetStandIns() {
        // PlayStore and InterstitialAd are used through static calls, so their state would carry
        // over between tests without these resets; the tests rely on a reset store owning nothing
        // and not accepting purchases until setAcceptPurchases(true).
        PlayStore.reset();
        InterstitialAd.reset();
    }

    /** The screen opens from an intent and shows its five buy buttons. */
    @Test
    public void opensFromIntentWithFiveBuyButtons() throws Exception {
        ActivityRemoveAds activity = open();
        // Every button starts enabled because nothing is owned after the reset.
        for (Button button : buttons(activity.binding)) {
            assertTrue(button.isShown());
            assertTrue(button.isEnabled());
            assertEquals(app.getString(R.string.remove_ads_buy), button.getText().toString());
        }
    }

    /** Bar title "Remove ads" with an up arrow; the up arrow and the close button close it. */
    @Test
    public void barShowsTitleAndUpArrowAndBothClose() throws Exception {
        ActivityRemoveAds activity = open();
        // The toolbar is not in the binding; it is reached through the support action bar's
        // decorToolbar, cast to ToolbarWrapper.
        Toolbar bar = ((ToolbarWrapper) activity.getSupportActionBarImpl().decorToolbar).toolbar;
        assertTrue(bar.isShown());
        assertEquals(app.getString(R.string.remove_ads), bar.getTitle().toString());
        ImageButton up = null;
        // The up arrow has no binding field, so it is found as an ImageButton child of the
        // toolbar; if there were several, the last one would be kept.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                up = (ImageButton) bar.getChildAt(i);
            }
        }
        assertNotNull("up arrow", up);
        assertTrue(up.isShown());
        up.performClick();
        assertTrue(activity.isFinishing());

        // A finishing activity can't be used again, so the close button is checked on a second
        // instance.
        ActivityRemoveAds second = open();
        second.binding.buttonClose.performClick();
        assertTrue(second.isFinishing());
    }

    /** The cached remove_ads sets status and buttons at once; the owned purchases then decide. */
    @Test
    public void statusFollowsCacheThenOwnedPurchases() throws Exception {
        // remove_ads_1_month is index 1, so after loading only planButton2 should read active.
        PlayStore.own("remove_ads_1_month");
        ActivityController<ActivityRemoveAds> controller = create();
        ActivityRemoveAdsBinding b = controller.get().binding;
        // The preferences hold no remove_ads yet, so the cached state shows ads and enabled
        // buttons before billing has answered.
        assertStatus(b, true);
        controller.start().resume().visible();
        // The owned plan arrives asynchronously; disabled buttons mark the point where it has been
        // applied.
        waitFor(() -> !b.planButton1.isEnabled());
        assertStatus(b, false);
        for (int i = 0; i < 5; i++) {
            assertEquals(app.getString(i == 1 ? R.string.remove_ads_active : R.string.remove_ads_buy),
                    buttons(b)[i].getText().toString());
        }
        // Reading with default false makes this fail if the key was never written.
        assertTrue(prefs().getBoolean("remove_ads", false));

        // The plan lapsed: the cached true shows at once, then nothing owned turns buying back on.
        PlayStore.reset();
        ActivityController<ActivityRemoveAds> again = create();
        ActivityRemoveAdsBinding b2 = again.get().binding;
        // Now the cached true from the first run is shown at once, even though nothing is owned
        // any more.
        assertStatus(b2, false);
        again.start().resume().visible();
        waitFor(() -> b2.planButton1.isEnabled());
        assertStatus(b2, true);
        // Reading with default true makes this fail if the key was removed instead of being
        // written as false.
        assertFalse(prefs().getBoolean("remove_ads", true));
    }

    /** Once billing connects, the five prices replace their progress bars. */
    @Test
    public void pricesReplaceProgressBars() throws Exception {
        // The expected prices line up with PRODUCTS by index; the bars become INVISIBLE, not GONE.
        ActivityRemoveAdsBinding b = open().binding;
        TextView[] texts = {b.priceText1, b.priceText2, b.priceText3, b.priceText4, b.priceText5};
        View[] bars = {b.priceProgress1, b.priceProgress2, b.priceProgress3, b.priceProgress4, b.priceProgress5};
        String[] prices = {"$0.99", "$2.49", "$5.99", "$17.99", "$24.99"};
        for (int i = 0; i < 5; i++) {
            assertEquals(prices[i], texts[i].getText().toString());
            assertEquals(View.VISIBLE, texts[i].getVisibility());
            assertEquals(View.INVISIBLE, bars[i].getVisibility());
        }
    }

    /**
     * Each buy button buys its own product (subscriptions with their offer token): unpaid it
     * is cancelled; accepted it is owned, acknowledged, saved and marks its plan active.
     */
    @Test
    public void buyButtonsBuyTheirProducts() throws Exception {
        // Each round resets PlayStore and opens a new screen, so the previous round's purchase
        // does not leave the buttons disabled.
        for (int i = 0; i < 5; i++) {
            PlayStore.reset();
            ActivityRemoveAds activity = open();
            ActivityRemoveAdsBinding b = activity.binding;
            Button buy = buttons(b)[i];
            // Purchases are not accepted yet, so this click ends in the payment-cancelled toast,
            // with nothing owned and nothing saved.
            buy.performClick();
            waitFor(() -> app.getString(R.string.remove_ads_ads_payment_cancelled)
                    .equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(PlayStore.purchases("subs").isEmpty() && PlayStore.purchases("inapp").isEmpty());
            assertFalse(prefs().getBoolean("remove_ads", false));

            PlayStore.setAcceptPurchases(true);
            buy.performClick();
            // A completed purchase disables every button, which assertStatus(b, false) checks
            // below.
            waitFor(() -> !buy.isEnabled());
            assertEquals(app.getString(R.string.remove_ads_ads_disabled), ShadowToast.getTextOfLatestToast());
            // For example, i = 4 is remove_ads, a one-time product, so it is looked up under
            // inapp; i = 0 to 3 are looked up under subs.
            String type = i < 4 ? "subs" : "inapp";
            List<Purchase> owned = PlayStore.purchases(type);
            assertEquals(1, owned.size());
            assertEquals(PRODUCTS[i], owned.get(0).c.getString("productId"));
            // Acknowledgement comes after the purchase itself, so it needs its own wait.
            waitFor(() -> PlayStore.purchases(type).get(0).c.optBoolean("acknowledged"));
            assertTrue(prefs().getBoolean("remove_ads", false));
            assertStatus(b, false);
            assertEquals(app.getString(R.string.remove_ads_active), buy.getText().toString());
            // (i + 1) % 5 picks another plan and wraps from 4 to 0, to check that only the bought
            // plan reads active.
            assertEquals(app.getString(R.string.remove_ads_buy), buttons(b)[(i + 1) % 5].getText().toString());
        }
    }

    /**
     * Before the product details arrive a buy shows the problem notice; a client that is not ready
     * shows the not-initialized notice and reconnects.
     */
    @Test
    public void notLoadedOrNotReadyDoesNotBuy() throws Exception {
        PlayStore.setAcceptPurchases(true);
        ActivityController<ActivityRemoveAds> controller = create();
        ActivityRemoveAds activity = controller.get();
        // With only create() run, no product details have arrived, so both a subscription button
        // and the one-time button give the problem notice.
        activity.binding.planButton1.performClick();
        assertEquals(app.getString(R.string.remove_ads_ads_problem), ShadowToast.getTextOfLatestToast());
        // Clearing the toast keeps the next assertion from passing on the toast from the first
        // click.
        ShadowToast.reset();
        activity.binding.planButton5.performClick();
        assertEquals(app.getString(R.string.remove_ads_ads_problem), ShadowToast.getTextOfLatestToast());
        controller.start().resume().visible();
        waitFor(() -> activity.purchasesLoaded && activity.oneTimeProductDetails != null);

        // With the connection ended, the click reports not-initialized; isReady being true right
        // after the click shows the click itself started a new connection.
        activity.billingClient.endConnection();
        activity.binding.planButton2.performClick();
        assertEquals(app.getString(R.string.remove_ads_ads_not_initialized), ShadowToast.getTextOfLatestToast());
        assertTrue("reconnecting", activity.billingClient.isReady());
        waitFor(() -> activity.purchasesLoaded);
        // Purchases are being accepted, yet the click on the client that wasn't ready bought
        // nothing, and the button stays enabled.
        assertTrue(PlayStore.purchases("subs").isEmpty() && PlayStore.purchases("inapp").isEmpty());
        assertTrue(activity.binding.planButton2.isEnabled());
    }

    /** Back on the main screen after a purchase, the banner is hidden and no ad is requested. */
    @Test
    public void mainScreenDropsAdsAfterPurchase() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ActivityController<ActivityMain> main = Robolectric.buildActivity(ActivityMain.class, launcher).setup();
        ActivityMain home = main.get();
        View banner = home.binding.frameLayoutAdContainerView;
        // The banner load count is taken once main has checked purchases and shown the banner, as
        // the baseline for later loads.
        waitFor(() -> home.purchasesChecked && banner.getVisibility() == View.VISIBLE);
        int bannerLoads = home.bannerAd.loadCount;

        home.binding.imageViewShowMore.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.frameLayoutRemoveAdsBottomSheetDialog).performClick();
        // Robolectric only records the started intent, so the test builds ActivityRemoveAds from
        // it itself.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityRemoveAds.class.getName(), next.getComponent().getClassName());
        // The lifecycle calls follow Android's order when one activity opens over another: pause
        // the old one, set up the new one, then stop the old one.
        main.pause();
        ActivityController<ActivityRemoveAds> screen = Robolectric.buildActivity(ActivityRemoveAds.class, next).setup();
        main.stop();
        ActivityRemoveAds removeAds = screen.get();
        waitFor(() -> removeAds.purchasesLoaded && removeAds.oneTimeProductDetails != null);
        PlayStore.setAcceptPurchases(true);
        removeAds.binding.planButton5.performClick();
        waitFor(() -> !removeAds.binding.planButton5.isEnabled());
        removeAds.binding.buttonClose.performClick();
        // Closing reverses that order: pause the screen, restart and resume main, then stop and
        // destroy the screen.
        screen.pause();
        main.restart().resume();
        screen.stop().destroy();

        // Main checks purchases again on resuming, and the owned remove_ads hides the banner as
        // GONE.
        waitFor(() -> home.purchasesChecked && banner.getVisibility() == View.GONE);
        for (int i = 0; i < 10; i++) {
            home.binding.buttonClear.performClick();
        }
        // Runs any work posted by the clicks before the load and show counts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(bannerLoads, home.bannerAd.loadCount);
        assertEquals(0, InterstitialAd.loads);
        assertEquals(0, InterstitialAd.shows);
    }

    /**
     * Runs onCreate and then exactly one main-looper task; later tasks, such as billing answers,
     * stay queued until the caller idles the looper or moves the lifecycle on.
     */
    private ActivityController<ActivityRemoveAds> create() {
        ActivityController<ActivityRemoveAds> controller = Robolectric.buildActivity(ActivityRemoveAds.class,
                new Intent(app, ActivityRemoveAds.class)).create();
        // The cached state is posted first, before any billing answer.
        shadowOf(Looper.getMainLooper()).runOneTask();
        return controller;
    }

    /**
     * setup runs create, start, resume and visible; the wait then covers purchases and both sets
     * of product details, so buy clicks reach billing instead of the problem notice.
     */
    private ActivityRemoveAds open() throws Exception {
        ActivityRemoveAds activity = Robolectric.buildActivity(ActivityRemoveAds.class,
                new Intent(app, ActivityRemoveAds.class)).setup().get();
        waitFor(() -> activity.purchasesLoaded && activity.oneTimeProductDetails != null
                && activity.productDetailsList != null);
        return activity;
    }

    private SharedPreferences prefs() {
        // The default preferences file name, package name plus _preferences, opened with mode 0
        // (MODE_PRIVATE).
        return app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
    }

    private static Button[] buttons(ActivityRemoveAdsBinding b) {
        return new Button[] {b.planButton1, b.planButton2, b.planButton3, b.planButton4, b.planButton5};
    }

    /**
     * adsShown true expects the enabled status word and every button enabled at alpha 1; false
     * expects the disabled word and every button disabled at alpha 0.5, compared exactly with
     * delta 0.
     */
    private void assertStatus(ActivityRemoveAdsBinding b, boolean adsShown) {
        String word = app.getString(adsShown ? R.string.remove_ads_ad_status_enabled : R.string.remove_ads_ad_status_disabled);
        assertEquals(app.getString(R.string.remove_ads_ad_status, word), b.adStatusText.getText().toString());
        for (Button button : buttons(b)) {
            assertEquals(adsShown, button.isEnabled());
            assertEquals(adsShown ? 1f : 0.5f, button.getAlpha(), 0f);
        }
    }

    /**
     * Idles the main looper before each check so posted callbacks run, and sleeps 10 ms between
     * tries so work on other threads can post. The condition is checked before the deadline, so a
     * condition met on the last pass still succeeds; otherwise the test fails after about 5000 ms.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 5 s");
            }
            Thread.sleep(10);
        }
    }
}
