// Stand-in for AppCompat's ToolbarWidgetWrapper: the action bar's hold on its Toolbar, with the
// title and the display options (ActionBar's show-title and home-as-up bits).
package support;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarWrapper {
    public final Toolbar toolbar;
    public CharSequence title;
    public boolean titleSet;
    public int displayOptions = ActionBar.DISPLAY_SHOW_TITLE;
    private final Drawable upIndicator;

    public ToolbarWrapper(Toolbar toolbar, Drawable upIndicator) {
        this.toolbar = toolbar;
        this.upIndicator = upIndicator;
        this.title = toolbar.getTitle();
    }

    public void setDisplayOptions(int options) {
        int changed = displayOptions ^ options;
        displayOptions = options;
        if ((changed & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
            toolbar.setNavigationIcon((options & ActionBar.DISPLAY_HOME_AS_UP) != 0 ? upIndicator : null);
        }
        if ((changed & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
            toolbar.setTitle((options & ActionBar.DISPLAY_SHOW_TITLE) != 0 ? title : null);
        }
    }
}
