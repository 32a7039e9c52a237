/*
 * Holds the Remove Ads screen's views in final fields that a public constructor sets once. Unlike
 * the other bindings in this package, this one does no lookups: the caller finds each view and
 * passes it in. Nothing here checks for null, so any check for a missing view must happen before
 * the constructor is called. Callers switch a plan's progress bar and price text: ActivityTask id
 * 8 writes the one-time product's price into priceText5, hides priceProgress5 and shows
 * priceText5.
 */
package app.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the Remove Ads screen, looked up by ActivityRemoveAds.onCreate. Plan buttons 1 to 4
 * buy the week, month, three-month and year subscriptions, and button 5 the one-time product;
 * each plan has its price text and progress bar of the same number.
 */
public final class ActivityRemoveAdsBinding {
    public final ConstraintLayout root;
    public final Button buttonClose;
    public final Button planButton1;
    public final Button planButton2;
    public final Button planButton3;
    public final Button planButton4;
    public final Button planButton5;
    public final FrameLayout frameLayoutAdContainerView;
    public final ProgressBar priceProgress1;
    public final ProgressBar priceProgress2;
    public final ProgressBar priceProgress3;
    public final ProgressBar priceProgress4;
    public final ProgressBar priceProgress5;
    public final TextView adStatusText;
    public final TextView priceText1;
    public final TextView priceText2;
    public final TextView priceText3;
    public final TextView priceText4;
    public final TextView priceText5;

    /**
     * The parameters come in field order: root, close, five plan buttons, ad frame, five progress
     * bars, status text, five price texts. Many parameters share a type, so swapping two Button,
     * ProgressBar or TextView arguments still compiles but wires the wrong view.
     */
    public ActivityRemoveAdsBinding(ConstraintLayout root, Button buttonClose, Button planButton1,
            Button planButton2, Button planButton3, Button planButton4, Button planButton5,
            FrameLayout frameLayoutAdContainerView, ProgressBar priceProgress1,
            ProgressBar priceProgress2, ProgressBar priceProgress3, ProgressBar priceProgress4,
            ProgressBar priceProgress5, TextView adStatusText, TextView priceText1,
            TextView priceText2, TextView priceText3, TextView priceText4, TextView priceText5) {
        this.root = root;
        this.buttonClose = buttonClose;
        this.planButton1 = planButton1;
        this.planButton2 = planButton2;
        this.planButton3 = planButton3;
        this.planButton4 = planButton4;
        this.planButton5 = planButton5;
        this.frameLayoutAdContainerView = frameLayoutAdContainerView;
        this.priceProgress1 = priceProgress1;
        this.priceProgress2 = priceProgress2;
        this.priceProgress3 = priceProgress3;
        this.priceProgress4 = priceProgress4;
        this.priceProgress5 = priceProgress5;
        this.adStatusText = adStatusText;
        this.priceText1 = priceText1;
        this.priceText2 = priceText2;
        this.priceText3 = priceText3;
        this.priceText4 = priceText4;
        this.priceText5 = priceText5;
    }
}
