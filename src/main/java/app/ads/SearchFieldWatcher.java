/*
 * Keeps the clear button enabled only while the input field holds text, and re-checks this on
 * every text change.
 */
package app.ads;

import android.text.Editable;
import android.text.TextWatcher;

import com.LorvoTia.Aurebesh.ActivityMain;

import app.binding.ActivityMainBinding;

public final class SearchFieldWatcher implements TextWatcher {

    public final ActivityMain activity;

    public SearchFieldWatcher(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Do nothing before text change.
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        ActivityMainBinding binding = activity.binding;
        // Reads the bound input field instead of the charSequence argument; a length of 0 disables
        // the button and any longer text enables it.
        binding.buttonClear.setEnabled(binding.textViewInput.getText().length() > 0);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Do nothing after text change.
    }
}
