/*
 * Forwards the single clear-data request to the LoginLocalDataSource singleton's
 * deleteAllDataExceptUserData.
 */
package BusinessLogic.NavigationMain;

import contract.NavigationMain.NavigationMainInteractor;

import database.LoginLocalDataSource;

public class NavigationMainInteractorImpl implements NavigationMainInteractor {

    @Override
    public void deleteAllDataExceptUserData() {
        LoginLocalDataSource.getInstance().deleteAllDataExceptUserData();
    }
}
