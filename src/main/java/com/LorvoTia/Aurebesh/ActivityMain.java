/*
 * Runs the translator screen: custom on-screen keyboards feed two parallel buffers, one with the
 * typed key symbols and one with their Latin spelling, and updateDisplay shows them in two text
 * views, swapping which view shows which buffer when toggleAlphabet flips the mode. The same
 * activity drives ads and billing: a banner and an interstitial from the Mobile Ads SDK, plus a
 * billing client whose five cached ad-removal purchases set the remove_ads preference. Lifecycle
 * callbacks start background and main-thread tasks, refresh purchases on start and pause or resume
 * the refresh runnable and banner. onStop copies both buffers and the mode into the view model and
 * its saved state, and onCreate rebuilds them from there.
 */
package com.LorvoTia.Aurebesh;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.activity.ActivityTask;
import androidx.appcompat.app.AppCompatActivity;
import androidx.emoji2.text.t_2;
import androidx.fragment.app.BackPressedCallback;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.core.content.res.ResourcesCompat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.support.ReviewManagerHolder;

import core.AcknowledgeCallback;

import app.ads.ActivityMainTask;
import app.ads.AurebeshTranslatorViewModel;
import app.ads.BannerAdListener;
import app.ads.BillingConnectionListener;
import app.ads.ClickActionHandler;
import app.ads.ConsentAndReviewCallback;
import app.ads.InitCompleteListener;
import app.ads.InterstitialLoadCallback;
import app.ads.LayoutListener;
import app.ads.SearchFieldWatcher;

import app.binding.ActivityMainBinding;

import billing.BillingClient;
import billing.PendingPurchaseConfig;

/**
 * Every letter, number and symbol key of both keyboards uses this activity as its click listener,
 * so onClick sees all of them and tells them apart by view id; the switch, clear and toolbar
 * buttons get their own ClickActionHandler instances instead.
 */
public class ActivityMain extends AppCompatActivity implements View.OnClickListener {
    public static final int initialFlag;
    /**
     * Outlives configuration changes and carries the input and output text, the aurebesh mode
     * flag, the loaded typeface, the interstitial counter and the SavedStateHandle written in
     * onStop.
     */
    public AurebeshTranslatorViewModel viewModel;
    public ActivityMainBinding binding;
    public ReviewManagerHolder reviewManager;
    public SharedPreferences preferences;
    /**
     * Holds one char per pressed key; a combined-letter key is stored as a single accented char
     * such as 'ç', so its length equals the number of key presses that added text.
     */
    public StringBuilder inputText;
    /**
     * Holds the Latin spelling, where each combined letter takes two chars ("ch" for 'ç'). Its
     * length is therefore inputText's length plus the number of combined chars in it, which
     * deleteLastCharacter depends on to remove the right amount.
     */
    public StringBuilder outputText;

    public int billingRetryCount=0;
    public AdView bannerAd;
    public InterstitialAd interstitialAd;
    public BillingClient billingManager;
    /**
     * Five separate slots; updateAdsVisibility treats ads as removed when any one of them is
     * non-null, and onDestroy and resetBillingClient clear all five together.
     */
    public Purchase adRemovalPurchase1;
    public Purchase adRemovalPurchase2;
    public Purchase adRemovalPurchase3;
    public Purchase adRemovalPurchase4;
    public Purchase adRemovalPurchase5;
    /**
     * While false, updateAdsVisibility leaves remove_ads untouched, so a purchase slot that is
     * still empty because the query has not returned cannot switch ads back on.
     */
    public boolean purchasesChecked=false;
    public boolean restoreFlag=false;
    /**
     * updateAdsVisibility only requests a banner while this is true; nothing in this class sets
     * it.
     */
    public boolean bannerEnabled=false;
    public ConsentInformation consentInformation;

    public final BackPressedCallback backPressedCallback;
    {
        // Built in an instance initializer, which runs during construction, so the callback
        // already exists when onCreate registers it with the back-pressed dispatcher.
        backPressedCallback = new BackPressedCallback(1, this, true);
    }

    public final BillingConnectionListener helperCallback;
    {
        helperCallback = new BillingConnectionListener(this, 0);
    }

    public final void queryPurchases() {
        // Until this query reports, the cached purchases are stale and must not rewrite remove_ads.
        purchasesChecked = false;
        // The task runs on its own single thread. shutdown() lets the already submitted task
        // finish but accepts no more work, so the thread ends once the task returns and no
        // executor is left to close later.
        ActivityMainTask task = new ActivityMainTask(this, 2);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(task);
        executor.shutdown();
    }

    /**
     * Removes the last key press from both buffers. Example: after pressing 'ç' then 'A',
     * inputText is "çA" and outputText is "chA"; the first call sees 'A', drops one output char
     * and leaves "ç"/"ch"; the second sees 'ç', drops two and leaves both empty. Does nothing when
     * inputText is empty.
     */
    public final void deleteLastCharacter() {
        if (inputText.length() > 0) {
            //To get the right length when deleting the characters, we need to delete 2 output characters if the last letter was one of these: ç,æ,ë,þ,ñ,ø,ß,ð
            if (!(inputText.charAt(inputText.length() - 1) == 'ç')
                    && !(inputText.charAt(inputText.length() - 1) == 'æ')
                    && !(inputText.charAt(inputText.length() - 1) == 'ë')
                    && !(inputText.charAt(inputText.length() - 1) == 'þ')
                    && !(inputText.charAt(inputText.length() - 1) == 'ñ')
                    && !(inputText.charAt(inputText.length() - 1) == 'ø')
                    && !(inputText.charAt(inputText.length() - 1) == 'ß')
                    && !(inputText.charAt(inputText.length() - 1) == 'ð')) {
                // Plain keys, space, digits and symbols each add exactly one output char in
                // onClick, so one char is removed here.
                outputText.delete(outputText.length() - 1, outputText.length());
            } else {
                // The length check stops delete from getting a negative start index if outputText
                // holds fewer than the two chars a combined letter adds.
                if (outputText.length() >= 2) {
                    outputText.delete(outputText.length() - 2, outputText.length());
                }

            }
            // The input char is removed only after the output branch has been chosen, because the
            // choice reads this last input char.
            inputText.delete(inputText.length() - 1, inputText.length());
            updateDisplay();
        }
    }

    /**
     * In Aurebesh mode the input view shows inputText in lowercase and the output view shows
     * outputText in uppercase; in English mode the same two buffers are shown in the opposite
     * views, so switching modes never rewrites the buffers.
     */
    public final void updateDisplay() {
        if (viewModel.aurebesh) {
            binding.textViewInput.setText(inputText.toString().toLowerCase());
            binding.textViewOutput.setText(outputText.toString().toUpperCase());
        } else {
            binding.textViewInput.setText(outputText.toString().toUpperCase());
            binding.textViewOutput.setText(inputText.toString().toLowerCase());
        }
    }

    /**
     * Acknowledges a purchase that has not been acknowledged yet.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        // Do not acknowledge a pending purchase yet.
        if (purchase.c.optInt("purchaseState", 1) == 4) {
            return;
        }
        // The JSON default of true means a purchase without an "acknowledged" field counts as
        // already acknowledged and only gets the log line below.
        if (!purchase.c.optBoolean("acknowledged", true)) {
            Log.i("ActivityMain", "Need to acknowledge purchase transaction.");
            // Reads the "token" field and falls back to "purchaseToken" when "token" is absent.
            String purchaseToken = purchase.c.optString("token",
                    purchase.c.optString("purchaseToken"));
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            t_2 params = new t_2(0);
            params.a = purchaseToken;
            // The acknowledgement is sent asynchronously; its result goes to the
            // AcknowledgeCallback, and this method returns without waiting for it.
            billingManager.acknowledgePurchase(
                    params,
                    new AcknowledgeCallback(8));
        } else {
            Log.i("ActivityMain", "Purchase transaction is already acknowledged.");
        }
    }

    /**
     * Flips viewModel.aurebesh and rebuilds the screen for the new mode: shows one keyboard and
     * hides the other, labels the switch button with the mode it will switch to, swaps the hints,
     * and gives the Aurebesh font and 0.1 em letter spacing to whichever view now shows inputText
     * in lowercase, while the other view gets the normal font and no extra spacing.
     */
    public final void toggleAlphabet() {
        if (viewModel.aurebesh) {
            viewModel.aurebesh = false;
            binding.keyboardEnglish.root.setVisibility(View.VISIBLE);
            binding.keyboard.root.setVisibility(View.GONE);
            binding.buttonLanguageSwitch.setText(getResources().getString(R.string.aurebesh));
            binding.textViewInput.setHint(getResources().getString(R.string.english));
            binding.textViewOutput.setHint(getResources().getString(R.string.aurebesh_lower));
            binding.textViewOutput.setTypeface(viewModel.typeface);
            binding.textViewInput.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), Typeface.NORMAL);
            binding.textViewInput.setText(outputText.toString().toUpperCase());
            binding.textViewOutput.setText(inputText.toString().toLowerCase());
            binding.textViewInput.setLetterSpacing(0);
            binding.textViewOutput.setLetterSpacing(0.1f);
        } else {
            viewModel.aurebesh = true;
            binding.keyboard.root.setVisibility(View.VISIBLE);
            binding.keyboardEnglish.root.setVisibility(View.GONE);
            binding.buttonLanguageSwitch.setText(getResources().getString(R.string.english));
            binding.textViewInput.setHint(getResources().getString(R.string.aurebesh_lower));
            binding.textViewOutput.setHint(getResources().getString(R.string.english));
            binding.textViewOutput.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), Typeface.NORMAL);
            binding.textViewInput.setTypeface(viewModel.typeface);
            binding.textViewInput.setText(inputText.toString().toLowerCase());
            binding.textViewOutput.setText(outputText.toString().toUpperCase());
            binding.textViewInput.setLetterSpacing(0.1f);
            binding.textViewOutput.setLetterSpacing(0);
        }
        // Both branches reset the hide-keyboard icon to its visible state, since the newly shown
        // keyboard is always made visible above.
        binding.imageViewKeyboardHide.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_visibility_on, null));
    }




    /**
     * Skipped entirely once remove_ads is true. The load is asynchronous and its outcome goes to
     * InterstitialLoadCallback, so this method never sets interstitialAd itself;
     * showInterstitialIfDue calls it again while that field stays null.
     */
    public final void loadInterstitialAd() {
        if (!preferences.getBoolean("remove_ads", false)) {
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this, getString(R.string.admob_interstitial_ad), adRequest,
                    new InterstitialLoadCallback(this));
        }
    }

    /**
     * Picks a store from the package name of the app that installed this one: an installer name
     * containing "samsung" or "amazon" selects that vendor's store link and package, any other
     * installer selects the default store link, and a null installer name does the same.
     */
    public final void openStorePage() {
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        final String installer = getPackageManager().getInstallerPackageName(getPackageName());
        // getInstallerPackageName returns null when no installer is recorded, such as for an app
        // installed from a file, so that case goes straight to the default store.
        if (installer != null) {
            if (installer.contains("samsung")) {
                try {
                    // setPackage limits the intent to the store app. If that app is not installed,
                    // startActivity throws, and the catch below sends the same link without a
                    // package so any app that handles it, such as a browser, can open it.
                    startActivity(new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + appPackageName))
                            .setPackage("com.sec.android.app.samsungapps"));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + appPackageName)));
                    Log.e("ActivityMain", "An error occurred", e);
                }
            } else if (installer.contains("amazon")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + appPackageName))
                            .setPackage("com.amazon.venezia"));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + appPackageName)));
                    Log.e("ActivityMain", "An error occurred", e);
                }
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName))
                            .setPackage("com.android.vending"));
                } catch (Exception e) {
                    // Same fallback as in the other branches: the web link without a target
                    // package.
                    startActivity(new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    Log.e("ActivityMain", "An error occurred", e);
                }
            }

        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName))
                        .setPackage("com.android.vending"));
            } catch (Exception e) {
                startActivity(new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));

                Log.e("ActivityMain", "An error occurred", e);
            }
        }
    }

    // onClick listener for keyboard buttons
    @Override
    public void onClick(View v) {

        // Clicking for letters
        if (v.getId() == R.id.buttonLetterA) {
            // Two if-chains run on each click. This first chain appends the key's symbol to
            // inputText or switches between the letters and numbers pages; the second chain
            // further down appends the matching Latin text to outputText. Keys of both keyboards
            // share the same ids, so one mapping serves both modes.
            inputText.append("A");
        } else if (v.getId() == R.id.buttonLetterB) {
            inputText.append("B");
        } else if (v.getId() == R.id.buttonLetterC) {
            inputText.append("C");
        } else if (v.getId() == R.id.buttonLetterD) {
            inputText.append("D");
        } else if (v.getId() == R.id.buttonLetterE) {
            inputText.append("E");
        } else if (v.getId() == R.id.buttonLetterF) {
            inputText.append("F");
        } else if (v.getId() == R.id.buttonLetterG) {
            inputText.append("G");
        } else if (v.getId() == R.id.buttonLetterH) {
            inputText.append("H");
        } else if (v.getId() == R.id.buttonLetterI) {
            inputText.append("I");
        } else if (v.getId() == R.id.buttonLetterJ) {
            inputText.append("J");
        } else if (v.getId() == R.id.buttonLetterK) {
            inputText.append("K");
        } else if (v.getId() == R.id.buttonLetterL) {
            inputText.append("L");
        } else if (v.getId() == R.id.buttonLetterM) {
            inputText.append("M");
        } else if (v.getId() == R.id.buttonLetterN) {
            inputText.append("N");
        } else if (v.getId() == R.id.buttonLetterO) {
            inputText.append("O");
        } else if (v.getId() == R.id.buttonLetterP) {
            inputText.append("P");
        } else if (v.getId() == R.id.buttonLetterQ) {
            inputText.append("Q");
        } else if (v.getId() == R.id.buttonLetterR) {
            inputText.append("R");
        } else if (v.getId() == R.id.buttonLetterS) {
            inputText.append("S");
        } else if (v.getId() == R.id.buttonLetterT) {
            inputText.append("T");
        } else if (v.getId() == R.id.buttonLetterU) {
            inputText.append("U");
        } else if (v.getId() == R.id.buttonLetterV) {
            inputText.append("V");
        } else if (v.getId() == R.id.buttonLetterW) {
            inputText.append("W");
        } else if (v.getId() == R.id.buttonLetterX) {
            inputText.append("X");
        } else if (v.getId() == R.id.buttonLetterY) {
            inputText.append("Y");
        } else if (v.getId() == R.id.buttonLetterZ) {
            inputText.append("Z");
        } else if (v.getId() == R.id.buttonSpace) {
            // A space is ignored while inputText is empty. Because inputText then stays empty, the
            // fallback in the second chain also appends nothing, so both buffers stay in step.
            if (inputText.length() > 0) inputText.append(" ");
        }

        // Clicking for Keyboard layout/language switch
        else if (v.getId() == R.id.buttonNumbers) {
            // Only the keyboard of the current mode is changed: its Numbers button is hidden and
            // its numbers page shown; the buttonLetters branch below reverses this.
            if (viewModel.aurebesh) {
                binding.keyboard.buttonNumbers.setVisibility(View.GONE);
                binding.keyboard.numbersKeyboard.root.setVisibility(View.VISIBLE);
            }
            else {
                binding.keyboardEnglish.buttonNumbers.setVisibility(View.GONE);
                binding.keyboardEnglish.numbersKeyboard.root.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.buttonNumber1) {
            inputText.append("1");
        } else if (v.getId() == R.id.buttonNumber2) {
            inputText.append("2");
        } else if (v.getId() == R.id.buttonNumber3) {
            inputText.append("3");
        } else if (v.getId() == R.id.buttonNumber4) {
            inputText.append("4");
        } else if (v.getId() == R.id.buttonNumber5) {
            inputText.append("5");
        } else if (v.getId() == R.id.buttonNumber6) {
            inputText.append("6");
        } else if (v.getId() == R.id.buttonNumber7) {
            inputText.append("7");
        } else if (v.getId() == R.id.buttonNumber8) {
            inputText.append("8");
        } else if (v.getId() == R.id.buttonNumber9) {
            inputText.append("9");
        } else if (v.getId() == R.id.buttonNumber0) {
            inputText.append("0");
        } else if (v.getId() == R.id.buttonSymbolDot) {
            inputText.append(".");
        } else if (v.getId() == R.id.buttonSymbolComma) {
            inputText.append(",");
        } else if (v.getId() == R.id.buttonSymbolColon) {
            inputText.append(":");
        } else if (v.getId() == R.id.buttonSymbolSlash) {
            inputText.append("/");
        } else if (v.getId() == R.id.buttonSymbolQuestion) {
            inputText.append("?");
        } else if (v.getId() == R.id.buttonSymbolPlus) {
            inputText.append("+");
        } else if (v.getId() == R.id.buttonSymbolMinus) {
            inputText.append("-");
        } else if (v.getId() == R.id.buttonSymbolHashtag) {
            inputText.append("#");
        } else if (v.getId() == R.id.buttonSymbolAnd) {
            inputText.append("&");
        } else if (v.getId() == R.id.buttonSymbolPercentage) {
            inputText.append("%");
        } else if (v.getId() == R.id.buttonSymbolDollar) {
            inputText.append("$");
        } else if (v.getId() == R.id.buttonSymbolEuro) {
            inputText.append("€");
        } else if (v.getId() == R.id.buttonAt) {
            inputText.append("@");
        } else if (v.getId() == R.id.buttonSymbolExclamation) {
            inputText.append("!");
        } else if (v.getId() == R.id.buttonSymbolLeftBracket) {
            inputText.append("(");
        } else if (v.getId() == R.id.buttonSymbolRightBracket) {
            inputText.append(")");
        } else if (v.getId() == R.id.buttonSymbolQuotation) {
            inputText.append("\"");
        }

        // Clicking for combined letters
        else if (v.getId() == R.id.buttonCC) {
            // Each combined letter is stored as one char, so a single delete removes it; the
            // second chain appends its two-letter Latin form.
            inputText.append("ç");
        } else if (v.getId() == R.id.buttonAE) {
            inputText.append("æ");
        } else if (v.getId() == R.id.buttonEE) {
            inputText.append("ë");
        } else if (v.getId() == R.id.buttonPP) {
            inputText.append("þ");
        } else if (v.getId() == R.id.buttonNN) {
            inputText.append("ñ");
        } else if (v.getId() == R.id.buttonOO) {
            inputText.append("ø");
        } else if (v.getId() == R.id.buttonSS) {
            inputText.append("ß");
        } else if (v.getId() == R.id.buttonTT) {
            inputText.append("ð");
        }

        // Clicking for Keyboard layout/language switch
        else if (v.getId() == R.id.buttonLetters) {
            // Hides the numbers page of the current keyboard and shows its Numbers button again;
            // no text is added.
            if (viewModel.aurebesh) {
                binding.keyboard.numbersKeyboard.root.setVisibility(View.GONE);
                binding.keyboard.buttonNumbers.setVisibility(View.VISIBLE);
            }
            else {
                binding.keyboardEnglish.numbersKeyboard.root.setVisibility(View.GONE);
                binding.keyboardEnglish.buttonNumbers.setVisibility(View.VISIBLE);
            }
        }

        // Output text for the key just pressed
        if (v.getId() == R.id.buttonCC) {
            // Second chain: combined letters get a fixed two-letter string, the two page-switch
            // keys add nothing, and any other key copies the char the first chain just appended.
            outputText.append("ch");
        } else if (v.getId() == R.id.buttonAE) {
            outputText.append("ae");
        } else if (v.getId() == R.id.buttonEE) {
            outputText.append("eo");
        } else if (v.getId() == R.id.buttonPP) {
            outputText.append("kh");
        } else if (v.getId() == R.id.buttonNN) {
            outputText.append("ng");
        } else if (v.getId() == R.id.buttonOO) {
            outputText.append("oo");
        } else if (v.getId() == R.id.buttonSS) {
            outputText.append("sh");
        } else if (v.getId() == R.id.buttonTT) {
            outputText.append("th");
        } else if (v.getId() == R.id.buttonLetters) {

        } else if (v.getId() == R.id.buttonNumbers) {

        } else {
            // Example: pressing A appends 'A' to inputText, and this line copies that same 'A' to
            // outputText; a digit or symbol is copied the same way, so it keeps one char in each
            // buffer.
            if (inputText.length() > 0) outputText.append(inputText.charAt(inputText.length() - 1));
        }

        // Runs after every click, including page switches, so both views always show the current
        // buffers.
        updateDisplay();
    }

    /**
     * refreshRunnable is only removed through this handler in onPause; onResume runs it directly.
     * The handler created in onCreate is a separate local instance.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public final ActivityTask refreshRunnable = new ActivityTask(this,  11);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and before the layout is inflated, or the
        // views are built with the manifest theme.
        setTheme(R.style.Theme_Aurebesh);
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Registering with this activity as lifecycle owner ties the callback to the activity's
        // lifecycle, so it is removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        // Same pattern as queryPurchases: one short-lived thread for one task, shut down right
        // after submission.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new ActivityMainTask(this, 0));
        executor.shutdown();

        // ViewModelProvider returns the same view model after a rotation, so the text read from it
        // below survives configuration changes.
        viewModel = new ViewModelProvider(this).get(AurebeshTranslatorViewModel.class);

        // Init text buffers
        inputText = new StringBuilder();
        outputText = new StringBuilder();

        // Set input
        inputText.append(viewModel.input);
        // Both buffers are restored from values that onStop saves together, so the length relation
        // between them that deleteLastCharacter relies on is kept.
        outputText.append(viewModel.output);

        // Set output
        updateDisplay();

        // Link
        binding.keyboard.key1.setOnClickListener(this);
        // The 28 main keys and 37 numbers-page keys of the Aurebesh keyboard all send clicks to
        // onClick; a key only has an effect there if its view id is one that onClick checks.
        binding.keyboard.key2.setOnClickListener(this);
        binding.keyboard.key3.setOnClickListener(this);
        binding.keyboard.key4.setOnClickListener(this);
        binding.keyboard.key5.setOnClickListener(this);
        binding.keyboard.key6.setOnClickListener(this);
        binding.keyboard.key7.setOnClickListener(this);
        binding.keyboard.key8.setOnClickListener(this);
        binding.keyboard.key9.setOnClickListener(this);
        binding.keyboard.key10.setOnClickListener(this);
        binding.keyboard.key11.setOnClickListener(this);
        binding.keyboard.key12.setOnClickListener(this);
        binding.keyboard.key13.setOnClickListener(this);
        binding.keyboard.key14.setOnClickListener(this);
        binding.keyboard.key15.setOnClickListener(this);
        binding.keyboard.key16.setOnClickListener(this);
        binding.keyboard.key17.setOnClickListener(this);
        binding.keyboard.key18.setOnClickListener(this);
        binding.keyboard.key19.setOnClickListener(this);
        binding.keyboard.key20.setOnClickListener(this);
        binding.keyboard.key21.setOnClickListener(this);
        binding.keyboard.key22.setOnClickListener(this);
        binding.keyboard.key23.setOnClickListener(this);
        binding.keyboard.key24.setOnClickListener(this);
        binding.keyboard.key25.setOnClickListener(this);
        binding.keyboard.key26.setOnClickListener(this);
        binding.keyboard.key27.setOnClickListener(this);
        binding.keyboard.key28.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key1.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key2.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key3.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key4.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key5.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key6.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key7.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key8.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key9.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key10.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key11.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key12.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key13.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key14.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key15.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key16.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key17.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key18.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key19.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key20.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key21.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key22.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key23.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key24.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key25.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key26.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key27.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key28.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key29.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key30.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key31.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key32.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key33.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key34.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key35.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key36.setOnClickListener(this);
        binding.keyboard.numbersKeyboard.key37.setOnClickListener(this);

        // The English keyboard gets the same set of keys wired to onClick, since onClick works for
        // both keyboards.
        binding.keyboardEnglish.key1.setOnClickListener(this);
        binding.keyboardEnglish.key2.setOnClickListener(this);
        binding.keyboardEnglish.key3.setOnClickListener(this);
        binding.keyboardEnglish.key4.setOnClickListener(this);
        binding.keyboardEnglish.key5.setOnClickListener(this);
        binding.keyboardEnglish.key6.setOnClickListener(this);
        binding.keyboardEnglish.key7.setOnClickListener(this);
        binding.keyboardEnglish.key8.setOnClickListener(this);
        binding.keyboardEnglish.key9.setOnClickListener(this);
        binding.keyboardEnglish.key10.setOnClickListener(this);
        binding.keyboardEnglish.key11.setOnClickListener(this);
        binding.keyboardEnglish.key12.setOnClickListener(this);
        binding.keyboardEnglish.key13.setOnClickListener(this);
        binding.keyboardEnglish.key14.setOnClickListener(this);
        binding.keyboardEnglish.key15.setOnClickListener(this);
        binding.keyboardEnglish.key16.setOnClickListener(this);
        binding.keyboardEnglish.key17.setOnClickListener(this);
        binding.keyboardEnglish.key18.setOnClickListener(this);
        binding.keyboardEnglish.key19.setOnClickListener(this);
        binding.keyboardEnglish.key20.setOnClickListener(this);
        binding.keyboardEnglish.key21.setOnClickListener(this);
        binding.keyboardEnglish.key22.setOnClickListener(this);
        binding.keyboardEnglish.key23.setOnClickListener(this);
        binding.keyboardEnglish.key24.setOnClickListener(this);
        binding.keyboardEnglish.key25.setOnClickListener(this);
        binding.keyboardEnglish.key26.setOnClickListener(this);
        binding.keyboardEnglish.key27.setOnClickListener(this);
        binding.keyboardEnglish.key28.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key1.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key2.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key3.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key4.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key5.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key6.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key7.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key8.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key9.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key10.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key11.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key12.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key13.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key14.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key15.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key16.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key17.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key18.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key19.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key20.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key21.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key22.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key23.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key24.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key25.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key26.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key27.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key28.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key29.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key30.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key31.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key32.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key33.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key34.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key35.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key36.setOnClickListener(this);
        binding.keyboardEnglish.numbersKeyboard.key37.setOnClickListener(this);
        // The font is loaded before toggleAlphabet below applies it; when isRestricted() is true
        // no font is loaded and null is stored. The earlier updateDisplay call only sets text, so
        // it does not need the font.
        viewModel.typeface = isRestricted() ? null : ResourcesCompat.getFont(this,R.font.aurebesh);

        binding.textViewInput.addTextChangedListener(new SearchFieldWatcher(this));

        // Tapping the keyboard's frame is handled by its own ClickActionHandler rather than
        // onClick.
        binding.frameLayoutKeyboard.setOnClickListener(new ClickActionHandler(this, 3));

        // Initialization runs asynchronously; InitCompleteListener is called when it finishes, and
        // the banner below is created without waiting for it.
        MobileAds.initialize(this,new InitCompleteListener(this));

        // Create a new ad view.
        bannerAd = new AdView(this);
        // The banner is created for every user; whether it is loaded is decided later in
        // updateAdsVisibility from remove_ads and bannerEnabled.
        bannerAd.setAdUnitId(getString(R.string.admob_main_ad));
        // Place the banner at the bottom center of its container.
        FrameLayout.LayoutParams bannerParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);

        AdSize bannerSize;
        // From API 30 the configuration width in dp is used directly; older versions compute it
        // from the default display's metrics.
        if (Build.VERSION.SDK_INT >= 30) {
            bannerSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    this, getResources().getConfiguration().screenWidthDp);
        } else {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Converts pixels to dp. Example: 1080 px at density 2.75 gives 392.7, and the int
            // cast truncates it to 392 dp.
            int adWidth = (int) (widthPixels / density);
            bannerSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        }
        bannerAd.setAdSize(bannerSize);
        // The banner sits at the bottom center of the container, wrapped to the adaptive size
        // chosen above.
        binding.frameLayoutAdContainerView.addView(bannerAd, bannerParams);

        ViewTreeObserver viewTreeObserver = binding.frameLayoutAdContainerView.getViewTreeObserver();
        // The listener is called on every global layout pass of the container's view tree until
        // the listener itself removes it.
        viewTreeObserver.addOnGlobalLayoutListener(
                new LayoutListener(this)
        );

        // Enable pending purchases for one-time products only.
        ConsentAndReviewCallback callback = new ConsentAndReviewCallback(this, 0);
        // Pending purchases are enabled for one-time products only, not for prepaid plans, before
        // the billing client is built from this config.
        PendingPurchaseConfig params = new PendingPurchaseConfig();

        params.oneTimeProductsSupported = true;
        params.prepaidPlansSupported = false;

        if (!params.oneTimeProductsSupported)
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");

        // This first client uses ConsentAndReviewCallback index 0; resetBillingClient builds its
        // replacement with index 2.
        billingManager = new BillingClient(params, this, callback);

        FirebaseAnalytics.getInstance(this);

        // packageName + "_preferences" is the file name the platform uses for default shared
        // preferences, so this reads the same store as the default preferences.
        preferences = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);

        Context applicationContext = getApplicationContext();
        // Uses the application context when one is available so the review client does not hold
        // this activity, falling back to the activity only if it is null.
        Context context = applicationContext == null ? this : applicationContext;
        reviewManager = new ReviewManagerHolder(new app.review.ReviewClient(context));

        // Switch, clear and toolbar buttons
        binding.keyboard.buttonSwitch.setOnClickListener(new ClickActionHandler(this, 4));
        // Key 38 of each numbers page and each keyboard's switch button are the only keys wired to
        // their own handlers instead of onClick; each handler gets a different index as its second
        // argument.
        binding.keyboard.numbersKeyboard.key38.setOnClickListener(new ClickActionHandler(this, 5));
        binding.keyboardEnglish.buttonSwitch.setOnClickListener(new ClickActionHandler(this, 6));
        binding.keyboardEnglish.numbersKeyboard.key38.setOnClickListener(new ClickActionHandler(this, 7));
        binding.buttonClear.setOnClickListener(new ClickActionHandler(this, 8));
        binding.imageViewKeyboardHide.setOnClickListener(new ClickActionHandler(this, 0));
        binding.imageViewShowMore.setOnClickListener(new ClickActionHandler(this, 1));
        binding.buttonLanguageSwitch.setOnClickListener(new ClickActionHandler(this, 2));
        // Sets up keyboards, hints and fonts for the mode; the listeners above must already be in
        // place. The toggle flips the mode, so a restored mode is inverted first to come back as saved.
        if (savedInstanceState != null) viewModel.aurebesh = !viewModel.aurebesh;
        toggleAlphabet();

        Handler handler = new Handler(Looper.getMainLooper());
        // Posting to the main looper runs this task after onCreate has returned, once the current
        // main-thread work is done.
        handler.post(new ActivityMainTask(this, 1));
    }

    @Override
    public final void onDestroy() {
        // Closing the billing connection and clearing all five purchase slots mirrors the teardown
        // in resetBillingClient, so no stale purchase outlives the client that reported it.
        super.onDestroy();
        if (billingManager != null) {
            billingManager.endConnection();
            billingManager = null;
            adRemovalPurchase1 = null;
            adRemovalPurchase2 = null;
            adRemovalPurchase3 = null;
            adRemovalPurchase4 = null;
            adRemovalPurchase5 = null;
        }
        // Destroy interstitialAd reference.
        interstitialAd = null;
        // Destroy banner ad.
        if (bannerAd != null) {
            // The banner is destroyed here because it was created in onCreate and is not recreated
            // until the next onCreate.
            bannerAd.destroy();
        }
    }

    @Override
    public final void onPause() {
        // Removing refreshRunnable from the handler stops any pending runs while the activity is
        // not in front; onResume starts it again.
        super.onPause();

        // Remove the refresh callbacks.
        if (handler != null) handler.removeCallbacks(refreshRunnable);

        // You must call pause() on each ad view in onPause().
        if (bannerAd != null) bannerAd.pause();
    }

    // Called when returning to the view.
    @Override
    public final void onResume() {
        super.onResume();
        // The banner is resumed before refreshRunnable runs; the runnable is called directly on
        // the main thread, not posted.
        if (bannerAd != null) bannerAd.resume();
        // Run the refresh callback.
        refreshRunnable.run();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Purchases are queried again every time the activity becomes visible, so the five
        // purchase slots and purchasesChecked are refreshed before updateAdsVisibility relies on
        // them.
        queryPurchases();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The buffers are copied into the view model first so that onCreate can rebuild them after
        // a configuration change.
        viewModel.input = inputText.toString();
        viewModel.output = outputText.toString();

        // Save data to the persisted state
        SavedStateHandle savedState = viewModel.savedState;
        // Writing to the SavedStateHandle as well keeps text, mode and interstitial counter under
        // these keys when the process is killed while in the background.
        savedState.set("INPUT", viewModel.input);
        savedState.set("OUTPUT", viewModel.output);
        savedState.set("AUREBESH", viewModel.aurebesh);
        savedState.set("NUMBER_OF_CHANGES", viewModel.numberOfChanges);
    }

    /**
     * Loads the banner ad, or hides it when ads were removed, and stores whether any
     * ad removal purchase is owned once purchases were checked.
     */
    public final void updateAdsVisibility() {
        // With ads allowed, a banner is requested only if the container is not yet visible and
        // bannerEnabled is true; with ads removed, a task is posted to the main thread, but only
        // while the container is still visible.
        if (!preferences.getBoolean("remove_ads", false)) {
            if (bannerAd != null && binding.frameLayoutAdContainerView.getVisibility() != View.VISIBLE && bannerEnabled) {
                AdRequest adRequest = new AdRequest.Builder().build();
                // Start loading the ad for the banner.
                bannerAd.loadAd(adRequest);
                // Set the ad listener for banner.
                bannerAd.setAdListener(new BannerAdListener(this));
            }
        } else if (bannerAd != null && binding.frameLayoutAdContainerView.getVisibility() == View.VISIBLE) {
            new Handler(Looper.getMainLooper()).post(new ActivityMainTask(this, 3));
        }

        // Example: if the query found only adRemovalPurchase3, the else branch stores remove_ads
        // as true; if all five slots are null, it stores false. Before purchasesChecked is true
        // neither write happens.
        if (purchasesChecked) {
            if (adRemovalPurchase1 == null && adRemovalPurchase2 == null && adRemovalPurchase3 == null && adRemovalPurchase4 == null && adRemovalPurchase5 == null) {
                preferences.edit().putBoolean("remove_ads", false).apply();
            } else {
                preferences.edit().putBoolean("remove_ads", true).apply();
            }
        }
    }

    /**
     * Ends and drops the current client and its cached purchases, the same teardown as in
     * onDestroy, then always builds a new client, even when there was none before.
     */
    public final void resetBillingClient() {
        if (billingManager != null) {
            billingManager.endConnection();
            billingManager = null;
            adRemovalPurchase1 = null;
            adRemovalPurchase2 = null;
            adRemovalPurchase3 = null;
            adRemovalPurchase4 = null;
            adRemovalPurchase5 = null;
        }

        // Index 2 gives the replacement client a different callback branch than the index 0 used
        // in onCreate.
        ConsentAndReviewCallback callback = new ConsentAndReviewCallback(this, 2);
        PendingPurchaseConfig params = new PendingPurchaseConfig();

        params.oneTimeProductsSupported = true;
        params.prepaidPlansSupported = false;

        if (!params.oneTimeProductsSupported)
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");

        billingManager = new BillingClient(params, this, callback);
    }

    /**
     * Counts text changes in the view model. From the 5th change an interstitial is preloaded if
     * none is held; from the 10th each call shows the held ad, or starts another load if none is
     * ready. With remove_ads true nothing is shown, and loadInterstitialAd returns early as well.
     */
    public final void showInterstitialIfDue() {
        // Counts
        viewModel.numberOfChanges = viewModel.numberOfChanges + 1;

        // Example: calls 1 to 4 only count; at 5 to 9 a load starts whenever interstitialAd is
        // null; at 10 and later a loaded ad is shown. This method never resets the counter.
        if (viewModel.numberOfChanges >= 5) {
            if (interstitialAd == null) loadInterstitialAd();
            if (viewModel.numberOfChanges >= 10) {
                if (!preferences.getBoolean("remove_ads", false)) {
                    if (interstitialAd != null) {
                        // Show the ad.
                        interstitialAd.show(ActivityMain.this);
                    } else {
                        // Prepare the next interstitial ad.
                        loadInterstitialAd();
                    }
                }
            }
        }
    }

    static {
        initialFlag = 0;
    }
}
