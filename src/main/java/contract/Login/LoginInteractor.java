/*
 * Declares the login operations; login reports its outcome by calling one listener method per
 * case: an empty field, success with a User, or failure with a message.
 */
package contract.Login;

import model.User;

public interface LoginInteractor {

    interface OnLoginFinishedListener {

        void onEmptyUsername();

        void onEmptyPassword();

        void onEmptyUsernameAndPassword();

        void onLoginSuccess(User user);

        void onLoginFailure(String message);
    }

    void login(String username, String password, OnLoginFinishedListener loginFinishedListener);

    int getLoggedInRecordCount();

    void saveLoggedInUser(String username, String password);

    void updateLoggedInUser(String username, String password);

    /**
     * Returns a boolean directly instead of reporting through a listener, unlike login.
     */
    boolean isLoginSuccessful(String username, String password);

    void deleteAllUserData();
}
