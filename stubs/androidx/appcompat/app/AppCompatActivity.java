// Stand-in for AppCompat's AppCompatActivity (with AndroidX's ComponentActivity): the base of both
// screens. It shows a support action bar above the content, runs back presses through its
// dispatcher, and keeps its view models across configuration changes and their saved state across
// recreation.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.HashMap;
import java.util.Map;

import compat.SupportActionBar;
import support.ToolbarWrapper;

public class AppCompatActivity extends Activity implements ViewModelStoreOwner {
    private static final String SAVED_STATES_KEY = "androidx.appcompat.app.AppCompatActivity.savedStates";

    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(super::onBackPressed);
    private HashMap<String, ViewModel> viewModels = new HashMap<>();
    private HashMap<String, SavedStateHandle> savedStateHandles = new HashMap<>();
    private Bundle savedStates;
    private SupportActionBar supportActionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Retained retained = (Retained) getLastNonConfigurationInstance();
        if (retained != null) {
            viewModels = retained.viewModels();
            savedStateHandles = retained.savedStateHandles();
        }
        if (savedInstanceState != null) {
            savedStates = savedInstanceState.getBundle(SAVED_STATES_KEY);
        }
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    /**
     * Null until the content is set.
     */
    public SupportActionBar getSupportActionBarImpl() {
        return supportActionBar;
    }

    /**
     * Shows view below a new action bar that shows the activity's title.
     */
    @Override
    public void setContentView(View view) {
        // Every call adds a new Toolbar above the given view, whatever the theme says. In
        // AppCompat, setContentView(View) only places the view in the content area, and the theme
        // decides whether an action bar is shown.
        Toolbar toolbar = new Toolbar(this);
        TypedArray themeValues = obtainStyledAttributes(
                new int[] {android.R.attr.homeAsUpIndicator, android.R.attr.colorPrimary});
        Drawable upIndicator = themeValues.getDrawable(0);
        toolbar.setBackgroundColor(themeValues.getColor(1, 0));
        themeValues.recycle();
        toolbar.setTitle(getTitle());
        // The up arrow reports itself as the home item, as the options menu would.
        MenuItem homeItem = new PopupMenu(this, toolbar).getMenu()
                .add(Menu.NONE, android.R.id.home, Menu.NONE, "Navigate up");
        toolbar.setNavigationContentDescription(homeItem.getTitle());
        toolbar.setNavigationOnClickListener(v -> onOptionsItemSelected(homeItem));
        supportActionBar = new SupportActionBar(new ToolbarWrapper(toolbar, upIndicator));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(toolbar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    @Override
    public Map<String, ViewModel> getViewModels() {
        return viewModels;
    }

    @Override
    @SuppressWarnings("unchecked")
    public SavedStateHandle createSavedStateHandle(String key) {
        SavedStateHandle handle = new SavedStateHandle();
        if (savedStates != null && savedStates.containsKey(key)) {
            handle.values.putAll((Map<String, Object>) savedStates.getSerializable(key));
        }
        savedStateHandles.put(key, handle);
        return handle;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return new Retained(viewModels, savedStateHandles);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle states = new Bundle();
        for (Map.Entry<String, SavedStateHandle> entry : savedStateHandles.entrySet()) {
            states.putSerializable(entry.getKey(), new HashMap<>(entry.getValue().values));
        }
        outState.putBundle(SAVED_STATES_KEY, states);
    }

    private record Retained(HashMap<String, ViewModel> viewModels, HashMap<String, SavedStateHandle> savedStateHandles) {
    }
}
