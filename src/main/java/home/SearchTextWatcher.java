/*
 * Keeps the home fragment's character counter in step with a text field: after each edit the
 * fragment recounts, and the two earlier hooks do nothing.
 */
package home;

import android.text.Editable;
import android.text.TextWatcher;

import com.norridor.aiphotogenerator.ui.home.HomeFragment;

public final class SearchTextWatcher implements TextWatcher {
    public final HomeFragment fragment;

    public SearchTextWatcher(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // afterTextChanged runs once the edit is applied, so the count reflects the new content.
        this.fragment.updateCharCount();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
