package app.ads;

import android.graphics.Typeface;

import androidx.lifecycle.o0_2;
import androidx.lifecycle.w0_2;

import java.util.Map;

public final class AurebeshTranslatorViewModel extends w0_2 {
    public Typeface typeface;
    public String input = "";
    public String output = "";
    public boolean aurebesh = false;
    public int pendingChanges = 0;
    public int numberOfChanges = 0;
    public int visits = 0;
    public final o0_2 savedState;

    /**
     * Restores each value whose key is present. Absent keys keep the defaults above.
     * pendingChanges is never restored and always starts at 0.
     */
    public AurebeshTranslatorViewModel(o0_2 savedState) {
        this.savedState = savedState;
        if (savedState.a.containsKey("INPUT")) {
            this.input = (String) savedState.b("INPUT");
        }
        Map stateMap = savedState.a;
        if (stateMap.containsKey("OUTPUT")) {
            this.output = (String) savedState.b("OUTPUT");
        }
        if (stateMap.containsKey("AUREBESH")) {
            this.aurebesh = Boolean.TRUE.equals(savedState.b("AUREBESH"));
        }
        // A stored null count leaves numberOfChanges at 0.
        if (stateMap.containsKey("NUMBER_OF_CHANGES")) {
            Integer num = (Integer) savedState.b("NUMBER_OF_CHANGES");
            if (num != null) {
                this.numberOfChanges = num.intValue();
            }
        }
    }
}
