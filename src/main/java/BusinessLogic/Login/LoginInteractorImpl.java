/*
 * Checks that a username and password were entered, then runs an asynchronous login request
 * through the Retrofit client and reports the outcome to an OnLoginFinishedListener. A request is
 * made only when both strings are non-empty; otherwise exactly one of the three empty-input
 * callbacks fires before login returns. Network results arrive later on the Retrofit callback,
 * where a non-null body becomes onLoginSuccess and every other outcome, including a transport
 * failure, becomes onLoginFailure. The remaining methods pass straight through to the
 * LoginLocalDataSource singleton, which holds the stored login records.
 */
package BusinessLogic.Login;

import android.text.TextUtils;

import api.ApiClient;
import api.ApiInterface;

import contract.Login.LoginInteractor;

import database.LoginLocalDataSource;

import model.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.Constants.ResponseCode;

public class LoginInteractorImpl implements LoginInteractor {
    private static final String TAG = LoginInteractorImpl.class.getSimpleName();

    @Override
    public void login(final String username, final String password, final OnLoginFinishedListener listener) {
        // TextUtils.isEmpty treats null and "" alike, so a null username or password counts as
        // empty and sends control to the branches below.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            final Call<User> call = ApiClient.getClient().create(ApiInterface.class).getLoginResponse();
            // enqueue returns at once, so login gives no result on return; the listener is called
            // later from this callback.
            call.enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    int statusCode = response.code();

                    System.out.println("Login Status Code - " + statusCode);
                    System.out.println("Raw Response - " + response.raw());
                    System.out.println("Login Response Message " + response.message());
                    System.out.println("Login Response Header " + response.headers());
                    System.out.println("Login Response Body " + response.body());
                    System.out.println("Login Response Error Body " + response.errorBody());

                    // isSuccessful covers status codes 200 to 299; a successful response without a
                    // body still ends in onLoginFailure, carrying the HTTP status message.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            User user = response.body();
                            if (user != null) {
                                listener.onLoginSuccess(user);
                            } else {
                                listener.onLoginFailure(response.message());
                            }
                        } else {
                            listener.onLoginFailure(response.message());
                        }
                    } else {
                        // Both branches report the same status message, so an unauthorized status
                        // reaches the listener the same way as any other error status.
                        if (statusCode == ResponseCode.UNAUTHORIZED) {
                            listener.onLoginFailure(response.message());
                        } else {
                            listener.onLoginFailure(response.message());
                        }
                    }
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    // Connection and parsing errors land here; the listener gets the throwable's
                    // message, which may be null.
                    listener.onLoginFailure(t.getMessage());
                }
            });
        } else if (!TextUtils.isEmpty(username)) {
            listener.onEmptyPassword();
        } else if (!TextUtils.isEmpty(password)) {
            listener.onEmptyUsername();
        } else {
            listener.onEmptyUsernameAndPassword();
        }
    }

    @Override
    public void saveLoggedInUser(String username, String password) {
        // Values are stored as given; the presenter passes encrypted strings here.
        LoginLocalDataSource.getInstance().saveLoggedInUser(username, password);
    }

    @Override
    public boolean isLoginSuccessful(String username, String password) {
        return LoginLocalDataSource.getInstance().isLoginSuccessful(username, password);
    }

    @Override
    public int getLoggedInRecordCount() {
        return LoginLocalDataSource.getInstance().getLoginDatabaseRecordCount();
    }

    @Override
    public void updateLoggedInUser(String username, String password) {
        LoginLocalDataSource.getInstance().updateLoggedInUser(username, password);
    }

    @Override
    public void deleteAllUserData() {
        LoginLocalDataSource.getInstance().deleteAllLoggedInUserData();
    }
}
