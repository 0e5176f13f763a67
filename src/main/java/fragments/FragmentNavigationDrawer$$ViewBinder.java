/*
 * Butter Knife binder for FragmentNavigationDrawer: bind finds the RecyclerView with id
 * rv_navigation_drawer in the source and assigns it to the fragment field. It returns an Unbinder
 * that later sets that field back to null.
 */
package fragments;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cmic.payslip.R;

public class FragmentNavigationDrawer$$ViewBinder<T extends FragmentNavigationDrawer> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FragmentNavigationDrawer> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Throws if the view is missing or is not a RecyclerView; the description string names the
      // field in that error.
      target.rv_navigation_drawer = finder.findRequiredViewAsType(source, R.id.rv_navigation_drawer, "field 'rv_navigation_drawer'", RecyclerView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // unbind may run only once; a second call throws, because target was cleared on the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rv_navigation_drawer = null;

      // Dropping the reference is what marks these bindings as cleared.
      this.target = null;
    }
  }
}
