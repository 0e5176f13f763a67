/*
 * Applies a font and style to a text view from the typefaceValue and typefaceStyle attributes of
 * the Typeface styleable. Each constructor runs init except in edit mode. init reads both
 * attributes and swaps the Roboto Regular face for an icon font face when typefaceValue equals one
 * of two path strings. It then sets the face together with the style.
 */
package custom.UIComponent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.cmic.payslip.R;

import util.Typefaces;

public class TypefaceTextView extends AppCompatTextView {
    public TypefaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Skipped in the layout editor preview, so the view shows the inherited font there.
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public TypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    // Init chỉ định loại font chữ
    private void init(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.Typeface);
        // Roboto Regular is kept unless the font path names one of the two icon font paths.
        Typeface tf = Typefaces.get(getContext(), getContext().getString(R.string.path_assets_fonts_roboto_regular));

        try {
            String value = arr.getString(R.styleable.Typeface_typefaceValue);
            // The style flag is Typeface.NORMAL when absent. It is passed with the face
            // to setTypeface.
            int typefaceStyle = arr.getInt(R.styleable.Typeface_typefaceStyle, Typeface.NORMAL);

            // With typefaceValue absent, value is null and this comparison throws. The catch then
            // sets the default face without the style flag.
            if (value.contentEquals(context.getString(R.string.path_assets_fonts_icons_fontawesome))) {
                tf = Typefaces.get(getContext(), getContext().getString(R.string.path_assets_fonts_icons_fontawesome));
            } else if (value.contentEquals(context.getString(R.string.path_assets_fonts_icons_cmic))) {
                tf = Typefaces.get(getContext(), getContext().getString(R.string.path_assets_fonts_icons_cmic));
            }
            setTypeface(tf, typefaceStyle);
            // The array is recycled on both paths, only after every attribute has been read from
            // it.
            arr.recycle();
        } catch (Exception e) {
            setTypeface(tf);
            arr.recycle();
        }
    }
}
