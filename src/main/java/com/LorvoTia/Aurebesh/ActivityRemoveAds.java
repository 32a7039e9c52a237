/*
 * Runs a screen where the user buys ad removal through one of four subscription plans or one
 * one-time product, each tied to a buy button. onCreate binds the views and shows the saved
 * "remove_ads" flag in the ad status controls. It then creates a BillingClient with the
 * purchases-updated listener, starts its connection with billingSetupListener, and wires the five
 * buy buttons and the close button to PlanClickListener variants. connectBilling resets the
 * owned-purchase fields and either queries owned "subs" and "inapp" purchases, reconnects, or
 * builds a new client. saveAdsState turns the owned-purchase fields into the stored flag and the
 * button state, but only once purchasesLoaded is true. launchPurchaseFlow maps a tapped button to
 * a product id, finds its ProductDetails and offer token, and starts the billing flow; onResume,
 * onPause and onDestroy run the refresh task, cancel it, and close the connection.
 */
package com.LorvoTia.Aurebesh;

import android.app.ActionBar;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ActivityTask;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.t_2;

import app.ads.AdsUiUpdater;
import app.ads.BillingConnectionListener;
import app.ads.PlanClickListener;
import app.ads.PurchaseCallback;
import app.ads.PurchaseQueryListener2;

import app.binding.ActivityRemoveAdsBinding;

import billing.BillingClient;
import billing.BillingFlowExtras;
import billing.BillingFlowParamsBuilder;
import billing.BillingLogger;
import billing.BillingResult;
import billing.BillingResults;
import billing.PendingPurchaseConfig;
import billing.PricingOffer;
import billing.ProductDetails;
import billing.ProductDetailsParams;

import kotlinutil.KotlinUtils;

import collect.ImmutableArrayList;
import collect.ImmutableList;
import collect.ListMarker;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfz;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzgd;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgg;
import com.google.android.gms.internal.play_billing.zzgk;
import com.google.android.gms.internal.play_billing.zzgz;
import com.google.android.gms.internal.play_billing.zzhb;

import compat.SupportActionBar;

import core.AcknowledgeCallback;
import core.ViewCompatHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import util.SubscriptionUtils;

import support.ProductParamsBuilder;
import support.ToolbarWrapper;

import views.ViewFinder;

public final class ActivityRemoveAds extends AppCompatActivity {
  public static final int STATE_IDLE = 0;
  /**
   * Assigned once in onCreate, after every required view is found; each later reader throws an
   * uninitialized-property exception if it is still null.
   */
  public ActivityRemoveAdsBinding binding;
  public BillingClient billingClient;
  /**
   * The five owned-purchase slots are cleared by connectBilling, handleBillingUnavailable and
   * onDestroy; saveAdsState treats any non-null slot as ads removed.
   */
  public Purchase ownedPurchase1;
  public Purchase ownedPurchase2;
  public Purchase ownedPurchase3;
  public Purchase ownedPurchase4;
  public Purchase ownedPurchase5;
  /**
   * Searched by productId in launchPurchaseFlow for the four subscription buttons; a null or empty
   * list makes that method show the "problem" toast and return.
   */
  public List productDetailsList;
  /**
   * Details for the fifth button's one-time product; launchPurchaseFlow shows the "problem" toast
   * when it is null.
   */
  public ProductDetails oneTimeProductDetails;
  public int pendingRetries;
  /**
   * While false, saveAdsState changes neither the stored flag nor the buttons; connectBilling and
   * handleBillingUnavailable set it back to false.
   */
  public boolean purchasesLoaded;
  /**
   * Set in onCreate; saveAdsState throws an uninitialized-property exception if it is read before
   * then.
   */
  public SharedPreferences prefs;

  /**
   * The same listener instance is passed to every startConnection call in this class: from
   * onCreate, connectBilling and handleBillingUnavailable.
   */
  public final BillingConnectionListener billingSetupListener =
      new BillingConnectionListener(this, 1);

  /**
   * Purchase-update listener given to each BillingClient built in onCreate and launchPurchaseFlow;
   * connectBilling builds its client with a separate PurchaseCallback of variant 1.
   */
  public final PurchaseCallback purchasesUpdatedListener = new PurchaseCallback(this, 0);

  /**
   * Receives the result of every acknowledgePurchase request sent by this activity.
   */
  public final AcknowledgeCallback acknowledgeListener = new AcknowledgeCallback(9);

  /**
   * Bound to the main looper; onPause removes refreshRunnable from this handler.
   */
  public Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Run directly by onResume each time the screen comes to the front.
   */
  public final ActivityTask refreshRunnable = new ActivityTask(this, 12);

  /**
   * Clears purchasesLoaded and all owned slots first, so saveAdsState does nothing until fresh
   * results arrive. It then takes one of three paths: a ready client gets two async queries, a
   * client that exists but is not ready gets startConnection, and a null client is replaced by a
   * new one.
   */
  public final void connectBilling() {
    purchasesLoaded = false;
    ownedPurchase1 = null;
    ownedPurchase2 = null;
    ownedPurchase3 = null;
    ownedPurchase4 = null;
    ownedPurchase5 = null;
    BillingClient client = this.billingClient;
    if (client != null) {
      if (client.isReady()) {
        // Fresh flags on each call, so a new refresh never shares state with the callbacks of an
        // earlier one; both query listeners get the same two flags, in swapped order.
        final AtomicBoolean pending = new AtomicBoolean(false);
        final AtomicBoolean gotNoSubs = new AtomicBoolean(false);
        BillingClient subsClient = this.billingClient;
        KotlinUtils.checkNotNull(subsClient);
        t_2 subsQuery = new t_2(0);
        subsQuery.a = "subs";
        // Queries the purchases of type "subs"; the call returns at once and the listener runs
        // when results arrive.
        subsClient.queryPurchasesAsync(subsQuery.e(), new PurchaseQueryListener2(this, pending, gotNoSubs, 0));
        BillingClient inappClient = this.billingClient;
        KotlinUtils.checkNotNull(inappClient);
        t_2 inappQuery = new t_2(0);
        inappQuery.a = "inapp";
        // Second query, for type "inapp", sent without waiting for the "subs" query to finish;
        // either listener may run first.
        inappClient.queryPurchasesAsync(inappQuery.e(), new PurchaseQueryListener2(this, gotNoSubs, pending, 1));
      } else {
        BillingClient connectingClient = this.billingClient;
        KotlinUtils.checkNotNull(connectingClient);
        connectingClient.startConnection(this.billingSetupListener);
      }
    } else {
      // The client built on this path is not connected here; a later connectBilling call finds it
      // not ready and calls startConnection.
      PurchaseCallback willChangeState = new PurchaseCallback(this, 1);
      PendingPurchaseConfig pendingPurchasesParams = new PendingPurchaseConfig();
      pendingPurchasesParams.oneTimeProductsSupported = true;
      pendingPurchasesParams.prepaidPlansSupported = false;
      if (!pendingPurchasesParams.oneTimeProductsSupported) {
        throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
      }
      this.billingClient = new BillingClient(pendingPurchasesParams, this, willChangeState);
    }
  }

  /**
   * Posts an AdsUiUpdater to the main looper, so callers on any thread can change the views.
   * Callers pass (0.5, false) when ads are removed and (1.0, true) when they are not.
   */
  public final void updateAdStatus(float alpha, boolean buttonEnabled) {
    new Handler(Looper.getMainLooper()).post(new AdsUiUpdater(this, buttonEnabled, alpha));
  }

  /**
   * Works on the purchase's raw JSON. A missing "purchaseState" defaults to 1, so the purchase
   * counts as not pending, and a missing "acknowledged" defaults to true, so no request is sent.
   */
  public final void acknowledgePurchase(Purchase purchase) {
    JSONObject purchaseJson = purchase.c;
    // Pending purchases (state 4) are not acknowledged yet.
    if (purchaseJson.optInt("purchaseState", 1) != 4) {
      if (!purchaseJson.optBoolean("acknowledged", true)) {
        Log.i("ActivityRemoveAds", "Need to acknowledge purchase transaction.");
        // "token" is read first and "purchaseToken" is the fallback; for example, JSON holding
        // only purchaseToken "abc" yields "abc".
        String token = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
        if (token == null) {
          throw new IllegalArgumentException("Purchase token must be set");
        }
        t_2 acknowledgeParams = new t_2(0);
        acknowledgeParams.a = token;
        BillingClient client = this.billingClient;
        KotlinUtils.checkNotNull(client);
        // The result goes to acknowledgeListener; this method does not wait for it.
        client.acknowledgePurchase(acknowledgeParams, this.acknowledgeListener);
      } else {
        Log.i("ActivityRemoveAds", "Purchase transaction is already acknowledged.");
      }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // The theme is set before super.onCreate so the views created from here on use it.
    this.setTheme(R.style.Theme_Aurebesh);
    super.onCreate(savedInstanceState);
    View view = this.getLayoutInflater().inflate(R.layout.activity_remove_ads, null, false);
    // missingId always holds the id of the view being looked up next. On any null lookup, control
    // falls through to the exception at the end of the method, which names that id; for example,
    // if buttonClose is found but buttonRemoveAdsBuy_1 is not, the message names
    // buttonRemoveAdsBuy_1.
    int missingId = R.id.buttonClose;
    Button buttonClose = (Button) ViewFinder.findChildViewById(R.id.buttonClose, view);
    if (buttonClose != null) {
      missingId = R.id.buttonRemoveAdsBuy_1;
      Button buttonBuy1 = (Button) ViewFinder.findChildViewById(R.id.buttonRemoveAdsBuy_1, view);
      if (buttonBuy1 != null) {
        missingId = R.id.buttonRemoveAdsBuy_2;
        Button buttonBuy2 = (Button) ViewFinder.findChildViewById(R.id.buttonRemoveAdsBuy_2, view);
        if (buttonBuy2 != null) {
          missingId = R.id.buttonRemoveAdsBuy_3;
          Button buttonBuy3 = (Button) ViewFinder.findChildViewById(R.id.buttonRemoveAdsBuy_3, view);
          if (buttonBuy3 != null) {
            missingId = R.id.buttonRemoveAdsBuy_4;
            Button buttonBuy4 = (Button) ViewFinder.findChildViewById(R.id.buttonRemoveAdsBuy_4, view);
            if (buttonBuy4 != null) {
              missingId = R.id.buttonRemoveAdsBuy_5;
              Button buttonBuy5 = (Button) ViewFinder.findChildViewById(R.id.buttonRemoveAdsBuy_5, view);
              if (buttonBuy5 != null) {
                missingId = R.id.frameLayoutAdContainerView;
                FrameLayout adContainer = (FrameLayout) ViewFinder.findChildViewById(R.id.frameLayoutAdContainerView, view);
                if (adContainer != null) {
                  missingId = R.id.imageViewDonate;
                  // This view, linearLayoutTop and textViewRemoveAdsTitle_2 are only checked for
                  // presence; they are not stored in the binding.
                  if (ViewFinder.findChildViewById(R.id.imageViewDonate, view) != null) {
                    missingId = R.id.linearLayoutTop;
                    if (ViewFinder.findChildViewById(R.id.linearLayoutTop, view) != null) {
                      missingId = R.id.progressBarRemoveAdsPrice_1;
                      ProgressBar progressBar1 = (ProgressBar) ViewFinder.findChildViewById(R.id.progressBarRemoveAdsPrice_1, view);
                      if (progressBar1 != null) {
                        missingId = R.id.progressBarRemoveAdsPrice_2;
                        ProgressBar progressBar2 = (ProgressBar) ViewFinder.findChildViewById(R.id.progressBarRemoveAdsPrice_2, view);
                        if (progressBar2 != null) {
                          missingId = R.id.progressBarRemoveAdsPrice_3;
                          ProgressBar progressBar3 = (ProgressBar) ViewFinder.findChildViewById(R.id.progressBarRemoveAdsPrice_3, view);
                          if (progressBar3 != null) {
                            missingId = R.id.progressBarRemoveAdsPrice_4;
                            ProgressBar progressBar4 = (ProgressBar) ViewFinder.findChildViewById(R.id.progressBarRemoveAdsPrice_4, view);
                            if (progressBar4 != null) {
                              missingId = R.id.progressBarRemoveAdsPrice_5;
                              ProgressBar progressBar5 = (ProgressBar) ViewFinder.findChildViewById(R.id.progressBarRemoveAdsPrice_5, view);
                              if (progressBar5 != null) {
                                missingId = R.id.textViewAdStatus;
                                TextView adStatus = (TextView) ViewFinder.findChildViewById(R.id.textViewAdStatus, view);
                                if (adStatus != null) {
                                  missingId = R.id.textViewRemoveAdsPrice_1;
                                  TextView price1 = (TextView) ViewFinder.findChildViewById(R.id.textViewRemoveAdsPrice_1, view);
                                  if (price1 != null) {
                                    missingId = R.id.textViewRemoveAdsPrice_2;
                                    TextView price2 = (TextView) ViewFinder.findChildViewById(R.id.textViewRemoveAdsPrice_2, view);
                                    if (price2 != null) {
                                      missingId = R.id.textViewRemoveAdsPrice_3;
                                      TextView price3 = (TextView) ViewFinder.findChildViewById(R.id.textViewRemoveAdsPrice_3, view);
                                      if (price3 != null) {
                                        missingId = R.id.textViewRemoveAdsPrice_4;
                                        TextView price4 = (TextView) ViewFinder.findChildViewById(R.id.textViewRemoveAdsPrice_4, view);
                                        if (price4 != null) {
                                          missingId = R.id.textViewRemoveAdsPrice_5;
                                          TextView price5 = (TextView) ViewFinder.findChildViewById(R.id.textViewRemoveAdsPrice_5, view);
                                          if (price5 != null) {
                                            missingId = R.id.textViewRemoveAdsTitle_2;
                                            if (ViewFinder.findChildViewById(R.id.textViewRemoveAdsTitle_2, view) != null) {
                                              // The cast requires the layout's root to be a
                                              // ConstraintLayout; any other root type throws
                                              // ClassCastException.
                                              ConstraintLayout rootBinding = (ConstraintLayout) view;
                                              this.binding = new ActivityRemoveAdsBinding(rootBinding,
                                                  buttonClose, buttonBuy1, buttonBuy2, buttonBuy3,
                                                  buttonBuy4, buttonBuy5, adContainer, progressBar1, progressBar2,
                                                  progressBar3, progressBar4, progressBar5, adStatus, price1, price2,
                                                  price3, price4, price5);
                                              KotlinUtils.checkNotNullExpressionValue(rootBinding, "getRoot(...)");
                                              this.setContentView(rootBinding);
                                              SupportActionBar actionBar = this.getSupportActionBarImpl();
                                              if (actionBar != null) {
                                                String title = this.getString(R.string.remove_ads);
                                                // The wrapper stores the title even when the title
                                                // is not shown, so it is still there if
                                                // DISPLAY_SHOW_TITLE is turned on later.
                                                ToolbarWrapper toolbarWrapper = (ToolbarWrapper) actionBar.decorToolbar;
                                                toolbarWrapper.titleSet = true;
                                                toolbarWrapper.title = title;
                                                // The toolbar and its accessibility pane title are
                                                // only updated while the show-title option is on,
                                                // while the wrapper always records the title.
                                                if ((toolbarWrapper.displayOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
                                                  Toolbar toolbar = toolbarWrapper.toolbar;
                                                  toolbar.setTitle(title);
                                                  if (toolbarWrapper.titleSet) {
                                                    ViewCompatHelper.setAccessibilityPaneTitle(toolbar.getRootView(), title);
                                                  }
                                                }
                                              }
                                              // The file name is the package name plus
                                              // "_preferences", opened with mode 0 (private); this
                                              // is the same file that getDefaultSharedPreferences
                                              // returns.
                                              SharedPreferences prefsBinding = this.getSharedPreferences(this.getPackageName() + "_preferences", 0);
                                              KotlinUtils.checkNotNullExpressionValue(prefsBinding, "getDefaultSharedPreferences(...)");
                                              this.prefs = prefsBinding;
                                              if (this.getSupportActionBarImpl() != null) {
                                                SupportActionBar homeActionBar = this.getSupportActionBarImpl();
                                                KotlinUtils.checkNotNull(homeActionBar);
                                                ToolbarWrapper homeToolbarWrapper = (ToolbarWrapper) homeActionBar.decorToolbar;
                                                // Clearing DISPLAY_HOME_AS_UP and then setting it
                                                // keeps every other option unchanged; for example,
                                                // options 8 become 12.
                                                int displayOptions = homeToolbarWrapper.displayOptions;
                                                homeActionBar.displayHomeAsUpSet = true;
                                                // Show the "home as up" arrow.
                                                homeToolbarWrapper.setDisplayOptions(displayOptions & ~ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_HOME_AS_UP);
                                              }

                                              prefsBinding = this.prefs;
                                              if (prefsBinding == null) {
                                                KotlinUtils.throwUninitializedPropertyAccessException("sharedPreferences");
                                                throw null;
                                              }

                                              // The last saved flag drives the buttons right away,
                                              // so the screen shows a state before billing
                                              // answers; saveAdsState overwrites it once purchases
                                              // are loaded.
                                              boolean savedRemove = prefsBinding.getBoolean("remove_ads", false);

                                              if (savedRemove) {
                                                this.updateAdStatus(0.5F, false);
                                              } else {
                                                this.updateAdStatus(1.0F, true);
                                              }

                                              // Allows pending purchases for one-time products but
                                              // not for prepaid plans; the same settings are used
                                              // wherever this class builds a client.
                                              PendingPurchaseConfig config = new PendingPurchaseConfig();
                                              config.oneTimeProductsSupported = true;
                                              config.prepaidPlansSupported = false;
                                              PurchaseCallback listener1;
                                              if ((listener1 = this.purchasesUpdatedListener) == null) {
                                                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                                              } else if (!config.oneTimeProductsSupported) {
                                                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
                                              } else {
                                                // The client gets purchasesUpdatedListener, and the
                                                // connection result goes to billingSetupListener;
                                                // nothing waits for the connection before the
                                                // listeners are wired below.
                                                BillingClient client = listener1 != null ? new BillingClient(config, this, listener1) : new BillingClient(config, this);
                                                this.billingClient = client;
                                                client.startConnection(this.billingSetupListener);
                                                ActivityRemoveAdsBinding removeAdsBinding = this.binding;
                                                if (removeAdsBinding == null) {
                                                  KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                                                  throw null;
                                                }

                                                // PlanClickListener variants 0 to 4 go on the five
                                                // buy buttons in order, and variant 5 goes on the
                                                // close button; the binding is checked again before
                                                // each one.
                                                PlanClickListener clickListener = new PlanClickListener(this, 0);
                                                removeAdsBinding.planButton1.setOnClickListener(clickListener);
                                                removeAdsBinding = this.binding;
                                                if (removeAdsBinding == null) {
                                                  KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                                                  throw null;
                                                }

                                                clickListener = new PlanClickListener(this, 1);
                                                removeAdsBinding.planButton2.setOnClickListener(clickListener);
                                                removeAdsBinding = this.binding;
                                                if (removeAdsBinding == null) {
                                                  KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                                                  throw null;
                                                }

                                                clickListener = new PlanClickListener(this, 2);
                                                removeAdsBinding.planButton3.setOnClickListener(clickListener);
                                                removeAdsBinding = this.binding;
                                                if (removeAdsBinding == null) {
                                                  KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                                                  throw null;
                                                }

                                                clickListener = new PlanClickListener(this, 3);
                                                removeAdsBinding.planButton4.setOnClickListener(clickListener);
                                                removeAdsBinding = this.binding;
                                                if (removeAdsBinding == null) {
                                                  KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                                                  throw null;
                                                }

                                                clickListener = new PlanClickListener(this, 4);
                                                removeAdsBinding.planButton5.setOnClickListener(clickListener);
                                                removeAdsBinding = this.binding;
                                                if (removeAdsBinding == null) {
                                                  KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                                                  throw null;
                                                }

                                                clickListener = new PlanClickListener(this, 5);
                                                removeAdsBinding.buttonClose.setOnClickListener(clickListener);
                                              }
                                              return;
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; the resource name of missingId turns the numeric
    // id into a readable message.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Ends the connection and nulls the client, so a later connectBilling or launchPurchaseFlow call
   * builds a new client instead of using a closed one.
   */
  @Override
  public final void onDestroy() {
    super.onDestroy();
    BillingClient client = this.billingClient;
    if (client != null) {
      KotlinUtils.checkNotNull(client);
      client.endConnection();
      this.billingClient = null;
    }

    this.ownedPurchase1 = null;
    this.ownedPurchase2 = null;
    this.ownedPurchase3 = null;
    this.ownedPurchase4 = null;
    this.ownedPurchase5 = null;
  }

  /**
   * Any menu item, including the home-as-up arrow set in onCreate, closes the screen.
   */
  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    KotlinUtils.checkNotNullParameter(item, "item");
    this.finish();
    return true;
  }

  /**
   * Cancels any pending posts of refreshRunnable, so it does not run while the screen is not in
   * the front; onResume starts it again.
   */
  @Override
  public final void onPause() {
    super.onPause();
    Handler pauseHandler = this.handler;
    if (pauseHandler != null) {
      pauseHandler.removeCallbacks(this.refreshRunnable);
    }
  }

  /**
   * Runs the refresh on the calling thread at once instead of posting it, so state is refreshed on
   * every return to the screen.
   */
  @Override
  public final void onResume() {
    super.onResume();
    this.refreshRunnable.run();
  }

  /**
   * Does nothing until purchasesLoaded is true. With no owned purchase it stores false and enables
   * the buttons at full alpha; with any owned purchase it stores true and dims and disables them.
   * For example, if only ownedPurchase3 is non-null, it stores "remove_ads" = true and calls
   * updateAdStatus(0.5, false).
   */
  public final void saveAdsState() {
    SharedPreferences preferences;
    if (this.purchasesLoaded) {
      if (this.ownedPurchase1 == null && this.ownedPurchase2 == null && this.ownedPurchase3 == null && this.ownedPurchase4 == null && this.ownedPurchase5 == null) {
        preferences = this.prefs;
        if (preferences == null) {
          KotlinUtils.throwUninitializedPropertyAccessException("sharedPreferences");
          throw null;
        }

        // apply() writes in the background, and the next onCreate reads this value back for its
        // starting UI.
        preferences.edit().putBoolean("remove_ads", false).apply();
        this.updateAdStatus(1.0F, true);
      } else {
        preferences = this.prefs;
        if (preferences == null) {
          KotlinUtils.throwUninitializedPropertyAccessException("sharedPreferences");
          throw null;
        }

        preferences.edit().putBoolean("remove_ads", true).apply();
        this.updateAdStatus(0.5F, false);
      }
    }

  }

  /**
   * Shows a short toast (duration 0) in every case. It resets the loaded state and reconnects only
   * when a client exists; with a null client, only the toast is shown.
   */
  public final void handleBillingUnavailable() {
    Toast.makeText(this, this.getString(R.string.remove_ads_ads_not_initialized), 0).show();
    BillingClient client = this.billingClient;
    if (client != null) {
      this.purchasesLoaded = false;
      this.ownedPurchase1 = null;
      this.ownedPurchase2 = null;
      this.ownedPurchase3 = null;
      this.ownedPurchase4 = null;
      this.ownedPurchase5 = null;
      client.startConnection(this.billingSetupListener);
    }

  }

  /**
   * Maps the tapped button to a product id: the first four buttons are subscriptions and the fifth
   * is the one-time "remove_ads". Any other button leaves productId "" and isSubs false, so it
   * takes the one-time path and uses oneTimeProductDetails.
   */
  public final void launchPurchaseFlow(Button button) {
    String productId = "";
    boolean isSubs = false;
    String offerToken = null;
    ActivityRemoveAdsBinding removeAdsBinding = this.binding;
    if (removeAdsBinding == null) {
      KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
      throw null;
    }

    if (button == removeAdsBinding.planButton1) {
      productId = "remove_ads_1_week";
      isSubs = true;
    } else if (button == removeAdsBinding.planButton2) {
      productId = "remove_ads_1_month";
      isSubs = true;
    } else if (button == removeAdsBinding.planButton3) {
      productId = "remove_ads_3_months";
      isSubs = true;
    } else if (button == removeAdsBinding.planButton4) {
      productId = "remove_ads_1_year";
      isSubs = true;
    } else if (button == removeAdsBinding.planButton5) {
      productId = "remove_ads";
      isSubs = false;
    }

    // A null client is only rebuilt here and no flow starts, so the user must tap again; a client
    // that exists but is not ready gets the "problem" toast.
    BillingClient client = this.billingClient;
    if (client != null) {
      if (client.isReady()) {
        ProductDetails details;
        if (isSubs) {
          BillingClient subsClient = this.billingClient;
          if (subsClient == null) {
            Toast.makeText(this, this.getString(R.string.remove_ads_ads_not_supported), 0).show();
            return;
          }

          // Check whether subscriptions are supported and log the result.
          BillingResult result;
          // Sets the subscription support result: a disconnected client gives serviceDisconnected,
          // and a connected one gives ok or featureNotSupported based on its
          // subscriptionsSupported flag. Each outcome is logged as an API success or failure.
          if (!subsClient.isReady()) {
            result = BillingResults.serviceDisconnected;
            if (result.responseCode != 0) {
              subsClient.logApiFailure(BillingLogger.createFailurePayload(2, 5, result));
            } else {
              subsClient.logApiSuccess(BillingLogger.createSuccessPayload(5));
            }
          } else {
            BillingResult initialResult = BillingResults.initialResult;
            if (subsClient.subscriptionsSupported) {
              result = BillingResults.ok;
            } else {
              result = BillingResults.featureNotSupported;
            }
            if (result.responseCode != 0) {
              int logSource = BillingLogger.logSource;
              zzga failurePayload;
              // Builds the failure payload from the result's response code and debug message; if
              // building throws, the error is logged and a null payload is passed on.
              try {
                zzfz payloadBuilder = zzga.zzy();
                zzgg resultBuilder = zzgk.zzy();
                resultBuilder.zzn(result.responseCode);
                resultBuilder.zzm(result.debugMessage);
                resultBuilder.zzo(9);
                payloadBuilder.zzl(resultBuilder);
                payloadBuilder.zzn(5);
                zzgz detailsBuilder = zzhb.zzy();
                detailsBuilder.zzl(2);
                payloadBuilder.zzm((zzhb) detailsBuilder.zzf());
                failurePayload = (zzga) payloadBuilder.zzf();
              } catch (Exception exception) {
                zzb.zzl("BillingLogger", "Unable to create logging payload", exception);
                failurePayload = null;
              }
              subsClient.logApiFailure(failurePayload);
            } else {
              int logSource = BillingLogger.logSource;
              zzge successPayload;
              // Success payload built the same way but without a result; a build error leaves it
              // null.
              try {
                zzgd payloadBuilder = zzge.zzy();
                payloadBuilder.zzm(5);
                zzgz detailsBuilder = zzhb.zzy();
                detailsBuilder.zzl(2);
                payloadBuilder.zzl((zzhb) detailsBuilder.zzf());
                successPayload = (zzge) payloadBuilder.zzf();
              } catch (Exception exception) {
                zzb.zzl("BillingLogger", "Unable to create logging payload", exception);
                successPayload = null;
              }
              subsClient.logApiSuccess(successPayload);
            }
          }

          // Any nonzero response code means subscriptions cannot be bought, so the "not supported"
          // toast is shown and no flow starts.
          if (result.responseCode != 0) {
            Toast.makeText(this, this.getString(R.string.remove_ads_ads_not_supported), 0).show();
            return;
          }

          List detailsList = this.productDetailsList;
          if (detailsList == null || detailsList.isEmpty()) {
            Toast.makeText(this, this.getString(R.string.remove_ads_ads_problem), 0).show();
            return;
          }

          List allDetails = this.productDetailsList;
          KotlinUtils.checkNotNull(allDetails);
          int size = allDetails.size();
          details = null;
          // The loop has no break, so the last match wins; for example, with the list
          // [remove_ads_1_week, remove_ads_1_month] and productId "remove_ads_1_month", details is
          // set at index 1. With no match, details stays null and the "problem" toast follows.
          for (int index = 0; index < size; index++) {
            List currentList = this.productDetailsList;
            KotlinUtils.checkNotNull(currentList);
            if (KotlinUtils.areEqual(((ProductDetails) currentList.get(index)).productId, productId)) {
              List matchList = this.productDetailsList;
              KotlinUtils.checkNotNull(matchList);
              details = (ProductDetails) matchList.get(index);
            }
          }
        } else {
          details = this.oneTimeProductDetails;
          if (details == null) {
            Toast.makeText(this, this.getString(R.string.remove_ads_ads_problem), 0).show();
            return;
          }
        }

        if (details == null) {
          Toast.makeText(this, this.getString(R.string.remove_ads_ads_problem), 0).show();
        } else if (isSubs) {
          List offers = details.subscriptionOffers;
          if (offers != null) {
            // getLastIndex is at least 0 only for a non-empty list, and then the first offer is
            // taken; an empty list gives -1, so offerToken stays null and the long toast (duration
            // 1) about the missing offer token is shown.
            PricingOffer offer = (PricingOffer) (KotlinUtils.getLastIndex(offers) >= 0 ? offers.get(0) : null);
            if (offer != null) {
              offerToken = offer.offerToken;
            }
          }

          if (offerToken != null && offerToken.length() != 0) {
            ProductParamsBuilder paramsBuilder = new ProductParamsBuilder();
            paramsBuilder.productDetails = details;
            // Any one-time offer token is set first, then replaced by the subscription offer token
            // below, so the subscription token is the one sent.
            if (details.getOneTimePurchaseOffer() != null) {
              String oneTimeToken = details.getOneTimePurchaseOffer().offerToken;
              if (oneTimeToken != null) {
                paramsBuilder.offerToken = oneTimeToken;
              }
            }
            if (TextUtils.isEmpty(offerToken)) {
              throw new IllegalArgumentException("offerToken can not be empty");
            }
            paramsBuilder.offerToken = offerToken;
            ProductDetailsParams params = paramsBuilder.build();
            ListMarker marker = ImmutableList.emptyMarker;
            // The single product param goes into an immutable one-element list after a null check,
            // then is copied into a mutable ArrayList for the flow builder.
            Object[] elements = {params};
            SubscriptionUtils.checkElementsNotNull(1, elements);
            ImmutableArrayList paramsList = ImmutableList.asImmutableList(1, elements);
            BillingClient flowClient = this.billingClient;
            if (flowClient != null) {
              BillingFlowParamsBuilder flowParamsBuilder = new BillingFlowParamsBuilder();
              BillingFlowExtras extras = new BillingFlowExtras();
              // Marks the offer as personalized in the flow extras; the one-time path sets the
              // same flag.
              extras.offerPersonalized = true;
              flowParamsBuilder.extras = extras;
              flowParamsBuilder.productDetailsParamsList = new ArrayList<>(paramsList);
              // The result of the flow is not read here; purchase outcomes arrive through the
              // client's purchase-update listener.
              flowClient.launchBillingFlow(this, flowParamsBuilder.build());
            }
          } else {
            Toast.makeText(this, this.getString(R.string.remove_ads_ads_offer_token_not_available), 1).show();
          }
        } else {
          // One-time path: the offer token comes only from the product's one-time offer, and when
          // that offer or its token is null, none is set.
          ProductParamsBuilder paramsBuilder = new ProductParamsBuilder();
          paramsBuilder.productDetails = details;
          if (details.getOneTimePurchaseOffer() != null) {
            String oneTimeToken = details.getOneTimePurchaseOffer().offerToken;
            if (oneTimeToken != null) {
              paramsBuilder.offerToken = oneTimeToken;
            }
          }
          ProductDetailsParams params = paramsBuilder.build();
          ListMarker marker = ImmutableList.emptyMarker;
          Object[] elements = {params};
          SubscriptionUtils.checkElementsNotNull(1, elements);
          ImmutableArrayList paramsList = ImmutableList.asImmutableList(1, elements);
          BillingClient flowClient = this.billingClient;
          if (flowClient != null) {
            BillingFlowParamsBuilder flowParamsBuilder = new BillingFlowParamsBuilder();
            BillingFlowExtras extras = new BillingFlowExtras();
            extras.offerPersonalized = true;
            flowParamsBuilder.extras = extras;
            flowParamsBuilder.productDetailsParamsList = new ArrayList<>(paramsList);
            flowClient.launchBillingFlow(this, flowParamsBuilder.build());
          }
        }
      } else {
        Toast.makeText(this, this.getString(R.string.remove_ads_ads_problem), 0).show();
      }
    } else {
      // Same settings as in onCreate, but the new client is not connected here; the next
      // connectBilling or handleBillingUnavailable call connects it.
      PendingPurchaseConfig config = new PendingPurchaseConfig();
      config.oneTimeProductsSupported = true;
      config.prepaidPlansSupported = false;
      PurchaseCallback listener = this.purchasesUpdatedListener;
      if (listener == null) {
        throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
      } else if (!config.oneTimeProductsSupported) {
        throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
      } else {
        this.billingClient = listener != null ? new BillingClient(config, this, listener) : new BillingClient(config, this);
      }
    }
  }
}
