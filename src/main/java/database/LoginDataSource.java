/*
 * Contract for saving, updating and checking the logged-in user's credentials, counting login
 * records, and clearing either that user data or all other data.
 */
package database;

import android.support.annotation.NonNull;

public interface LoginDataSource {

    // Write
    void saveLoggedInUser(@NonNull String username, @NonNull String password);
    void updateLoggedInUser(@NonNull String username, @NonNull String password);

    // Read
    boolean isLoginSuccessful(@NonNull String username, @NonNull String password);
    int getLoginDatabaseRecordCount();

    // Delete
    void deleteAllLoggedInUserData();
    void deleteAllDataExceptUserData();
}
