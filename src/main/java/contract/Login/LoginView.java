/*
 * Declares what a login screen must do: show progress and new-user confirmation dialogs, report
 * empty or failed credentials, and navigate onward.
 */
package contract.Login;

import custom.UIComponent.Dialogs.AlertDialogConfirmationFragment;

public interface LoginView {

    void showProgressDialog();

    void hideProgressDialog();

    void showNewUserConfirmationDialog(AlertDialogConfirmationFragment.OnDialogFragmentClickListener onDialogFragmentClickListener);

    /**
     * Hiding takes the same click listener type as showing the dialog.
     */
    void hideNewUserConfirmationDialog(AlertDialogConfirmationFragment.OnDialogFragmentClickListener onDialogFragmentClickListener);

    void setEmptyUsername();

    void setEmptyPassword();

    void setEmptyCredentialsError();

    void setLoginFailureError(String errorMessage);

    void navigateToNavigationMainActivity();

    void navigateToSettingsActivity();
}
