// Stand-in for Material's text field password toggle delegate; compile only, never reached here.
package app.textfield;

import android.widget.EditText;

public class PasswordToggleIconDelegate {
    public EditText textField;

    public void refreshIconState() {
    }
}
