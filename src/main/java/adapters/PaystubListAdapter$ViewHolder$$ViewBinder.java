/*
 * Binds the four views of a paystub table row into a PaystubListAdapter.ViewHolder and later
 * clears them. bind hands the work to InnerUnbinder, whose constructor looks up each view by id in
 * the source and assigns it to the holder's field. unbind nulls those fields and drops its holder
 * reference, so it can run only once.
 */
package adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cmic.payslip.R;

import custom.UIComponent.widget.TableRowHorizontalScrollView;

public class PaystubListAdapter$ViewHolder$$ViewBinder<T extends PaystubListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /** Simple unbinder that holds onto the actual instance. */
  protected static class InnerUnbinder<T extends PaystubListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup requires the view to exist with the given class; the quoted field name labels
      // the error reported when it does not.
      target.ll_row_table_layout = finder.findRequiredViewAsType(source, R.id.ll_row_table_layout, "field 'll_row_table_layout'", LinearLayout.class);
      target.tv_table_row_heading = finder.findRequiredViewAsType(source, R.id.tv_table_row_heading, "field 'tv_table_row_heading'", TextView.class);
      target.hsv_table_row = finder.findRequiredViewAsType(source, R.id.hsv_table_row, "field 'hsv_table_row'", TableRowHorizontalScrollView.class);
      target.ll_row_data = finder.findRequiredViewAsType(source, R.id.ll_row_data, "field 'll_row_data'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Because target is cleared at the end of unbind, a second call fails here instead of
      // touching a released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ll_row_table_layout = null;
      target.tv_table_row_heading = null;
      target.hsv_table_row = null;
      target.ll_row_data = null;

      this.target = null;
    }
  }
}
