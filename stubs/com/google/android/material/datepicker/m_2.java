// Stand-in for a Material date picker class merged into the app; compile only, never reached here.
package com.google.android.material.datepicker;

public class m_2 {
    public void h() {
    }
}
