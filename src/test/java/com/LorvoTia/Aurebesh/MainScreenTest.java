/*
 * Drives the main screen under Robolectric. Each test gets a freshly set-up launcher activity,
 * presses its views with performClick, then idles the main looper so posted work finishes before
 * the assertions read the bound views and the view model. The tap, input and output helpers wrap
 * this pattern, so a test reads as a list of key presses followed by the text both views hold.
 * Dialogs and sheets are reached through ShadowDialog.getLatestDialog, and started activities
 * through the shadow's next started intent; each call to that takes the intent off the queue.
 */
package com.LorvoTia.Aurebesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.binding.KeyboardBinding;
import app.binding.KeyboardNumbersBinding;
import billing.PlayStore;

/**
 * The main screen: typing, translation, delete, clear, switches, sheets, back and recreation.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Kept so tests can drive lifecycle events such as a configuration change or a save and
     * destroy. activity must be read from it again afterwards, because a recreated screen is a new
     * object.
     */
    private ActivityController<ActivityMain> controller;
    private ActivityMain activity;

    @Before
    public void start() {
        // PlayStore is reset through a static call before the activity is built, so purchases
        // owned in another test do not reach this activity's billing checks during setup.
        PlayStore.reset();
        controller = Robolectric.buildActivity(ActivityMain.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        activity = controller.get();
        // Work posted to the main looper during setup may not have run yet; idling here lets every
        // test start from a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(View... keys) {
        for (View key : keys) {
            key.performClick();
        }
        // The looper is idled once after all the clicks, not after each one. A sequence that needs
        // posted work to run between two presses must use separate tap calls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String input() {
        return activity.binding.textViewInput.getText().toString();
    }

    private String output() {
        return activity.binding.textViewOutput.getText().toString();
    }

    /** The launcher activity starts on the Aurebesh keyboard with nothing to clear. */
    @Test
    public void launcherShowsAurebeshKeyboard() {
        assertEquals(View.VISIBLE, activity.binding.keyboard.root.getVisibility());
        assertEquals(View.GONE, activity.binding.keyboardEnglish.root.getVisibility());
        assertFalse(activity.binding.buttonClear.isEnabled());
        assertEquals("English", activity.binding.buttonLanguageSwitch.getText().toString());
    }

    /** Typing: lowercase Aurebesh input, uppercase Latin output; no leading space. */
    @Test
    public void typingTranslates() {
        KeyboardBinding keys = activity.binding.keyboard;
        // A lone space before any letter leaves both views empty, so the next sequence starts from
        // empty text.
        tap(keys.key27);
        assertEquals("", input());
        assertEquals("", output());
        // Trace: key1, key21 and key18 are A, U and R; key27 adds a space; buttonNumbers opens the
        // numbers keyboard, whose key1 is the digit 1 and key15 the question mark. The result is
        // input "aur 1?" and output "AUR 1?".
        tap(keys.key1, keys.key21, keys.key18, keys.key27, keys.buttonNumbers,
                keys.numbersKeyboard.key1, keys.numbersKeyboard.key15);
        assertEquals("aur 1?", input());
        assertEquals("AUR 1?", output());
        // The input view uses the view model's typeface object, the same one the output view gets
        // after a language switch, and a letter spacing of 0.1, checked to within 0.001.
        assertSame(activity.viewModel.typeface, activity.binding.textViewInput.getTypeface());
        assertEquals(0.1f, activity.binding.textViewInput.getLetterSpacing(), 0.001f);
        assertTrue(activity.binding.buttonClear.isEnabled());
    }

    /** Combined letters on the numbers keyboard give two output letters each, and delete removes both. */
    @Test
    public void combinedLettersAndDelete() {
        KeyboardBinding keys = activity.binding.keyboard;
        tap(keys.key1, keys.buttonNumbers);
        KeyboardNumbersBinding numbers = keys.numbersKeyboard;
        tap(numbers.key28, numbers.key29, numbers.key30, numbers.key31, numbers.key32, numbers.key33,
                numbers.key34, numbers.key35);
        assertEquals("ACHAEEOKHNGOOSHTH", output());
        // key38 deletes the last input character; the output loses both letters of its pair, TH.
        tap(keys.numbersKeyboard.key38);
        assertEquals("açæëþñøß", input());
        assertEquals("ACHAEEOKHNGOOSH", output());
        // The letters key leaves the numbers keyboard, so the remaining deletes go through the
        // letter keyboard's buttonSwitch; eight taps clear the eight characters left.
        tap(keys.numbersKeyboard.key36);
        for (int i = 0; i < 8; i++) {
            tap(keys.buttonSwitch);
        }
        assertEquals("", input());
        assertEquals("", output());
        // A ninth delete on empty text neither throws nor changes the output.
        tap(keys.buttonSwitch);
        assertEquals("", output());
    }

    /** Clear empties both views, disables itself and counts one change. */
    @Test
    public void clearEmptiesAndCounts() {
        tap(activity.binding.keyboard.key2, activity.binding.buttonClear);
        assertEquals("", input());
        assertEquals("", output());
        assertFalse(activity.binding.buttonClear.isEnabled());
        assertEquals(1, activity.viewModel.numberOfChanges);
    }

    /** The language switch swaps keyboards, its text, hints, typefaces and views; a second tap restores. */
    @Test
    public void languageSwitchSwapsAndRestores() {
        // After the switch the roles swap: the typed Aurebesh B becomes the uppercase Latin input
        // "B", and the output becomes a lowercase "b" in the view model's typeface.
        tap(activity.binding.keyboard.key2, activity.binding.buttonLanguageSwitch);
        assertEquals(View.GONE, activity.binding.keyboard.root.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.keyboardEnglish.root.getVisibility());
        assertEquals("Aurebesh", activity.binding.buttonLanguageSwitch.getText().toString());
        assertEquals("English", activity.binding.textViewInput.getHint().toString());
        assertEquals("B", input());
        assertEquals("b", output());
        assertSame(activity.viewModel.typeface, activity.binding.textViewOutput.getTypeface());
        // On the Latin keyboard key3 is C, so the output becomes "bc". Switching back moves that
        // text to the input as "bc", with the output "BC".
        tap(activity.binding.keyboardEnglish.key3);
        assertEquals("bc", output());
        tap(activity.binding.buttonLanguageSwitch);
        assertEquals(View.VISIBLE, activity.binding.keyboard.root.getVisibility());
        assertEquals("bc", input());
        assertEquals("BC", output());
        assertEquals("aurebesh", activity.binding.textViewInput.getHint().toString());
    }

    /** The numbers button opens the numbers keyboard in the shown keyboard; letters undoes it. */
    @Test
    public void numbersKeyboardInEachMode() {
        tap(activity.binding.buttonLanguageSwitch, activity.binding.keyboardEnglish.buttonNumbers);
        assertEquals(View.VISIBLE, activity.binding.keyboardEnglish.numbersKeyboard.root.getVisibility());
        assertEquals(View.GONE, activity.binding.keyboardEnglish.buttonNumbers.getVisibility());
        assertEquals(View.GONE, activity.binding.keyboard.numbersKeyboard.root.getVisibility());
        tap(activity.binding.keyboardEnglish.numbersKeyboard.key36);
        assertEquals(View.GONE, activity.binding.keyboardEnglish.numbersKeyboard.root.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.keyboardEnglish.buttonNumbers.getVisibility());
    }

    /** The hide image and the keyboard frame hide both keyboards and bring back the mode's one. */
    @Test
    public void keyboardHideAndShow() {
        tap(activity.binding.imageViewKeyboardHide);
        assertEquals(View.GONE, activity.binding.keyboard.root.getVisibility());
        assertEquals(View.GONE, activity.binding.keyboardEnglish.root.getVisibility());
        // The drawable is identified by the resource it was created from, which Robolectric's
        // drawable shadow records.
        assertEquals(R.drawable.ic_visibility_off,
                shadowOf(activity.binding.imageViewKeyboardHide.getDrawable()).getCreatedFromResId());
        // Tapping the frame brings back only the Aurebesh keyboard, because the mode was never
        // switched.
        tap(activity.binding.frameLayoutKeyboard);
        assertEquals(View.VISIBLE, activity.binding.keyboard.root.getVisibility());
        assertEquals(View.GONE, activity.binding.keyboardEnglish.root.getVisibility());
        assertEquals(R.drawable.ic_visibility_on,
                shadowOf(activity.binding.imageViewKeyboardHide.getDrawable()).getCreatedFromResId());
    }

    /**
     * Returns the newest dialog cast to BottomSheetDialog; if another dialog is newer, the cast
     * fails.
     */
    private BottomSheetDialog openMoreInfo() {
        tap(activity.binding.imageViewShowMore);
        return (BottomSheetDialog) ShadowDialog.getLatestDialog();
    }

    /** The more-info sheet: version, guide, website and Remove Ads. */
    @Test
    public void moreInfoSheet() {
        BottomSheetDialog sheet = openMoreInfo();
        assertTrue(sheet.isShowing());
        // The expected text follows the app's version name, so it has to change when that does.
        assertEquals("Version 1.09", ((TextView) sheet.findViewById(R.id.textViewVersion)).getText().toString());
        tap(sheet.findViewById(R.id.frameLayoutGuideBottomSheetDialog));
        assertFalse(sheet.isShowing());
        // The guide closes the sheet and opens a different dialog, which becomes the newest one
        // and is showing.
        assertNotSame(sheet, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Each action opens a fresh sheet because the earlier one was closed. The logo starts an
        // ACTION_VIEW intent.
        tap(openMoreInfo().findViewById(R.id.imageViewCompanyLogo));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        sheet = openMoreInfo();
        tap(sheet.findViewById(R.id.frameLayoutRemoveAdsBottomSheetDialog));
        assertFalse(sheet.isShowing());
        assertEquals(ActivityRemoveAds.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Rate opens the store that installed the app, falling back to the bare link. */
    @Test
    public void rateOpensStorePage() {
        BottomSheetDialog sheet = openMoreInfo();
        tap(sheet.findViewById(R.id.frameLayoutRateBottomSheetDialog));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.vending", play.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=com.LorvoTia.Aurebesh", play.getDataString());

        activity.getPackageManager().setInstallerPackageName(activity.getPackageName(), "com.amazon.venezia");
        // textViewVersion also starts the rate action in this test; the intent now targets the
        // installer that was just set.
        tap(sheet.findViewById(R.id.textViewVersion));
        assertEquals("com.amazon.venezia", shadowOf(activity).getNextStartedActivity().getPackage());

        // Samsung's store app is missing: the same link opens without a package.
        activity.getPackageManager().setInstallerPackageName(activity.getPackageName(), "com.sec.android.app.samsungapps");
        Uri samsung = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=com.LorvoTia.Aurebesh");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // A browser is registered for the bare link, and checkActivities(true) makes startActivity
        // resolve intents. The intent for the store app cannot resolve, so the test expects the
        // fallback link with no package.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, samsung), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(sheet.findViewById(R.id.frameLayoutRateBottomSheetDialog));
        Intent fallback = shadowOf(activity).getNextStartedActivity();
        assertEquals(samsung, fallback.getData());
        assertEquals(null, fallback.getPackage());
    }

    /** Back asks first: cancel keeps the screen, exit finishes it. */
    @Test
    public void backAsksBeforeExit() {
        // Each press builds a new exit dialog, so the newest dialog is read again after the second
        // press.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.buttonCancel));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.buttonExit));
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    /** Text, mode and change count outlive a configuration change; saved state restores text, mode and count. */
    @Test
    public void textSurvivesRecreation() {
        // Trace: A, clear, B leaves input "b" with one clear counted, so the text and count
        // checked after rotation are both ones set after the clear.
        tap(activity.binding.keyboard.key1, activity.binding.buttonClear, activity.binding.keyboard.key2);
        boolean before = activity.viewModel.aurebesh;
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        activity = controller.get();
        assertEquals("b", activity.inputText.toString().toLowerCase());
        assertEquals(1, activity.viewModel.numberOfChanges);
        assertEquals(before, activity.viewModel.aurebesh);
        assertEquals(View.VISIBLE, activity.binding.keyboard.root.getVisibility());

        tap(activity.binding.buttonLanguageSwitch);
        boolean aurebesh = activity.viewModel.aurebesh;
        Bundle saved = new Bundle();
        // saveInstanceState fills the bundle before destroy. A separately built activity set up
        // from that bundle must restore text, mode and count from it.
        controller.pause().stop().saveInstanceState(saved).destroy();
        activity = Robolectric.buildActivity(ActivityMain.class).setup(saved).get();
        // Case is folded because which view holds which case depends on the restored mode. The
        // Latin switch before saving put "b" in the output.
        assertEquals("B", activity.outputText.toString().toUpperCase());
        assertEquals(aurebesh, activity.viewModel.aurebesh);
        assertEquals(1, activity.viewModel.numberOfChanges);
    }
}
