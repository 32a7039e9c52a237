// Stand-in for the immutable-list helper that Play Billing bundles.
package collect;

import java.util.Arrays;

public final class ImmutableList {
    public static final ListMarker emptyMarker = new ListMarker();

    private ImmutableList() {
    }

    /** A read-only list of the first count elements. */
    public static <E> ImmutableArrayList<E> asImmutableList(int count, Object[] elements) {
        return new ImmutableArrayList<>(Arrays.copyOf(elements, count));
    }
}
