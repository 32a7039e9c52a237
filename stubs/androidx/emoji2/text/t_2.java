// Stand-in for the merged library helper that both Play Billing (as a params builder) and Play Core
// (as a logger) use: field a holds the product type, purchase token or log tag.
package androidx.emoji2.text;

import android.util.Log;

import java.util.Locale;

public final class t_2 {
    public final int kind;
    public String a;

    public t_2(int kind) {
        this.kind = kind;
    }

    /** Builds the params: the helper itself, carrying a. */
    public t_2 e() {
        return this;
    }

    /** Logs an info line under tag a. */
    public void f(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", g(a, format, args));
        }
    }

    public static String g(String tag, String format, Object[] args) {
        String message = args.length > 0 ? String.format(Locale.US, format, args) : format;
        return tag + " : " + message;
    }
}
