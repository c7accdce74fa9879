// Stand-in for com.santalu.maskedittext.MaskEditText, written from its callers (LoginFragment.kt,
// ChangePhoneNumberFragment.kt and their bindings and layouts): an EditText that keeps its text in
// the form of the mask given by app:met_mask (res/values/attrs.xml), where each '#' is a place for
// one digit and any other character is shown as it stands, e.g. "+7 (###) ###-##-##". A separator
// is shown once a digit follows it. getRawText() gives the digits in the '#' places; without a
// mask, the text.
package com.santalu.maskedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.cylaria.clientapp.R;

public class MaskEditText extends AppCompatEditText {
    private final String mask;
    private boolean formatting;
    private int cursor;

    public MaskEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskEditText);
        mask = a.getString(R.styleable.MaskEditText_met_mask);
        a.recycle();
        if (mask == null) return;
        addTextChangedListener(new TextWatcher() {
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
                if (!formatting) format(s);
            }
        });
        // Text from the layout was set before the watcher existed.
        cursor = length();
        format(getText());
    }

    public String getRawText() {
        return mask == null ? getText().toString() : raw(getText(), length());
    }

    private void format(Editable s) {
        String raw = raw(s, s.length());
        int rawBeforeCursor = raw(s, Math.min(cursor, s.length())).length();
        StringBuilder shown = new StringBuilder();
        int used = 0;
        int newCursor = 0;
        for (int m = 0; m < mask.length() && used < raw.length(); m++) {
            boolean place = mask.charAt(m) == '#';
            shown.append(place ? raw.charAt(used++) : mask.charAt(m));
            if (place && used <= rawBeforeCursor) newCursor = shown.length();
        }
        if (shown.toString().contentEquals(s)) return;
        formatting = true;
        s.replace(0, s.length(), shown);
        formatting = false;
        setSelection(newCursor);
    }

    /** The digits in the '#' places of text up to end, skipping the mask's own characters. */
    private String raw(CharSequence text, int end) {
        StringBuilder raw = new StringBuilder();
        int m = 0;
        for (int i = 0; i < end && m < mask.length(); i++) {
            char c = text.charAt(i);
            while (m < mask.length() && mask.charAt(m) != '#' && mask.charAt(m) != c) m++;
            if (m == mask.length()) break;
            if (mask.charAt(m) != '#') m++;
            else if (Character.isDigit(c)) {
                raw.append(c);
                m++;
            }
        }
        return raw.toString();
    }
}
