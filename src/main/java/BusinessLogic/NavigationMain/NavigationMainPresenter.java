/*
 * Handles the main navigation screen: it registers itself with the view, opens the paystub detail
 * for the period stored in AppSingleton, and reacts to drawer item positions and period picks.
 * mCurrentSelectedNavigationItemPosition remembers which content screen is shown so that choosing
 * it again does nothing; only positions 0 and 1 change it, so the clear-data and logout dialogs
 * can be reopened at any time.
 */
package BusinessLogic.NavigationMain;

import contract.NavigationMain.NavigationMainContract;
import contract.NavigationMain.NavigationMainInteractor;

import model.AppSingleton;
import model.NavigationDrawerItem;

public class NavigationMainPresenter implements NavigationMainContract.Presenter{
    private NavigationMainContract.View mView;
    private NavigationMainInteractor mNavigationMainInteractor;
    /**
     * Starts at 0 by Java default, so choosing position 0 before any other item is ignored.
     */
    private int mCurrentSelectedNavigationItemPosition ;

    public NavigationMainPresenter(NavigationMainContract.View view) {
        mView = view;
        mNavigationMainInteractor = new NavigationMainInteractorImpl();

        if (mView != null) {
            mView.setPresenter(this);
        }
    }

    @Override
    public void start() {
        if (mView != null) {
            mView.showPaystubDetailFragment(AppSingleton.getInstance().getSelectedRefSeqNo());
        }
    }

    @Override
    public void clearAllData() {
        // The selected period is forgotten along with the deleted data, so start and position 0
        // afterwards pass null to showPaystubDetailFragment.
        AppSingleton.getInstance().setSelectedRefSeqNo(null);
        if (mNavigationMainInteractor != null) {
            mNavigationMainInteractor.deleteAllDataExceptUserData();
        }

        if (mView != null) {
            mView.updateUIAfterClearingData();
        }
    }

    @Override
    public void logoutCurrentSession() {
        // Remove the cached password
        AppSingleton.getInstance().setCachedPassword("");
        // Close the application
        if (mView != null) {
            mView.closeApplication();
        }
    }

    @Override
    public void doEventAfterNavigationItemSelected(NavigationDrawerItem item) {
        int itemId = item.getItemPosition();

        // Example: with position 1 showing, choosing 1 again does nothing, while choosing 3 shows
        // the logout dialog and leaves the stored position at 1.
        if (mCurrentSelectedNavigationItemPosition != itemId) {
            switch (itemId) {
                case 0: {
                    mCurrentSelectedNavigationItemPosition = itemId;
                    if (mView != null) {
                        mView.showPaystubDetailFragment(AppSingleton.getInstance().getSelectedRefSeqNo());
                    }

                    break;
                }

                case 1: {
                    mCurrentSelectedNavigationItemPosition = itemId;
                    if (mView != null) {
                        mView.showPeriodListFragment();
                    }

                    break;
                }

                case 2: {
                    if (mView != null) {
                        mView.showClearDataAlertDialog();
                    }
                    break;
                }

                case 3: {
                    if (mView != null) {
                        mView.showLogoutAlertDialog();
                    }
                    break;
                }

                default: {
                    break;
                }
            }
        }
    }

    @Override
    public void doEventAfterPeriodSelected(String refSeqNo) {
        // Picking a period always leads to the paystub screen, so the position is set to 0 to
        // match, and the choice is stored in AppSingleton for start to reuse.
        mCurrentSelectedNavigationItemPosition = 0;
        AppSingleton.getInstance().setSelectedRefSeqNo(refSeqNo);
        if (mView != null) {
            mView.showPaystubDetailFragment(refSeqNo);
        }
    }
}
