/*
 * Acts as the click listener for several ActivityMain controls and picks its action by the id
 * given at construction. The actions are toggling keyboard visibility, opening the more-info
 * bottom sheet, switching alphabet, deleting or clearing text, and opening the store page or the
 * website. The bottom sheet case wires its own views with new instances of this class (ids 9, 10
 * and 11) and with DialogActionListener.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import views.ViewFinder;

import com.LorvoTia.Aurebesh.ActivityMain;
import com.LorvoTia.Aurebesh.R;

public final class ClickActionHandler implements View.OnClickListener {

    private final int actionId;
    private final ActivityMain activity;

    public ClickActionHandler(final ActivityMain activity, final int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (actionId) {

            case 0: {

                // When both keyboards are hidden, only the layout matching viewModel.aurebesh is
                // shown. Otherwise both are hidden.
                if (activity.binding.keyboard.root.getVisibility() != View.VISIBLE && activity.binding.keyboardEnglish.root.getVisibility() != View.VISIBLE) {

                    if (activity.viewModel.aurebesh) {

                        activity.binding.keyboard.root.setVisibility(View.VISIBLE);

                    } else {

                        activity.binding.keyboardEnglish.root.setVisibility(View.VISIBLE);
                    }

                    // The icon shows visibility_on while a keyboard is shown and visibility_off
                    // while both keyboards are hidden.
                    activity.binding.imageViewKeyboardHide.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_visibility_on, null));

                    activity.updateDisplay();

                } else {

                    activity.binding.keyboard.root.setVisibility(View.GONE);

                    activity.binding.keyboardEnglish.root.setVisibility(View.GONE);

                    activity.binding.imageViewKeyboardHide.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_visibility_off, null));

                    activity.updateDisplay();
                }
                break;
            }
            case 1: {

                // Create bottom sheet dialog and set custom layout
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                View sheetView = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_more_info, null, false);

                // missingId always holds the id about to be checked, so when a lookup returns null
                // the exception below names that view. For example, if
                // frameLayoutRateBottomSheetDialog is absent, missingId is that id at the throw.
                // Only when all eight views are found does the innermost block run and break out
                // of the switch.
                int missingId = R.id.bottomSheetDragHandleView;
                if (ViewFinder.findChildViewById(R.id.bottomSheetDragHandleView, sheetView) != null) {
                    missingId = R.id.frameLayoutGuideBottomSheetDialog;
                    FrameLayout guideLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.frameLayoutGuideBottomSheetDialog, sheetView);
                    if (guideLayout != null) {
                        missingId = R.id.frameLayoutRateBottomSheetDialog;
                        FrameLayout rateLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.frameLayoutRateBottomSheetDialog, sheetView);
                        if (rateLayout != null) {
                            missingId = R.id.frameLayoutRemoveAdsBottomSheetDialog;
                            FrameLayout removeAdsLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.frameLayoutRemoveAdsBottomSheetDialog, sheetView);
                            if (removeAdsLayout != null) {
                                missingId = R.id.imageViewCompanyLogo;
                                ImageView companyLogo = (ImageView) ViewFinder.findChildViewById(R.id.imageViewCompanyLogo, sheetView);
                                if (companyLogo != null) {
                                    missingId = R.id.linearLayoutButtons;
                                    if (ViewFinder.findChildViewById(R.id.linearLayoutButtons, sheetView) != null) {
                                        missingId = R.id.textViewVersion;
                                        TextView textViewVersion = (TextView) ViewFinder.findChildViewById(R.id.textViewVersion, sheetView);
                                        if (textViewVersion != null) {
                                            missingId = R.id.viewLine;
                                            if (ViewFinder.findChildViewById(R.id.viewLine, sheetView) != null) {

                                                // The inflated root is cast to NestedScrollView, so
                                                // the layout's root view must be of that type.
                                                bottomSheetDialog.setContentView((NestedScrollView) sheetView);
                                                // The version string fills the format argument of
                                                // the version resource; the value is fixed in the
                                                // code, not read from the package.
                                                textViewVersion.setText(activity.getString(R.string.version, "1.09"));

                                                guideLayout.setOnClickListener(new DialogActionListener(activity, bottomSheetDialog, 0));

                                                // Ids 9 and 11 both end in openStorePage, 11 through
                                                // the default branch; id 10 opens the website.
                                                rateLayout.setOnClickListener(new ClickActionHandler(activity, 9));

                                                removeAdsLayout.setOnClickListener(new DialogActionListener(activity, bottomSheetDialog, 1));

                                                companyLogo.setOnClickListener(new ClickActionHandler(activity, 10));

                                                textViewVersion.setOnClickListener(new ClickActionHandler(activity, 11));

                                                bottomSheetDialog.show();
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                throw new NullPointerException("Missing required view with ID: ".concat(sheetView.getResources().getResourceName(missingId)));
            }
            case 2: {

                // toggleAlphabet runs before updateDisplay, so the redraw uses the newly chosen
                // alphabet.
                activity.toggleAlphabet();

                activity.updateDisplay();
                break;
            }
            case 3: {

                // Delegates to whatever click listener is attached to imageViewKeyboardHide
                // instead of repeating its logic here.
                activity.binding.imageViewKeyboardHide.performClick();
                break;
            }
            // Cases 4, 5 and 6 have no break and fall through to 7, so all four ids delete the
            // last character.
            case 4: {

                /* Delete last character */
            }
            case 5: {
            }
            case 6: {
            }
            case 7: {

                /* Delete last character */
                activity.deleteLastCharacter();
                break;
            }
            // Both buffers are cleared in place over their full length, so the activity keeps the
            // same objects.
            case 8: {

                /* Reset text */
                activity.inputText.delete(0, activity.inputText.length());
                activity.outputText.delete(0, activity.outputText.length());

                // Each clear is a change that showInterstitialIfDue counts.
                activity.showInterstitialIfDue();

                activity.updateDisplay();
                break;
            }
            case 9: {

                /* Rate */
                activity.openStorePage();
                break;
            }
            case 10: {

                // Show website in web browser
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://maker.example"));
                // The URL is handed to whatever app handles ACTION_VIEW for it.
                activity.startActivity(intent);
                break;
            }
            // Reached by id 11, which is set on the version text in the bottom sheet, and by any
            // id not listed above.
            default: {

                activity.openStorePage();
                break;
            }
        }
    }
}
