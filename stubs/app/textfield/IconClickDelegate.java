// Stand-in for Material's text field end-icon click delegate; compile only, never reached here.
package app.textfield;

public class IconClickDelegate {
    public void handleIconClick() {
    }
}
