/*
 * Drives the login screen by storing the entered tenant, username and password in fields, showing
 * progress and asking the interactor to log in with this object as listener. On success the user's
 * company, partner and employee codes go into AppSingleton, the credentials are encrypted and
 * checked against the local store, and the presenter updates the matching record, stores a new
 * one, or, when exactly one different record exists, asks the view to confirm replacing it.
 * onLoginSuccess and the dialog listener read the fields set by validateCredentials, so those must
 * be set before the interactor reports back. Every view call is skipped once onDestroy has cleared
 * loginView.
 */
package BusinessLogic.Login;

import android.content.DialogInterface;

import contract.Login.LoginInteractor;
import contract.Login.LoginPresenter;
import contract.Login.LoginView;

import custom.UIComponent.Dialogs.AlertDialogConfirmationFragment;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import model.AppSingleton;
import model.User;

import util.Constants.Constants;
import util.SecureUtils;

public class LoginPresenterImpl implements LoginPresenter, LoginInteractor.OnLoginFinishedListener {
    private LoginView loginView;
    private LoginInteractor loginInteractor;
    private String mUsername;
    private String mPassword;
    /**
     * Used only when AppSingleton reports tenant mode, both for the encrypted key and for the
     * cached tenant id.
     */
    private String mTenantId;
    /**
     * Computed in onLoginSuccess and reused by mNewUserDialogClickListener, so the dialog's
     * positive button relies on a prior successful login.
     */
    private String mEncryptedUsername;
    private String mEncryptedPassword;

    public LoginPresenterImpl(LoginView loginView) {
        this.loginView = loginView;
        this.loginInteractor = new LoginInteractorImpl();
    }

    @Override
    public void validateCredentials(String tenantId, String username, String password) {
        if (loginView != null) {
            loginView.showProgressDialog();
        }


        mUsername = username;
        mPassword = password;
        mTenantId = tenantId;

        // Tenant mode is set on every attempt; onLoginSuccess later reads the mode back through
        // isInTenantMode to choose how the username is encrypted.
        saveLoginModePreferences(true);
        loginInteractor.login(username, password, this);

    }

    /**
     * Clear the entered password only, plain and encrypted
     */
    @Override
    public void clearPassword() {
        mPassword = "";
        mEncryptedPassword = "";
    }

    @Override
    public void onDestroy() {
        // Late network callbacks still reach this object after destroy, and every view call below
        // checks loginView for null first.
        loginView = null;
    }


    @Override
    public void onEmptyUsername() {

        if (loginView != null) {
            loginView.setEmptyUsername();
            loginView.hideProgressDialog();
        }
    }

    @Override
    public void onEmptyPassword() {
        if (loginView != null) {
            loginView.setEmptyPassword();
            loginView.hideProgressDialog();
        }
    }

    @Override
    public void onEmptyUsernameAndPassword() {
        if (loginView != null) {
            loginView.setEmptyCredentialsError();
            loginView.hideProgressDialog();
        }
    }

    @Override
    public void onLoginSuccess(User user) {
        AppSingleton.getInstance().setLoggedInUserCompanyCode(user.getCompanyCode());
        AppSingleton.getInstance().setLoggedInUserPartnerCode(user.getPartnerCode());
        AppSingleton.getInstance().setLoggedInUserEmployeeNo(user.getEmployeeNo());

        // The company, partner and employee codes are stored even with no view attached, but
        // encryption, local checks and navigation happen only while one is.
        if (loginView != null) {
            if (isInTenantMode()) {
                // In tenant mode the key joins tenant id and username with Constants.DOUBLE_PIPE,
                // so the same username under two tenants gives two different encrypted keys.
                mEncryptedUsername = getEncryptedString(mTenantId + Constants.DOUBLE_PIPE + mUsername);
            } else {
                mEncryptedUsername = getEncryptedString(mUsername);
            }
            mEncryptedPassword = getEncryptedString(mPassword);

            // A match means these encrypted credentials are already stored, so the record is
            // refreshed rather than added.
            if (loginInteractor.isLoginSuccessful(mEncryptedUsername, mEncryptedPassword)) {
                loginInteractor.updateLoggedInUser(mEncryptedUsername, mEncryptedPassword);

                saveCachedLoginDetails();
                loginView.hideProgressDialog();
                loginView.navigateToNavigationMainActivity();
            } else {
                //Lets get a record count and if its 1 lets ask the user to confirm the different login details
                int records = loginInteractor.getLoggedInRecordCount();
                System.out.println("records is " + records);
                // Exactly one stored record that did not match means another login was saved
                // before, so the user must confirm before that data is wiped; with zero or two or
                // more records the new credentials are saved directly.
                if (records == 1) {
                    if (loginView != null) {
                        loginView.hideProgressDialog();
                        loginView.showNewUserConfirmationDialog(mNewUserDialogClickListener);
                    }
                } else {
                    //save different login details and navigate to main activity
                    loginInteractor.saveLoggedInUser(mEncryptedUsername, mEncryptedPassword);
                    saveCachedLoginDetails();
                    if (loginView != null) {
                        loginView.hideProgressDialog();
                        loginView.navigateToNavigationMainActivity();
                    }
                }
            }
        }
    }

    @Override
    public void onLoginFailure(String error) {
        // The error string comes straight from the interactor, either the HTTP status message or
        // the throwable's message.
        if (loginView != null) {
            loginView.setLoginFailureError(error);
            loginView.hideProgressDialog();
        }
    }

    private void saveCachedLoginDetails() {
        // The tenant id is cached only in tenant mode; username and plain password are always
        // cached in AppSingleton.
        if (isInTenantMode()) {
            saveCachedTenantId(mTenantId);
        }

        saveCachedUsername(mUsername);
        saveCachedPassword(mPassword);
    }

    private boolean isInTenantMode() {
        return AppSingleton.getInstance().isInTenantMode();
    }

    private void saveLoginModePreferences(boolean isInTenantMode) {
        AppSingleton.getInstance().setLoginMode(isInTenantMode);
    }

    private void saveCachedTenantId(String tenantId) {
        AppSingleton.getInstance().setCachedTenantId(tenantId);
    }

    private void saveCachedUsername(String username) {
        AppSingleton.getInstance().setCachedUsername(username);
    }

    private void saveCachedPassword(String password) {
        AppSingleton.getInstance().setCachedPassword(password);
    }

    /**
     * The positive button wipes stored user data, saves the new encrypted credentials and
     * navigates on; the negative button only cancels the dialog, leaving the login screen as it
     * was.
     */
    public final AlertDialogConfirmationFragment.OnDialogFragmentClickListener mNewUserDialogClickListener
            = new AlertDialogConfirmationFragment.OnDialogFragmentClickListener() {
        @Override
        public void onPositiveButtonPressed(DialogInterface dialog) {
            // Deleting runs before saving so the new credentials are not removed along with the
            // old data.
            loginInteractor.deleteAllUserData();
            // The previous user's selected period went with the data, as when clearing data.
            AppSingleton.getInstance().setSelectedRefSeqNo(null);
            loginInteractor.saveLoggedInUser(mEncryptedUsername, mEncryptedPassword);
            saveCachedLoginDetails();
            if (loginView != null) {
                // The progress dialog was hidden before the confirmation was shown, so only
                // navigation is left to do here.
                loginView.navigateToNavigationMainActivity();
            }
        }

        @Override
        public void onNegativeButtonPressed(DialogInterface dialog) {
            dialog.cancel();
        }
    };

    /**
     * Returns null after printing the stack trace when any of the listed crypto exceptions is
     * thrown; callers pass that null on to the local data source unchanged.
     */
    private String getEncryptedString(String string) {
        SecureUtils secureUtil = SecureUtils.getBaseUtil();

        try {
            return secureUtil.getEncrypted(string);
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }

        return null;
    }
}
