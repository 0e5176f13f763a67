/*
 * Binds the four views FragmentPeriod uses to its package-visible fields, and later clears them.
 * bind passes the work to InnerUnbinder. Its constructor looks up each view by id in source
 * through the Finder, which fails if a view is missing or has the wrong type. The Unbinder it
 * returns later sets those same fields back to null.
 */
package fragments.NavigationMain;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cmic.payslip.R;

public class FragmentPeriod$$ViewBinder<T extends FragmentPeriod> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FragmentPeriod> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.container_period_circular_loader = finder.findRequiredViewAsType(source, R.id.container_period_circular_loader, "field 'container_period_circular_loader'", ViewGroup.class);
      target.tv_progress_message = finder.findRequiredViewAsType(source, R.id.tv_progress_message, "field 'tv_progress_message'", TextView.class);
      target.rl_period_list_with_header = finder.findRequiredViewAsType(source, R.id.rl_period_list_with_header, "field 'rl_period_list_with_header'", RelativeLayout.class);
      target.rv_period = finder.findRequiredViewAsType(source, R.id.rv_period, "field 'rv_period'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so each InnerUnbinder can be unbound
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.container_period_circular_loader = null;
      target.tv_progress_message = null;
      target.rl_period_list_with_header = null;
      target.rv_period = null;

      // Dropping the reference is what makes the check above fire on a repeated call, and it stops
      // the binder from holding the fragment.
      this.target = null;
    }
  }
}
