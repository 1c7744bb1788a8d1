package cn.brimetec.chat.kit.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Keeps an amount field to at most the set number of decimals and at most max, and shows the
 * amount in the mirror view (if given) with that many decimals, e.g. "12.5" as "12.50".
 */
public class MoneyTextWatcher implements TextWatcher {
    private TextView mirror;
    private double max;
    private int decimalPlaces = 2;

    public MoneyTextWatcher(EditText editText, TextView mirror, double max) {
        this.mirror = mirror;
        this.max = max;
    }

    public MoneyTextWatcher setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = text.startsWith(".") ? "0" + text : text;
        int dot = fixed.indexOf('.');
        if (dot >= 0 && fixed.length() - dot - 1 > decimalPlaces) {
            fixed = fixed.substring(0, dot + 1 + decimalPlaces);
        }
        double value = 0;
        try {
            value = fixed.isEmpty() ? 0 : Double.parseDouble(fixed);
        } catch (NumberFormatException e) {
            // a second "." is left for the user to delete
        }
        if (value > max) {
            value = max;
            fixed = new BigDecimal(String.valueOf(max)).stripTrailingZeros().toPlainString();
        }
        if (!fixed.equals(text)) {
            // Runs this watcher again with the corrected text, which then updates the mirror.
            s.replace(0, s.length(), fixed);
            return;
        }
        if (mirror != null) {
            mirror.setText(String.format(Locale.US, "%." + decimalPlaces + "f", value));
        }
    }
}
