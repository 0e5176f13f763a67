/*
 * Sets a button's font from the typefaceValue attribute of the Typeface styleable. Each
 * constructor calls init unless the view is in edit mode. init compares the attribute with two
 * icon font path strings and takes the matching face from Typefaces.get, or the Roboto Regular
 * face otherwise.
 */
package custom.UIComponent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.cmic.payslip.R;

import util.Typefaces;

public class TypefaceButton extends AppCompatButton {
    public TypefaceButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In the layout editor init is skipped, so the button keeps the inherited font.
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public TypefaceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    // Hàm khởi tạo đặt kiểu phông chữ
    private void init(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.Typeface);

        Typeface tf = Typefaces.get(getContext(), getContext().getString(R.string.path_assets_fonts_roboto_regular));

        try {
            String value = arr.getString(R.styleable.Typeface_typefaceValue);
            // If typefaceValue is absent, getString returns null and this call throws. The catch
            // then still applies the default face and recycles the array.
            if (value.contentEquals(context.getString(R.string.path_assets_fonts_icons_fontawesome))) {
                tf = Typefaces.get(getContext(), getContext().getString(R.string.path_assets_fonts_icons_fontawesome));
            } else if (value.contentEquals(context.getString(R.string.path_assets_fonts_icons_cmic))) {
                tf = Typefaces.get(getContext(), getContext().getString(R.string.path_assets_fonts_icons_cmic));
            }
            setTypeface(tf);
            arr.recycle();
        } catch (Exception e) {
            setTypeface(tf);
            arr.recycle();
        }
    }
}
