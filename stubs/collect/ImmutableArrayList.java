// Stand-in for the array-backed immutable list that Play Billing bundles: a fixed, read-only List.
package collect;

import java.util.AbstractList;
import java.util.Objects;

public final class ImmutableArrayList<E> extends AbstractList<E> {
    private final Object[] elements;

    ImmutableArrayList(Object[] elements) {
        this.elements = elements;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        Objects.checkIndex(index, elements.length);
        return (E) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
