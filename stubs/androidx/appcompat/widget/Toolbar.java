// Stand-in for AppCompat's Toolbar widget: the framework Toolbar, which the support action bar
// shows above the content.
package androidx.appcompat.widget;

import android.content.Context;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }
}
