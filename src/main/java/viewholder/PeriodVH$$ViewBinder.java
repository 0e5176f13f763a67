/*
 * Connects the six view fields of a period row holder to views looked up by ID, and later clears
 * them. bind returns an unbinder whose constructor performs every lookup at once and keeps the
 * target, and unbind nulls the same six fields and then the stored target, so an unbinder can be
 * cleared only once.
 */
package viewholder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cmic.payslip.R;

public class PeriodVH$$ViewBinder<T extends PeriodVH> implements ViewBinder<T> {

    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends PeriodVH> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required, so a missing ID or a view of another type fails here, and
            // the quoted field name labels that error.
            target.rl_row_item_period = finder.findRequiredViewAsType(source, R.id.rl_row_item_period, "field 'rl_row_item_period'", RelativeLayout.class);
            target.tv_icon_period_downloaded = finder.findRequiredViewAsType(source, R.id.tv_icon_period_downloaded, "field 'tv_icon_period_downloaded'", TextView.class);
            target.tv_pay_date = finder.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tv_pay_date'", TextView.class);
            target.tv_start_date = finder.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
            target.tv_end_date = finder.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
            target.tv_amount = finder.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        }

        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call throws instead of silently
            // passing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.rl_row_item_period = null;
            target.tv_icon_period_downloaded = null;
            target.tv_pay_date = null;
            target.tv_start_date = null;
            target.tv_end_date = null;
            target.tv_amount = null;

            // Dropping the target releases the holder and arms the guard above for any repeated
            // call.
            this.target = null;
        }
    }
}
