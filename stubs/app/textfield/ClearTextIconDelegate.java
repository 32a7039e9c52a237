// Stand-in for Material's text field clear-text icon delegate; compile only, never reached here.
package app.textfield;

import android.widget.EditText;

public class ClearTextIconDelegate {
    public EditText editText;

    public void refreshIconState() {
    }
}
