// Stand-in for com.redmadrobot.inputmask.MaskedTextChangedListener, written from its callers
// (FinanceFilterFragment.kt, dialog/SetDateFragment.kt): a TextWatcher that keeps its field in the
// mask's form and reports, after each change, whether the mask is filled, the extracted value and
// the text shown. Mask format: each character inside [] is a place for one digit; any other
// character, inside {} or not, is a separator, shown once a digit follows it and left out of the
// extracted value. E.g. "[00]{.}[00]{.}[0000]" shows "05.03.2021" and extracts "05032021", the
// eight digits SetDateFragment parses as ddMMyyyy.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MaskedTextChangedListener implements TextWatcher {

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue, String formattedValue);
    }

    private static final char DIGIT = '[', SEPARATOR = ' ';

    private final StringBuilder maskChars = new StringBuilder();
    private final StringBuilder maskKinds = new StringBuilder();
    private final EditText field;
    private final ValueListener valueListener;
    private int digitPlaces;
    private int cursor;
    private boolean formatting;

    public MaskedTextChangedListener(String format, EditText field, ValueListener valueListener) {
        this.field = field;
        this.valueListener = valueListener;
        char kind = SEPARATOR;
        for (char c : format.toCharArray()) {
            if (c == '[') kind = DIGIT;
            else if (c == ']') kind = SEPARATOR;
            else if (c != '{' && c != '}') {
                maskChars.append(c);
                maskKinds.append(kind);
                if (kind == DIGIT) digitPlaces++;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only the text after the change is needed.
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        cursor = start + count;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) return;
        String digits = digits(s, s.length());
        int digitsBeforeCursor = digits(s, Math.min(cursor, s.length())).length();
        StringBuilder shown = new StringBuilder();
        int used = 0;
        int newCursor = 0;
        for (int m = 0; m < maskChars.length() && used < digits.length(); m++) {
            boolean place = maskKinds.charAt(m) == DIGIT;
            shown.append(place ? digits.charAt(used++) : maskChars.charAt(m));
            if (place && used <= digitsBeforeCursor) newCursor = shown.length();
        }
        boolean filled = used == digitPlaces;
        String formatted = shown.toString();
        if (!formatted.contentEquals(s)) {
            formatting = true;
            field.setText(formatted);
            formatting = false;
            field.setSelection(Math.min(newCursor, field.length()));
        }
        valueListener.onTextChanged(filled, digits, formatted);
    }

    /** The digits typed into the digit places of text up to end, skipping the mask's own characters. */
    private String digits(CharSequence text, int end) {
        StringBuilder digits = new StringBuilder();
        int m = 0;
        for (int i = 0; i < end && m < maskChars.length(); i++) {
            char c = text.charAt(i);
            while (m < maskChars.length() && maskKinds.charAt(m) != DIGIT && maskChars.charAt(m) != c) m++;
            if (m == maskChars.length()) break;
            if (maskKinds.charAt(m) != DIGIT) m++;
            else if (Character.isDigit(c)) {
                digits.append(c);
                m++;
            }
        }
        return digits.toString();
    }
}
