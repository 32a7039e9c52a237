// Stand-in for AndroidX Lifecycle's ViewModelProvider (with the saved-state factory): hands out
// the owner's model of a class, building it with a saved-state handle the first time.
package e;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.o0_2;
import androidx.lifecycle.w0_2;

import java.util.Map;

public final class c_2 {
    private final b1_2 owner;

    public c_2(b1_2 owner) {
        this.owner = owner;
    }

    public <T extends w0_2> T t(Class<T> modelClass) {
        String key = modelClass.getName();
        Map<String, w0_2> models = owner.getViewModels();
        w0_2 existing = models.get(key);
        if (modelClass.isInstance(existing)) {
            return modelClass.cast(existing);
        }
        T model;
        try {
            model = modelClass.getConstructor(o0_2.class).newInstance(owner.createSavedStateHandle(key));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
        models.put(key, model);
        return model;
    }
}
