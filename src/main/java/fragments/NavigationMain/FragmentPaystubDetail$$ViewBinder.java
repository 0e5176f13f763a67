/*
 * Binds the paystub detail fragment's layout views to its fields and releases them again. The bind
 * method hands the work to InnerUnbinder, whose constructor looks up each view by resource id in
 * the given source and assigns it to the matching field. The returned object's unbind call then
 * sets those same fields back to null. A second unbind call is rejected, so each binding can be
 * released once.
 */
package fragments.NavigationMain;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cmic.payslip.R;

import custom.UIComponent.widget.TableRowHorizontalScrollView;

/**
 * Makes the binder for FragmentPaystubDetail; the Finder decides how the ids are looked up in the
 * source object.
 */
public class FragmentPaystubDetail$$ViewBinder<T extends FragmentPaystubDetail> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target so unbind can clear the same fields the constructor filled; a null target
   * means the bindings are already released.
   */
  protected static class InnerUnbinder<T extends FragmentPaystubDetail> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup asks for a view that must be present and must have the given type; the quoted
      // description names the field if the lookup fails.
      target.tv_pay_date_value = finder.findRequiredViewAsType(source, R.id.tv_pay_date_value, "field 'tv_pay_date_value'", TextView.class);
      target.tv_period_ending_value = finder.findRequiredViewAsType(source, R.id.tv_period_ending_value, "field 'tv_period_ending_value'", TextView.class);
      target.tv_period_previous_icon = finder.findRequiredViewAsType(source, R.id.tv_period_previous_icon, "field 'tv_period_previous_icon'", TextView.class);
      target.tv_period_next_icon = finder.findRequiredViewAsType(source, R.id.tv_period_next_icon, "field 'tv_period_next_icon'", TextView.class);
      target.container_paystub_circular_loader = finder.findRequiredViewAsType(source, R.id.container_paystub_circular_loader, "field 'container_paystub_circular_loader'", ViewGroup.class);
      target.tv_progress_message = finder.findRequiredViewAsType(source, R.id.tv_progress_message, "field 'tv_progress_message'", TextView.class);
      target.rl_data_not_found = finder.findRequiredViewAsType(source, R.id.rl_data_not_found, "field 'rl_data_not_found'", RelativeLayout.class);
      target.ll_table_with_header = finder.findRequiredViewAsType(source, R.id.ll_table_with_header, "field 'll_table_with_header'", LinearLayout.class);
      target.tv_table_row_heading = finder.findRequiredViewAsType(source, R.id.tv_table_row_heading, "field 'tv_table_row_heading'", TextView.class);
      target.hsv_table_row = finder.findRequiredViewAsType(source, R.id.hsv_table_row, "field 'hsv_table_row'", TableRowHorizontalScrollView.class);
      target.ll_row_data = finder.findRequiredViewAsType(source, R.id.ll_row_data, "field 'll_row_data'", LinearLayout.class);
      target.lv_table_row = finder.findRequiredViewAsType(source, R.id.lv_table_row, "field 'lv_table_row'", ListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a repeated call stops here with an
      // exception instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_pay_date_value = null;
      target.tv_period_ending_value = null;
      target.tv_period_previous_icon = null;
      target.tv_period_next_icon = null;
      target.container_paystub_circular_loader = null;
      target.tv_progress_message = null;
      target.rl_data_not_found = null;
      target.ll_table_with_header = null;
      target.tv_table_row_heading = null;
      target.hsv_table_row = null;
      target.ll_row_data = null;
      target.lv_table_row = null;

      // Dropping the reference marks the bindings as cleared and lets the fragment be released.
      this.target = null;
    }
  }
}
