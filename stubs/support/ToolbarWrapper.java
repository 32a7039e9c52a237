// Stand-in for AppCompat's ToolbarWidgetWrapper: the action bar's hold on its Toolbar, with the
// title and the display options (bit 8 shows the title, bit 4 the up arrow).
package support;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarWrapper {
    public final Toolbar toolbar;
    public CharSequence title;
    public boolean titleSet;
    public int displayOptions = 8;
    private final Drawable upIndicator;

    public ToolbarWrapper(Toolbar toolbar, Drawable upIndicator) {
        this.toolbar = toolbar;
        this.upIndicator = upIndicator;
        this.title = toolbar.getTitle();
    }

    public void setDisplayOptions(int options) {
        int changed = displayOptions ^ options;
        displayOptions = options;
        if ((changed & 4) != 0) {
            toolbar.setNavigationIcon((options & 4) != 0 ? upIndicator : null);
        }
        if ((changed & 8) != 0) {
            toolbar.setTitle((options & 8) != 0 ? title : null);
        }
    }
}
