/*
 * Binds LoginActivity's views and handlers for Butter Knife. bind returns an InnerUnbinder whose
 * constructor looks up each required view by id, stores it in the activity's field and attaches
 * click or touch listeners that call the activity's handler methods. The views that carry
 * listeners are also kept in fields, so unbind can still detach them after the activity's fields
 * are cleared. unbind nulls every field and listener and throws if it is called a second time.
 */
package activities;

import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.cmic.payslip.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the login button so unbind can remove its click listener.
     */
    private View view2131296295;

    /**
     * Holds the offline access button for the same reason.
     */
    private View view2131296296;

    /**
     * Holds the password eye image so unbind can remove its touch listener.
     */
    private View view2131296367;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string goes into the error Butter Knife raises when the layout lacks this
      // id.
      view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onLoginButtonPressed'");
      target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
      view2131296295 = view;
      // Butter Knife's debouncing listener drops further clicks until a re-enable posted to the
      // main thread has run, so a quick double tap calls the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLoginButtonPressed();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_offlineAccess, "field 'btn_offlineAccess' and method 'onOfflineButtonPressed'");
      target.btn_offlineAccess = finder.castView(view, R.id.btn_offlineAccess, "field 'btn_offlineAccess'");
      view2131296296 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onOfflineButtonPressed();
        }
      });
      target.iv_logo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
      view = finder.findRequiredView(source, R.id.iv_passwordVisibility, "field 'iv_passwordVisibility' and method 'onPasswordEyeImagePressed'");
      target.iv_passwordVisibility = finder.castView(view, R.id.iv_passwordVisibility, "field 'iv_passwordVisibility'");
      view2131296367 = view;
      view.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View p0, MotionEvent p1) {
          // The handler's return value decides whether the touch is consumed.
          return target.onPasswordEyeImagePressed(p1);
        }
      });
      target.et_username = finder.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
      target.et_password = finder.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
      target.et_tenantId = finder.findRequiredViewAsType(source, R.id.et_tenantId, "field 'et_tenantId'", EditText.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.loginToolbar, "field 'toolbar'", Toolbar.class);
      target.tv_title_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_title_toolbar'", TextView.class);
      // The list fields look up the same ids again, so they hold the same view objects as the
      // single fields, in tenant, username, password order.
      target.mEditTextViews = Utils.listOf(
          (EditText) finder.findRequiredView(source, R.id.et_tenantId, "field 'mEditTextViews'"), 
          (EditText) finder.findRequiredView(source, R.id.et_username, "field 'mEditTextViews'"), 
          (EditText) finder.findRequiredView(source, R.id.et_password, "field 'mEditTextViews'"));
      target.mButtonViews = Utils.listOf(
          (Button) finder.findRequiredView(source, R.id.btn_login, "field 'mButtonViews'"), 
          (Button) finder.findRequiredView(source, R.id.btn_offlineAccess, "field 'mButtonViews'"));
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btn_login = null;
      target.btn_offlineAccess = null;
      target.iv_logo = null;
      target.iv_passwordVisibility = null;
      target.et_username = null;
      target.et_password = null;
      target.et_tenantId = null;
      target.toolbar = null;
      target.tv_title_toolbar = null;
      target.mEditTextViews = null;
      target.mButtonViews = null;

      // Listeners are removed through the stored views because the activity's fields were nulled
      // above.
      view2131296295.setOnClickListener(null);
      view2131296295 = null;
      view2131296296.setOnClickListener(null);
      view2131296296 = null;
      view2131296367.setOnTouchListener(null);
      view2131296367 = null;

      this.target = null;
    }
  }
}
