/*
 * Wraps a whole string in a SpannableString that carries one span, either a relative text size or
 * an underline, ready to set on a TextView.
 */
package util;

import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;

public class StringUtils {

    /// Default resize proportion for SpannableString
    public static final float PROPORTION_DEFAULT = 1.2f;

    public static SpannableString getResizableSpannableString(String string,
                                                              float proportion) {
        SpannableString spanString = new SpannableString(string);
        // The span covers index 0 to the length, so it applies to the whole text; a proportion of
        // 1.2 turns 10sp text into 12sp.
        spanString.setSpan(new RelativeSizeSpan( proportion ), 0,
                spanString.length(), 0);

        return spanString;
    }

    public static SpannableString getUnderlinedSpannableString(String underlineString) {
        SpannableString spanString = new SpannableString(underlineString);

        // Spans the full length, so every character is underlined.
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);

        return spanString;
    }


}
