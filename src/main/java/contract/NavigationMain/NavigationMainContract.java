/*
 * Pairs the main navigation screen with its presenter: the presenter takes drawer and period
 * selections, logout and clear-all requests, and the view answers by switching fragments, showing
 * dialogs or closing the application.
 */
package contract.NavigationMain;

import base.BasePresenter;
import base.BaseView;

import model.NavigationDrawerItem;

public interface NavigationMainContract {

    interface View extends BaseView<Presenter> {

        void showPeriodListFragment();

        /**
         * Receives the refSeqNo passed to doEventAfterPeriodSelected.
         */
        void showPaystubDetailFragment(String refSeqNo);

        void showLogoutAlertDialog();

        void closeApplication();

        void showClearDataAlertDialog();

        void updateUIAfterClearingData();
    }

    /**
     * Every presenter method returns void, so its results reach the screen only through View
     * calls.
     */
    interface Presenter extends BasePresenter {

        void doEventAfterNavigationItemSelected(NavigationDrawerItem navigationDrawerItem);

        void doEventAfterPeriodSelected(String refSeqNo);

        void logoutCurrentSession();

        void clearAllData();
    }
}
