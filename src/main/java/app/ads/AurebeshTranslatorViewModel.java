/*
 * Holds translator screen state and restores input, output, the Aurebesh flag and the change count
 * from the SavedStateHandle when it is created; typeface, pendingChanges and visits always start
 * at their defaults.
 */
package app.ads;

import android.graphics.Typeface;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class AurebeshTranslatorViewModel extends ViewModel {
    public Typeface typeface;
    public String input = "";
    public String output = "";
    public boolean aurebesh = false;
    public int pendingChanges = 0;
    public int numberOfChanges = 0;
    public int visits = 0;
    public final SavedStateHandle savedState;

    public AurebeshTranslatorViewModel(SavedStateHandle savedState) {
        this.savedState = savedState;
        if (savedState.contains("INPUT")) {
            // A key that is present with a null value leaves input null rather than the empty
            // default; the same holds for output.
            this.input = (String) savedState.get("INPUT");
        }
        if (savedState.contains("OUTPUT")) {
            this.output = (String) savedState.get("OUTPUT");
        }
        if (savedState.contains("AUREBESH")) {
            // Boolean.TRUE.equals reads a null or non-Boolean stored value as false.
            this.aurebesh = Boolean.TRUE.equals(savedState.get("AUREBESH"));
        }
        if (savedState.contains("NUMBER_OF_CHANGES")) {
            Integer num = (Integer) savedState.get("NUMBER_OF_CHANGES");
            if (num != null) {
                this.numberOfChanges = num.intValue();
            }
        }
    }
}
