/*
 * Resolves the launcher activity through the package manager rather than naming a class, so it
 * starts whatever the manifest marks as MAIN/LAUNCHER. print walks the content view depth first,
 * one line per view that has an id or text.
 */
package com.LorvoTia.Aurebesh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Start example: launches the manifest's MAIN/LAUNCHER activity under Robolectric through its
 * lifecycle and prints what the main screen shows. Run: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> main = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launcher).setup().get();
        // Idling lets work posted during startup change the views before they are printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + info.activityInfo.name);
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        // Views without an id (id 0 or less) print no id, because looking up the entry name needs
        // a real resource id.
        String id = view.getId() <= 0 ? "" : view.getResources().getResourceEntryName(view.getId());
        String shown = view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.GONE ? "gone" : "invisible";
        String text = view instanceof TextView ? " text=\"" + ((TextView) view).getText() + "\"" + (((TextView) view).getHint() == null ? "" : " hint=\"" + ((TextView) view).getHint() + "\"") + (view.isEnabled() ? "" : " disabled") : "";
        // Views with neither an id nor text are left out, but their children are still printed,
        // one indent level deeper.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + " " + shown + text);
        }
        // A GONE group is skipped with all its descendants, while an INVISIBLE group is still
        // walked.
        if (view instanceof ViewGroup && view.getVisibility() != View.GONE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
