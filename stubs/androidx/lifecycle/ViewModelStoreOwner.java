// Stand-in for AndroidX Lifecycle's ViewModelStoreOwner: what the model provider needs from the
// activity that keeps the models.
package androidx.lifecycle;

import java.util.Map;

public interface ViewModelStoreOwner {
    /**
     * The owner's models by key, kept across configuration changes.
     */
    Map<String, ViewModel> getViewModels();

    /**
     * A new saved-state handle for the model under key, holding the values saved for that key
     * before the owner was recreated. The owner saves it with its instance state.
     */
    SavedStateHandle createSavedStateHandle(String key);
}
