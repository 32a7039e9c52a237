// Stand-in for AndroidX Lifecycle's SavedStateHandle: a model's values that its owner saves with
// its instance state and hands back to the model after recreation.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public final class SavedStateHandle {
    /** The values by key; the owner saves and restores them whole. */
    public final Map<String, Object> values = new HashMap<>();

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }
}
