// Stand-in for AndroidX Lifecycle's ViewModelProvider (with the saved-state factory): hands out
// the owner's model of a class, building it with a saved-state handle the first time.
package androidx.lifecycle;

import java.util.Map;

public final class ViewModelProvider {
    private final ViewModelStoreOwner owner;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        this.owner = owner;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        String key = modelClass.getName();
        Map<String, ViewModel> models = owner.getViewModels();
        ViewModel existing = models.get(key);
        if (modelClass.isInstance(existing)) {
            return modelClass.cast(existing);
        }
        T model;
        try {
            model = modelClass.getConstructor(SavedStateHandle.class).newInstance(owner.createSavedStateHandle(key));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
        models.put(key, model);
        return model;
    }
}
