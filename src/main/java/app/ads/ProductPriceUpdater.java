/*
 * Shows the price of one product on the remove-ads screen, with kind choosing the slot: 0, 1 and 2
 * fill priceText1 to priceText3, and any other value fills priceText4. Each branch takes the
 * formatted price of the first pricing phase of the first subscription offer and writes it to the
 * slot's text view. It then hides that slot's progress indicator and shows the text. The binding
 * is re-read and null-checked before each view access. An exception inside the try is printed and
 * swallowed, leaving the slot's views as they were after the last step that completed.
 */
package app.ads;

import android.view.View;
import android.widget.TextView;

import kotlinutil.KotlinUtils;
import com.LorvoTia.Aurebesh.ActivityRemoveAds;
import app.binding.ActivityRemoveAdsBinding;
import billing.PricingOffer;
import billing.ProductDetails;

import java.util.List;

public final class ProductPriceUpdater implements Runnable {
    public final int kind;
    public final ActivityRemoveAds activity;
    public final ProductDetails product;

    /**
     * Kind comes last here and is stored without a range check, so any value outside 0 to 2 fills
     * the fourth slot.
     */
    public ProductPriceUpdater(ActivityRemoveAds activity, ProductDetails product, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.product = product;
    }

    @Override
    public final void run() {
        // Shared by all branches and starts as null. It stays null when subscriptionOffers is
        // null, and the following checkNotNull or the dereference after it then turns that into an
        // exception the catch prints.
        PricingOffer pricingOffer = null;
        switch (this.kind) {
            case 0:
                ActivityRemoveAds activityRemoveAds = this.activity;
                ProductDetails product = this.product;
                // These checks sit outside the try, so anything they throw leaves run uncaught,
                // unlike failures in the view work below.
                KotlinUtils.checkNotNullParameter(activityRemoveAds, "this$0");
                KotlinUtils.checkNotNullParameter(product, "$product");
                try {
                    ActivityRemoveAdsBinding activityRemoveAdsBinding = activityRemoveAds.binding;
                    if (activityRemoveAdsBinding != null) {
                        TextView textView = activityRemoveAdsBinding.priceText1;
                        // Only the first offer is used, and from it only the first entry of
                        // pricingPhases.phaseList. For example, with phases A then B, the slot
                        // shows A's formattedPrice.
                        List<PricingOffer> list = product.subscriptionOffers;
                        if (list != null) {
                            // get(0) on an empty list throws IndexOutOfBoundsException, which the
                            // catch below prints.
                            pricingOffer = list.get(0);
                        }
                        KotlinUtils.checkNotNull(pricingOffer);
                        // The price string is shown exactly as the product details provide it; the
                        // text is set before the visibility swap.
                        textView.setText(pricingOffer.pricingPhases.phaseList.get(0).formattedPrice);
                        ActivityRemoveAdsBinding activityRemoveAdsBinding2 = activityRemoveAds.binding;
                        if (activityRemoveAdsBinding2 != null) {
                            // View.INVISIBLE hides the progress indicator but keeps its layout
                            // space. The text is set before the swap, so the slot is never shown
                            // empty.
                            activityRemoveAdsBinding2.priceProgress1.setVisibility(View.INVISIBLE);
                            ActivityRemoveAdsBinding activityRemoveAdsBinding3 = activityRemoveAds.binding;
                            if (activityRemoveAdsBinding3 != null) {
                                activityRemoveAdsBinding3.priceText1.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                // If this call returns, throw null raises a NullPointerException,
                                // which the catch below prints like any other failure in the try.
                                KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                                throw null;
                            }
                        }
                        KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                        throw null;
                    }
                    KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                    throw null;
                } catch (Exception e) {
                    // Failures are only printed. The slot's progress indicator and text keep
                    // whatever visibility they had when the failure happened.
                    e.printStackTrace();
                    return;
                }
            // Same sequence as case 0 for the second slot, using priceText2 and priceProgress2.
            case 1:
                ActivityRemoveAds activityRemoveAds2 = this.activity;
                ProductDetails product2 = this.product;
                KotlinUtils.checkNotNullParameter(activityRemoveAds2, "this$0");
                KotlinUtils.checkNotNullParameter(product2, "$product");
                try {
                    ActivityRemoveAdsBinding activityRemoveAdsBinding4 = activityRemoveAds2.binding;
                    if (activityRemoveAdsBinding4 != null) {
                        TextView textView2 = activityRemoveAdsBinding4.priceText2;
                        List<PricingOffer> list2 = product2.subscriptionOffers;
                        if (list2 != null) {
                            pricingOffer = list2.get(0);
                        }
                        KotlinUtils.checkNotNull(pricingOffer);
                        textView2.setText(pricingOffer.pricingPhases.phaseList.get(0).formattedPrice);
                        ActivityRemoveAdsBinding activityRemoveAdsBinding5 = activityRemoveAds2.binding;
                        if (activityRemoveAdsBinding5 != null) {
                            activityRemoveAdsBinding5.priceProgress2.setVisibility(View.INVISIBLE);
                            ActivityRemoveAdsBinding activityRemoveAdsBinding6 = activityRemoveAds2.binding;
                            if (activityRemoveAdsBinding6 != null) {
                                activityRemoveAdsBinding6.priceText2.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                                throw null;
                            }
                        }
                        KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                        throw null;
                    }
                    KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                    throw null;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            // Same sequence for the third slot, using priceText3 and priceProgress3.
            case 2:
                ActivityRemoveAds activityRemoveAds3 = this.activity;
                ProductDetails product3 = this.product;
                KotlinUtils.checkNotNullParameter(activityRemoveAds3, "this$0");
                KotlinUtils.checkNotNullParameter(product3, "$product");
                try {
                    ActivityRemoveAdsBinding activityRemoveAdsBinding7 = activityRemoveAds3.binding;
                    if (activityRemoveAdsBinding7 != null) {
                        TextView textView3 = activityRemoveAdsBinding7.priceText3;
                        List<PricingOffer> list3 = product3.subscriptionOffers;
                        if (list3 != null) {
                            pricingOffer = list3.get(0);
                        }
                        KotlinUtils.checkNotNull(pricingOffer);
                        textView3.setText(pricingOffer.pricingPhases.phaseList.get(0).formattedPrice);
                        ActivityRemoveAdsBinding activityRemoveAdsBinding8 = activityRemoveAds3.binding;
                        if (activityRemoveAdsBinding8 != null) {
                            activityRemoveAdsBinding8.priceProgress3.setVisibility(View.INVISIBLE);
                            ActivityRemoveAdsBinding activityRemoveAdsBinding9 = activityRemoveAds3.binding;
                            if (activityRemoveAdsBinding9 != null) {
                                activityRemoveAdsBinding9.priceText3.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                                throw null;
                            }
                        }
                        KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                        throw null;
                    }
                    KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                    throw null;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            // Every kind other than 0, 1 and 2, including negative values, fills the fourth slot
            // with priceText4 and priceProgress4.
            default:
                ActivityRemoveAds activityRemoveAds4 = this.activity;
                ProductDetails product4 = this.product;
                KotlinUtils.checkNotNullParameter(activityRemoveAds4, "this$0");
                KotlinUtils.checkNotNullParameter(product4, "$product");
                try {
                    ActivityRemoveAdsBinding activityRemoveAdsBinding10 = activityRemoveAds4.binding;
                    if (activityRemoveAdsBinding10 != null) {
                        TextView textView4 = activityRemoveAdsBinding10.priceText4;
                        List<PricingOffer> list4 = product4.subscriptionOffers;
                        if (list4 != null) {
                            pricingOffer = list4.get(0);
                        }
                        KotlinUtils.checkNotNull(pricingOffer);
                        textView4.setText(pricingOffer.pricingPhases.phaseList.get(0).formattedPrice);
                        ActivityRemoveAdsBinding activityRemoveAdsBinding11 = activityRemoveAds4.binding;
                        if (activityRemoveAdsBinding11 != null) {
                            activityRemoveAdsBinding11.priceProgress4.setVisibility(View.INVISIBLE);
                            ActivityRemoveAdsBinding activityRemoveAdsBinding12 = activityRemoveAds4.binding;
                            if (activityRemoveAdsBinding12 != null) {
                                activityRemoveAdsBinding12.priceText4.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                                throw null;
                            }
                        }
                        KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                        throw null;
                    }
                    KotlinUtils.throwUninitializedPropertyAccessException("activityRemoveAdsBinding");
                    throw null;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
        }
    }
}
