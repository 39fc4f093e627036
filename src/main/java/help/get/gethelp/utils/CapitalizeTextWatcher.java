/*
 * Upper-cases the first letter of an EditText's text as the user edits it.
 */
package help.get.gethelp.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class CapitalizeTextWatcher implements TextWatcher {
    private EditText editText;

    public CapitalizeTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if(s.length() > 0){
            // Only a leading lowercase ASCII letter is capitalized
            if(s.charAt(0) >= 97 && s.charAt(0) <= 122){
                // Detaching before setText stops setText from firing onTextChanged again and
                // recursing; the watcher is re-attached at the end.
                editText.removeTextChangedListener(this);
                StringBuilder sb = new StringBuilder(s);
                sb.replace(0, 1, String.valueOf(Character.toUpperCase(sb.charAt(0))));
                String capitalized = sb.toString();
                // The cursor position is saved before setText, which moves it, then restored;
                // typing 'a' with the cursor at 1 gives 'A' with the cursor still at 1.
                int selectionEnd = editText.getSelectionEnd();
                editText.setText(capitalized);
                editText.setSelection(selectionEnd);
                editText.addTextChangedListener(this);
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
