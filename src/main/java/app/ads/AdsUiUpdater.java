/*
 * Runs one UI update fixed at construction: the constructor used sets kind, and run switches on
 * it. For the remove-ads screen it sets the enabled state and alpha of all five plan buttons, then
 * writes the ad status line. Only when disabled does it also relabel each plan button, based on
 * whether the matching ownedPurchase field on the activity is set. Any other kind hands the stored
 * target, alpha and enabled values to og.l. Every view access re-reads activity.binding and
 * null-checks it first, so a null binding stops the update partway through with an exception.
 */
package app.ads;

import com.LorvoTia.Aurebesh.ActivityRemoveAds;
import com.LorvoTia.Aurebesh.R;
import com.applovin.impl.og;
import app.binding.ActivityRemoveAdsBinding;
import kotlinutil.KotlinUtils;

/**
 * All four fields are final and set once by a constructor, so an instance performs the same update
 * each time run is called and can be posted more than once.
 */
public final class AdsUiUpdater implements Runnable {
    // 0: updates the plan buttons of ActivityRemoveAds, otherwise forwards to og
    public final int kind;
    /**
     * Holds an ActivityRemoveAds when kind is 0 and an og otherwise; run casts it according to
     * kind, so the pairing set by the constructors must be kept.
     */
    public final Object target;
    /**
     * For kind 0, true enables the plan buttons and selects the enabled status text; false
     * disables them and also triggers the per-plan relabeling.
     */
    public final boolean enabled;
    /**
     * Opacity applied to all five plan buttons for kind 0; for the other kind it is passed through
     * unchanged.
     */
    public final float alpha;

    /**
     * Builds the kind 0 variant. The first parameter type decides which constructor a call uses,
     * and the enabled and alpha parameters come in opposite orders in the two constructors, so
     * check the argument order at each call site.
     */
    public AdsUiUpdater(ActivityRemoveAds target, boolean enabled, float alpha) {
        this.kind = 0;
        this.target = target;
        this.enabled = enabled;
        this.alpha = alpha;
    }

    /**
     * Builds the kind 1 variant, whose run only forwards the stored values; any kind other than 0
     * takes that default branch.
     */
    public AdsUiUpdater(og target, float alpha, boolean enabled) {
        this.kind = 1;
        this.target = target;
        this.alpha = alpha;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // Kind 0 is the only value handled explicitly; every other value falls through to default.
        switch (this.kind) {
            case 0: {
                ActivityRemoveAds activityRemoveAds = (ActivityRemoveAds) this.target;
                boolean enabled = this.enabled;
                float alpha = this.alpha;
                // Checks the activity for null before any view is touched.
                KotlinUtils.checkNotNullParameter(activityRemoveAds, "this$0");
                // The binding is read from the activity again before each view access, and each
                // read is null-checked. If it is null at any step, the updates already made stay
                // applied and the rest are skipped by the throw in the matching path.
                ActivityRemoveAdsBinding activityRemoveAdsBinding = activityRemoveAds.binding;
                if (activityRemoveAdsBinding != null) {
                    // Enabled state is applied to buttons 1 through 5 first, then alpha in the
                    // same order. A failure partway can therefore leave buttons with the new
                    // enabled state but their old alpha.
                    activityRemoveAdsBinding.planButton1.setEnabled(enabled);
                    ActivityRemoveAdsBinding activityRemoveAdsBinding2 = activityRemoveAds.binding;
                    if (activityRemoveAdsBinding2 != null) {
                        activityRemoveAdsBinding2.planButton2.setEnabled(enabled);
                        ActivityRemoveAdsBinding activityRemoveAdsBinding3 = activityRemoveAds.binding;
                        if (activityRemoveAdsBinding3 != null) {
                            activityRemoveAdsBinding3.planButton3.setEnabled(enabled);
                            ActivityRemoveAdsBinding activityRemoveAdsBinding4 = activityRemoveAds.binding;
                            if (activityRemoveAdsBinding4 != null) {
                                activityRemoveAdsBinding4.planButton4.setEnabled(enabled);
                                ActivityRemoveAdsBinding activityRemoveAdsBinding5 = activityRemoveAds.binding;
                                if (activityRemoveAdsBinding5 != null) {
                                    activityRemoveAdsBinding5.planButton5.setEnabled(enabled);
                                    ActivityRemoveAdsBinding activityRemoveAdsBinding6 = activityRemoveAds.binding;
                                    if (activityRemoveAdsBinding6 != null) {
                                        // Alpha is set independently of enabled; run does not tie
                                        // a dimmed look to the disabled state, so the caller must
                                        // pass matching values.
                                        activityRemoveAdsBinding6.planButton1.setAlpha(alpha);
                                        ActivityRemoveAdsBinding activityRemoveAdsBinding7 = activityRemoveAds.binding;
                                        if (activityRemoveAdsBinding7 != null) {
                                            activityRemoveAdsBinding7.planButton2.setAlpha(alpha);
                                            ActivityRemoveAdsBinding activityRemoveAdsBinding8 = activityRemoveAds.binding;
                                            if (activityRemoveAdsBinding8 != null) {
                                                activityRemoveAdsBinding8.planButton3.setAlpha(alpha);
                                                ActivityRemoveAdsBinding activityRemoveAdsBinding9 = activityRemoveAds.binding;
                                                if (activityRemoveAdsBinding9 != null) {
                                                    activityRemoveAdsBinding9.planButton4.setAlpha(alpha);
                                                    ActivityRemoveAdsBinding activityRemoveAdsBinding10 = activityRemoveAds.binding;
                                                    if (activityRemoveAdsBinding10 != null) {
                                                        activityRemoveAdsBinding10.planButton5.setAlpha(alpha);
                                                        // When enabled, only the status line changes and run
                                                        // returns here. The plan button labels keep whatever
                                                        // text they already had.
                                                        if (enabled) {
                                                            ActivityRemoveAdsBinding activityRemoveAdsBinding11 = activityRemoveAds.binding;
                                                            if (activityRemoveAdsBinding11 != null) {
                                                                // The status text is built by formatting
                                                                // remove_ads_ad_status with the enabled label as its
                                                                // single argument.
                                                                activityRemoveAdsBinding11.adStatusText.setText(activityRemoveAds.getString(R.string.remove_ads_ad_status, new Object[]{activityRemoveAds.getString(R.string.remove_ads_ad_status_enabled)}));
                                                                return;
                                                            } else {
                                                                // If throwUninitializedPropertyAccessException
                                                                // returns instead of throwing, throw null raises a
                                                                // NullPointerException, so no path with a null
                                                                // binding continues.
                                                                KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                                                                throw null;
                                                            }
                                                        }
                                                        // Disabled path: the status text is written first,
                                                        // then each plan button from 1 to 5 is labeled from
                                                        // its own ownedPurchase field.
                                                        ActivityRemoveAdsBinding activityRemoveAdsBinding12 = activityRemoveAds.binding;
                                                        if (activityRemoveAdsBinding12 != null) {
                                                            activityRemoveAdsBinding12.adStatusText.setText(activityRemoveAds.getString(R.string.remove_ads_ad_status, new Object[]{activityRemoveAds.getString(R.string.remove_ads_ad_status_disabled)}));
                                                            // A non-null ownedPurchase1 shows remove_ads_active
                                                            // on button 1; null shows remove_ads_buy. For
                                                            // example, with only ownedPurchase2 and
                                                            // ownedPurchase5 set, buttons 2 and 5 read active
                                                            // and buttons 1, 3 and 4 read buy.
                                                            if (activityRemoveAds.ownedPurchase1 != null) {
                                                                ActivityRemoveAdsBinding activityRemoveAdsBinding13 = activityRemoveAds.binding;
                                                                if (activityRemoveAdsBinding13 != null) {
                                                                    activityRemoveAdsBinding13.planButton1.setText(activityRemoveAds.getString(R.string.remove_ads_active));
                                                                } else {
                                                                    KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                ActivityRemoveAdsBinding activityRemoveAdsBinding14 = activityRemoveAds.binding;
                                                                if (activityRemoveAdsBinding14 != null) {
                                                                    activityRemoveAdsBinding14.planButton1.setText(activityRemoveAds.getString(R.string.remove_ads_buy));
                                                                } else {
                                                                    KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                                                                    throw null;
                                                                }
                                                            }
                                                            // Same rule for plan 2. The five checks are
                                                            // independent, so several buttons can read active at
                                                            // the same time.
                                                            if (activityRemoveAds.ownedPurchase2 != null) {
                                                                ActivityRemoveAdsBinding activityRemoveAdsBinding15 = activityRemoveAds.binding;
                                                                if (activityRemoveAdsBinding15 != null) {
                                                                    activityRemoveAdsBinding15.planButton2.setText(activityRemoveAds.getString(R.string.remove_ads_active));
                                                                } else {
                                                                    KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                ActivityRemoveAdsBinding activityRemoveAdsBinding16 = activityRemoveAds.binding;
                                                                if (activityRemoveAdsBinding16 != null) {
                                                                    activityRemoveAdsBinding16.planButton2.setText(activityRemoveAds.getString(R.string.remove_ads_buy));
                                                                } else {
                                                                    KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                                                                    throw null;
                                                                }
                                                            }
                                                            // Same rule for plan 3 and planButton3.
                                                            if (activityRemoveAds.ownedPurchase3 != null) {
                                                                ActivityRemoveAdsBinding activityRemoveAdsBinding17 = activityRemoveAds.binding;
                                                                if (activityRemoveAdsBinding17 != null) {
                                                                    activityRemoveAdsBinding17.planButton3.setText(activityRemoveAds.getString(R.string.remove_ads_active));
                                                                } else {
                                                                    KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                ActivityRemoveAdsBinding activityRemoveAdsBinding18 = activityRemoveAds.binding;
                                                                if (activityRemoveAdsBinding18 != null) {
                                                                    activityRemoveAdsBinding18.planButton3.setText(activityRemoveAds.getString(R.string.remove_ads_buy));
                                                                } else {
                                                                    KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                                                                    throw null;
                                                                }
                                                            }
                                                            // Same rule for plan 4 and planButton4.
                                                            if (activityRemoveAds.ownedPurchase4 != null) {
                                                                ActivityRemoveAdsBinding activityRemoveAdsBinding19 = activityRemoveAds.binding;
                                                                if (activityRemoveAdsBinding19 != null) {
                                                                    activityRemoveAdsBinding19.planButton4.setText(activityRemoveAds.getString(R.string.remove_ads_active));
                                                                } else {
                                                                    KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                ActivityRemoveAdsBinding activityRemoveAdsBinding20 = activityRemoveAds.binding;
                                                                if (activityRemoveAdsBinding20 != null) {
                                                                    activityRemoveAdsBinding20.planButton4.setText(activityRemoveAds.getString(R.string.remove_ads_buy));
                                                                } else {
                                                                    KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                                                                    throw null;
                                                                }
                                                            }
                                                            // The plan 5 test is inverted: the null case sets
                                                            // buy and returns, so the active label below is
                                                            // reached only when ownedPurchase5 is set.
                                                            if (activityRemoveAds.ownedPurchase5 == null) {
                                                                ActivityRemoveAdsBinding activityRemoveAdsBinding21 = activityRemoveAds.binding;
                                                                if (activityRemoveAdsBinding21 != null) {
                                                                    activityRemoveAdsBinding21.planButton5.setText(activityRemoveAds.getString(R.string.remove_ads_buy));
                                                                    return;
                                                                } else {
                                                                    KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                                                                    throw null;
                                                                }
                                                            }
                                                            ActivityRemoveAdsBinding activityRemoveAdsBinding22 = activityRemoveAds.binding;
                                                            if (activityRemoveAdsBinding22 != null) {
                                                                activityRemoveAdsBinding22.planButton5.setText(activityRemoveAds.getString(R.string.remove_ads_active));
                                                                return;
                                                            } else {
                                                                KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                                                                throw null;
                                                            }
                                                        }
                                                        // These throws unwind the nested checks, innermost
                                                        // first: the failed binding reads for the alpha of
                                                        // buttons 5 down to 1, then for the enabled state of
                                                        // buttons 5 down to 1.
                                                        KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                                                        throw null;
                                                    }
                                                    KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                                                    throw null;
                                                }
                                                KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                                                throw null;
                                            }
                                            KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                                            throw null;
                                        }
                                        KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                                        throw null;
                                    }
                                    KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                                    throw null;
                                }
                                KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                                throw null;
                            }
                            KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                            throw null;
                        }
                        KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                        throw null;
                    }
                    KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                    throw null;
                }
                KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                throw null;
            }
            default: {
                // Passes target, alpha and enabled in that order; this branch does no view work of
                // its own.
                og.l((og) this.target, this.alpha, this.enabled);
            }
        }
    }
}
