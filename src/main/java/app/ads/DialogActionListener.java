/*
 * Routes dialog button clicks on the main screen by action. Action 0 replaces the current bottom
 * sheet with a newly inflated guide sheet, action 1 closes the sheet and opens the remove-ads
 * screen, and any other value cancels the dialog and ends the task.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.LorvoTia.Aurebesh.ActivityMain;
import com.LorvoTia.Aurebesh.ActivityRemoveAds;
import com.LorvoTia.Aurebesh.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogActionListener implements View.OnClickListener {

    // 0: open the guide sheet, 1: open the remove-ads screen, otherwise: exit the app
    public final int    action;
    public final ActivityMain activity;
    public final Dialog dialog;

    public DialogActionListener(ActivityMain activity, Dialog dialog, int action) {
        this.action    = action;
        this.activity  = activity;
        this.dialog    = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Actions 0 and 1 cast the dialog to BottomSheetDialog and so require one; the
                // default branch works with any Dialog.
                BottomSheetDialog menuDialog = (BottomSheetDialog) dialog;
                menuDialog.cancel();
                BottomSheetDialog guideDialog = new BottomSheetDialog(activity);
                View guideView = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_guide, null, false);
                // A null inflation result fails at once with the view name instead of reaching
                // setContentView.
                if (guideView == null) {
                    throw new NullPointerException("rootView");
                }
                guideDialog.setContentView((NestedScrollView) guideView);
                guideDialog.show();
                return;
            }

            case 1: {
                BottomSheetDialog menuDialog = (BottomSheetDialog) dialog;
                menuDialog.cancel();
                activity.startActivity(new Intent(activity, ActivityRemoveAds.class));
                return;
            }

            default: {
                dialog.cancel();
                // finishAndRemoveTask ends every activity in the task and also removes it from the
                // recent-tasks list.
                activity.finishAndRemoveTask();
                return;
            }
        }
    }
}
