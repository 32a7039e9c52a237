// Stand-in for AppCompat's ActionBar as an activity's support action bar: a bar drawn by a
// toolbar, reached through its decor toolbar (a support.ToolbarWrapper).
package compat;

import support.ToolbarWrapper;

public final class SupportActionBar {
    public final Object decorToolbar;
    public boolean displayHomeAsUpSet;

    public SupportActionBar(ToolbarWrapper decorToolbar) {
        this.decorToolbar = decorToolbar;
    }
}
