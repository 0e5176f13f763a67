/*
 * Declares one operation that deletes stored data but keeps user data.
 */
package contract.NavigationMain;

public interface NavigationMainInteractor {

    void deleteAllDataExceptUserData();
}
