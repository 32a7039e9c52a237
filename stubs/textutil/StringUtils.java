// Stand-in for the Kotlin string helper that the compiled Kotlin code calls; hands on to
// kotlin-stdlib.
package textutil;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }
}
