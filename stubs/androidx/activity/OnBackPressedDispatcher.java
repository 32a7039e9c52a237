// Stand-in for AndroidX Activity's OnBackPressedDispatcher: a back press runs the last added
// enabled callback, or the activity's default back handling when none is enabled.
package androidx.activity;

import androidx.lifecycle.ViewModelStoreOwner;

import java.util.ArrayList;

public final class OnBackPressedDispatcher {
    private final Runnable fallback;
    private final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /**
     * Adds a callback. Each activity has its own dispatcher, so the callback lives as long as its
     * owner.
     */
    public void addCallback(ViewModelStoreOwner owner, OnBackPressedCallback callback) {
        callbacks.add(callback);
    }

    public void onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            OnBackPressedCallback callback = callbacks.get(i);
            if (callback.isEnabled()) {
                callback.handleOnBackPressed();
                return;
            }
        }
        fallback.run();
    }
}
