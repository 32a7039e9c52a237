// Stand-in for AndroidX Lifecycle's SavedStateHandle: a model's values that its owner saves with
// its instance state and hands back to the model after recreation.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public final class o0_2 {
    public final Map<String, Object> a = new HashMap<>();

    public Object b(String key) {
        return a.get(key);
    }

    public void c(Object value, String key) {
        a.put(key, value);
    }
}
