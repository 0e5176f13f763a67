/*
 * A preference category header that restyles its title after the standard binding, giving it the
 * accent color and size 14.
 */
package custom.Preferences;

import android.content.Context;
import android.preference.PreferenceCategory;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cmic.payslip.R;

public class PayslipPreferenceCategory extends PreferenceCategory {

    public PayslipPreferenceCategory(Context context) {
        super(context);
    }

    public PayslipPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayslipPreferenceCategory(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onBindView(View view) {
        // Super runs first so the parent has bound the title before restyling.
        super.onBindView(view);

        TextView titleView = view.findViewById(android.R.id.title);
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        // The one-argument setTextSize takes scaled pixels, so 14 follows the user's font scale.
        titleView.setTextSize(14);
    }
}
