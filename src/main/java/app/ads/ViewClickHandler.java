/*
 * Shared click listener whose target object and action depend on actionId. It can cancel a dialog,
 * pass the ad and view to MaxNativeAdView, clear a text field, delegate to an icon delegate, or
 * toggle password masking. The target must be of the type its id casts to, or the cast throws
 * ClassCastException.
 */
package app.ads;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import app.textfield.ClearTextIconDelegate;
import app.textfield.IconClickDelegate;
import app.textfield.PasswordToggleIconDelegate;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class ViewClickHandler implements View.OnClickListener {

    private final int actionId;
    private final Object target;

    public ViewClickHandler(final Object target, final int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {

        switch (actionId) {

            case 0: {

                ((Dialog) target).cancel();
                break;
            }
            case 1: {

                MaxNativeAdView.b((MaxNativeAd) target, view);
                break;
            }
            case 2: {

                ((com.google.android.material.datepicker.m_2) target).h();
                throw null;
            }
            case 3: {

                ClearTextIconDelegate clearTextDelegate = (ClearTextIconDelegate) target;
                // Without an edit text nothing happens, not even an icon refresh; a null text
                // skips only the clear.
                if (clearTextDelegate.editText != null) {

                    Editable text = clearTextDelegate.editText.getText();
                    if (text != null) {

                        text.clear();
                    }

                    clearTextDelegate.refreshIconState();
                }

                break;
            }
            case 4: {

                IconClickDelegate iconDelegate = (IconClickDelegate) target;
                iconDelegate.handleIconClick();
                break;
            }
            default: {

                PasswordToggleIconDelegate passwordToggleDelegate = (PasswordToggleIconDelegate) target;
                if (passwordToggleDelegate.textField != null) {

                    // The cursor end is read before the transformation swap, since changing the
                    // transformation method resets the text. It is restored afterwards only if
                    // non-negative, as -1 means no selection.
                    int index = passwordToggleDelegate.textField.getSelectionEnd();
                    // A field that shows masked text is unmasked; any other state, including no
                    // transformation, becomes masked.
                    if (passwordToggleDelegate.textField != null && passwordToggleDelegate.textField.getTransformationMethod() instanceof PasswordTransformationMethod) {

                        passwordToggleDelegate.textField.setTransformationMethod(null);

                    } else {

                        passwordToggleDelegate.textField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (index >= 0) {

                        passwordToggleDelegate.textField.setSelection(index);
                    }

                    passwordToggleDelegate.refreshIconState();
                }
                break;
            }
        }
    }
}
