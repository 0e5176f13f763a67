/*
 * Login screen that reads tenant id, username and password, caches them in AppSingleton and hands
 * them to LoginPresenterImpl. The presenter answers through the LoginView methods to show
 * progress, message dialogs or a new-user confirmation, or to navigate. onCreate injects
 * dependencies, binds views and writes default preferences when none are stored. It then shows or
 * hides the tenant field by tenant mode and restores the cached tenant id and username while
 * leaving the password empty. The main screen is started for a result, and any return from it
 * clears the password here and in the presenter.
 */
package activities;

import BusinessLogic.Login.LoginPresenterImpl;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.cmic.payslip.R;

import contract.Login.LoginPresenter;
import contract.Login.LoginView;

import custom.UIComponent.Dialogs.AlertDialogConfirmationFragment;
import custom.UIComponent.Dialogs.AlertDialogMessageFragment;
import custom.UIComponent.Dialogs.CircularProgressDialog;

import java.util.List;

import model.AppSingleton;
import model.MyApp;

public class LoginActivity extends AppCompatActivity implements LoginView, DialogInterface.OnCancelListener {

    /**
     * These fields are package-private because the generated binder assigns them directly; they
     * are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.btn_offlineAccess)
    Button btn_offlineAccess;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.iv_passwordVisibility)
    ImageView iv_passwordVisibility;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_tenantId)
    EditText et_tenantId;
    @BindView(R.id.loginToolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_title_toolbar;

    //View groups bound by Butter Knife
    @BindViews({R.id.btn_login, R.id.btn_offlineAccess})
    List<Button> mButtonViews;
    /**
     * Annotation order sets list order: tenant id, username, password for the fields, and login
     * then offline for the buttons.
     */
    @BindViews({R.id.et_tenantId, R.id.et_username, R.id.et_password})
    List<EditText> mEditTextViews;

    /**
     * Overwritten on every showProgressDialog call; hideProgressDialog and onCancel act only on
     * the dialog stored last.
     */
    private CircularProgressDialog mCircularProgressDialog;
    private LoginPresenter loginPresenter;

    /**
     * Request code matched in onActivityResult to recognise a return from the main navigation
     * screen.
     */
    private static final int INTENT_NAVIGATION_MAIN_ACTIVITY = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks the views up in it, and
        // before setupToolbar uses the bound toolbar.
        setContentView(R.layout.activity_login);

        MyApp.mDataModuleComponent.inject(this);

        ButterKnife.bind(this);

        setupToolbar();

        setUpWindowsStatusBar();

        //set default preferences when none are stored yet
        if (AppSingleton.getInstance().isSharedPreferenceFileEmpty()) {
            // Defaults turn tenant mode off, so on a fresh install the check below hides the
            // tenant field.
            setDefaultPreferences();
        }

        // Here the saved tenant mode decides the field; onResume repeats the check on later
        // visits.
        if (!isInTenantMode()) {
            hideTenantIdField();
        }

        // Runs after tenant mode is known, since the cached tenant id is restored only in tenant
        // mode.
        setCachedValues();

        //Using the singleton, we can check if the app is opened for the first time and make a
        // request from the user to navigate to the settings activity
        if (AppSingleton.getInstance().isAppOpenedFirstTime()) {

            // Show a snack bar
            Snackbar.make(findViewById(android.R.id.content), getString(R.string.pref_check_settings), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.pref_action_open), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //open setting activity
                            intentSettingActivity();
                        }
                    }).setActionTextColor(Color.WHITE).show();

        }

        // Built last, with this activity as its view; onLoginButtonPressed and onDestroy call it
        // directly, so they require onCreate to have completed.
        loginPresenter = new LoginPresenterImpl(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tenant mode may have been changed on the settings screen since onCreate.
        if (isInTenantMode()) {
            showTenantIdField();
        } else {
            hideTenantIdField();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is notified before the activity's own teardown runs.
        loginPresenter.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.btn_login)
    public void onLoginButtonPressed() {
        // Text is taken as typed, without trimming; the tenant id is read even while its field is
        // hidden.
        String tenantId = et_tenantId.getText().toString();
        String username = et_username.getText().toString();
        String password = et_password.getText().toString();

        // Caching happens before validation, so the values are stored whether or not the login
        // succeeds.
        cacheLoginCredentials(tenantId, username, password);

        loginPresenter.validateCredentials(tenantId, username, password);
    }

    /**
     * Only shows a snack bar; Snackbar hides the action when its listener is null, so no Undo
     * button appears.
     */
    @OnClick(R.id.btn_offlineAccess)
    public void onOfflineButtonPressed() {

        // Show a snack bar
        Snackbar.make(findViewById(android.R.id.content), "Offline mode", Snackbar.LENGTH_LONG)
                .setAction("Undo", null)
                .setActionTextColor(Color.RED)
                .show();
    }

    @OnTouch(R.id.iv_passwordVisibility)
    public boolean onPasswordEyeImagePressed(MotionEvent event) {
        // The password shows as plain text on ACTION_DOWN and is masked again on ACTION_UP. Other
        // actions leave it as it is. The gesture is consumed, so its ACTION_UP reaches the eye.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_login, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed here; any other item falls through to the default
        // handling.
        if (id == R.id.action_settings) {
            navigateToSettingsActivity();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgressDialog() {
        // Each call builds and shows a new dialog with the custom progress drawable and no layout
        // background.
        mCircularProgressDialog = new CircularProgressDialog(this,
                "",
                true,
                false,
                this);
        mCircularProgressDialog.setProgressBarIndeterminateDrawable(ContextCompat.getDrawable(this, R.drawable.progress));
        mCircularProgressDialog.setLinearLayoutBackgroundDrawable(null);
        mCircularProgressDialog.setLinearLayoutMarginsFromCenter(0, 150, 0, 0);
        mCircularProgressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        // The null check covers a hide that arrives before any dialog was shown.
        if (mCircularProgressDialog != null) {
            mCircularProgressDialog.dismiss();
        }
    }

    @Override
    public void showNewUserConfirmationDialog(AlertDialogConfirmationFragment.OnDialogFragmentClickListener listener) {

        showNewUserConfirmAlertDialog(getString(R.string.app_name),
                getString(R.string.alert_new_user),
                R.style.AppAlertDialogTheme,
                getString(R.string.Ok),
                getString(R.string.Cancel),
                listener);
    }

    /**
     * Has an empty body, so the confirmation fragment is never dismissed from this call.
     */
    @Override
    public void hideNewUserConfirmationDialog(AlertDialogConfirmationFragment.OnDialogFragmentClickListener listener) {

    }

    @Override
    public void setEmptyUsername() {
        // All message dialogs share the app name as title and a single OK button, which
        // showMessageAlertDialog places as the negative button.
        showMessageAlertDialog(getString(R.string.app_name),
                getString(R.string.alert_message_enter_username),
                getString(R.string.Ok));
    }

    @Override
    public void setEmptyPassword() {
        showMessageAlertDialog(getString(R.string.app_name),
                getString(R.string.alert_message_enter_password),
                getString(R.string.Ok));
    }

    @Override
    public void setEmptyCredentialsError() {
        showMessageAlertDialog(getString(R.string.app_name),
                getString(R.string.alert_message_empty_credentials),
                getString(R.string.Ok));
    }

    @Override
    public void setLoginFailureError(String errorMessage) {
        // The presenter's error text is shown as given.
        showMessageAlertDialog(getString(R.string.app_name),
                errorMessage,
                getString(R.string.Ok));
    }

    @Override
    public void navigateToSettingsActivity() {
        intentSettingActivity();
    }

    @Override
    public void navigateToNavigationMainActivity() {
        intentNavigationMainActivity();
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Dismisses the dialog held in the field, which is the one created by the latest
        // showProgressDialog call.
        mCircularProgressDialog.dismiss();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, in which case only the custom title is set.
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // With the built-in title disabled above and the custom title empty, the toolbar shows no
        // text.
        setToolbarTitle();
    }

    private void setToolbarTitle() {
        tv_title_toolbar.setText("");
    }

    private void setUpWindowsStatusBar() {
        //the status bar color can only be set from Lollipop on
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.black));
        }
    }

    private void setDefaultPreferences() {
        // Defaults: tenant and proxy mode off, server and environment names from string resources.
        AppSingleton.getInstance().setTenantMode(false);
        AppSingleton.getInstance().setProxyMode(false);
        AppSingleton.getInstance().setServerName(getString(R.string.default_server_as_string));
        AppSingleton.getInstance().setEnvironmentName(getString(R.string.default_environment_as_string));
    }

    private void cacheLoginCredentials(String tenantId, String username, String password) {
        // Outside tenant mode the previously cached tenant id is left as it was.
        if (isInTenantMode()) {
            AppSingleton.getInstance().setCachedTenantId(tenantId);
        }

        AppSingleton.getInstance().setCachedUsername(username);
        // The password is written to the cache even though setCachedValues never puts it back into
        // the field.
        AppSingleton.getInstance().setCachedPassword(password);
    }

    private void setCachedValues() {
        if (isInTenantMode()) {
            et_tenantId.setText(AppSingleton.getInstance().getCachedTenantId());
        }

        et_username.setText(AppSingleton.getInstance().getCachedUsername());
        // The password is always blank on a fresh screen; only the tenant id and username are
        // restored.
        et_password.setText("");
    }

    private boolean isInTenantMode() {
        return AppSingleton.getInstance().isInTenantMode();
    }

    private void hideTenantIdField() {
        // GONE rather than INVISIBLE, so the hidden field takes no space in the layout.
        et_tenantId.setVisibility(View.GONE);
    }

    private void showTenantIdField() {
        et_tenantId.setVisibility(View.VISIBLE);
    }

    private void showNewUserConfirmAlertDialog(String title,
                                               String message,
                                               int theme,
                                               String positiveButton,
                                               String negativeButton,
                                               AlertDialogConfirmationFragment.OnDialogFragmentClickListener listener) {
        // Both dialog helpers show their fragment under the same tag, fragment_alert.
        FragmentManager fm = getSupportFragmentManager();
        AlertDialogConfirmationFragment alertDialogConfirmationFragment =
                AlertDialogConfirmationFragment.newInstance(title, message, theme, positiveButton, negativeButton);

        alertDialogConfirmationFragment.setDialogFragmentClickListener(listener);

        alertDialogConfirmationFragment.show(fm, "fragment_alert");
    }

    private void showMessageAlertDialog(String title,
                                        String message,
                                        String negativeButton) {
        FragmentManager fm = getSupportFragmentManager();
        AlertDialogMessageFragment alertDialogMessageFragment =
                AlertDialogMessageFragment.newInstance(title, message, R.style.AppAlertDialogTheme, negativeButton);
        alertDialogMessageFragment.show(fm, "fragment_alert");
    }

    private void intentSettingActivity() {
        Intent settingsActivity = new Intent(this,
                SettingsActivity.class);
        // Started without a result, unlike the main navigation screen.
        startActivity(settingsActivity);
    }

    private void intentNavigationMainActivity() {
        Intent navigationMainActivity = new Intent(this,
                NavigationMainActivity.class);
        // Started for a result so that returning from the main screen triggers onActivityResult.
        startActivityForResult(navigationMainActivity, INTENT_NAVIGATION_MAIN_ACTIVITY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is checked, so any return, whether by back press or by finishing
        // with any result code, clears the password.
        if (requestCode == INTENT_NAVIGATION_MAIN_ACTIVITY) {
            et_password.setText("");

            if (loginPresenter != null) {
                loginPresenter.clearPassword();
            }
        }
    }
}
