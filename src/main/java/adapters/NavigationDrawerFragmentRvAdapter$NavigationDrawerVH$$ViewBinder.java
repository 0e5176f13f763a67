/*
 * Binds the title and icon TextViews of a navigation drawer row onto a NavigationDrawerVH, and
 * clears them again. bind builds an InnerUnbinder, whose constructor looks up each required view
 * by id in the source; unbind nulls both fields and the target, and a second unbind throws.
 */
package adapters;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cmic.payslip.R;

public class NavigationDrawerFragmentRvAdapter$NavigationDrawerVH$$ViewBinder<T extends NavigationDrawerFragmentRvAdapter.NavigationDrawerVH> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NavigationDrawerFragmentRvAdapter.NavigationDrawerVH> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A layout lacking either id, or holding a view of another type under it, fails at this
      // lookup.
      target.tv_nav_item_title = finder.findRequiredViewAsType(source, R.id.tv_nav_item_title, "field 'tv_nav_item_title'", TextView.class);
      target.tv_nav_item_icon = finder.findRequiredViewAsType(source, R.id.tv_nav_item_icon, "field 'tv_nav_item_icon'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_nav_item_title = null;
      target.tv_nav_item_icon = null;

      this.target = null;
    }
  }
}
