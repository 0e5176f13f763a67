/*
 * Provides a ButterKnife setter that applies a Typeface to each EditText in a bound list when
 * passed to ButterKnife.apply.
 */
package util;

import android.graphics.Typeface;
import android.widget.EditText;

import butterknife.ButterKnife;

public class ButterKnifeUtils {

    public static final ButterKnife.Setter<EditText, Typeface> TYPEFACE_TEXTVIEW_ROBOTO = new ButterKnife.Setter<EditText, Typeface>() {
        @Override
        public void set(EditText view, Typeface value, int index) {
            view.setTypeface(value);
        }
    };

}
