/*
 * Binds the three views of a payment table row onto a PaymentListAdapter.ViewHolder, and later
 * clears them. bind hands the work to an InnerUnbinder, whose constructor looks up each view by id
 * in the source and assigns it to the holder; unbind nulls the same fields.
 */
package adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cmic.payslip.R;

import custom.UIComponent.widget.TableRowHorizontalScrollView;

public class PaymentListAdapter$ViewHolder$$ViewBinder<T extends PaymentListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PaymentListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required and typed, so a missing id or a view of another type fails here
     * rather than at first use.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tv_table_row_heading = finder.findRequiredViewAsType(source, R.id.tv_table_row_heading, "field 'tv_table_row_heading'", TextView.class);
      target.hsv_table_row = finder.findRequiredViewAsType(source, R.id.hsv_table_row, "field 'hsv_table_row'", TableRowHorizontalScrollView.class);
      target.ll_row_data = finder.findRequiredViewAsType(source, R.id.ll_row_data, "field 'll_row_data'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A binding can be cleared only once; a second call throws because the target is already
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_table_row_heading = null;
      target.hsv_table_row = null;
      target.ll_row_data = null;

      this.target = null;
    }
  }
}
