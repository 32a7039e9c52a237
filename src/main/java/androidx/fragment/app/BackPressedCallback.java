package androidx.fragment.app;

import android.app.Dialog;

import androidx.activity.OnBackPressedCallback;

import com.LorvoTia.Aurebesh.ActivityMain;
import com.LorvoTia.Aurebesh.R;

import app.ads.DialogActionListener;
import app.ads.ViewClickHandler;

/**
 * Back-press callback. Id 1 asks the main screen's user whether to exit: the exit button finishes
 * the app and cancel only closes the dialog.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final int id;
    public final Object target;

    public BackPressedCallback(int id, Object target, boolean enabled) {
        super(enabled);
        this.id = id;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        ActivityMain activity = (ActivityMain) target;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.findViewById(R.id.buttonExit).setOnClickListener(new DialogActionListener(activity, dialog, 2));
        dialog.findViewById(R.id.buttonCancel).setOnClickListener(new ViewClickHandler(dialog, 0));
        dialog.show();
    }
}
