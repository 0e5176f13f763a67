/*
 * Drives the period screen: start shows what is stored locally, and refresh shows a spinner and
 * asks the interactor for server data. A successful server load is saved and then read back from
 * the database, so the view is filled from the stored copy rather than from the raw response.
 * Every use of the view is guarded against a null view.
 */
package BusinessLogic.NavigationMain.FragmentPeriod;

import contract.NavigationMain.FragmentPeriodContract;
import contract.NavigationMain.FragmentPeriodInteractor;

import java.util.ArrayList;
import java.util.List;

import model.Period;

public class FragmentPeriodPresenter implements FragmentPeriodContract.Presenter,
        FragmentPeriodInteractor.OnPeriodLoadFinishedListener {

    private FragmentPeriodContract.View mView;
    private FragmentPeriodInteractor mFragmentPeriodInteractor;

    public FragmentPeriodPresenter(FragmentPeriodContract.View view) {
        this.mView = view;
        this.mFragmentPeriodInteractor = new FragmentPeriodInteractorImpl();

        if (this.mView != null) {
            this.mView.setPresenter(this);
        }
    }

    @Override
    public void refreshPeriods() {
        loadPeriodsFromServer();
    }

    @Override
    public void clearData() {
        if (mView != null) {
            // Showing an empty list before hiding the table leaves no stale rows if the table is
            // shown again.
            List<Period> empty = new ArrayList<>(0);
            mView.showPeriodList(empty);
            mView.hidePeriodTableView();
        }

    }

    @Override
    public void start() {
        if (mFragmentPeriodInteractor != null) {
            mFragmentPeriodInteractor.loadPeriodFromDatabase(this);
        }

    }

    @Override
    public void onPeriodLoadedSuccessFromServer(List<Period> periods) {
        if (mFragmentPeriodInteractor != null) {

            // Saving must come before the reload, otherwise the read would return the old data;
            // the read is synchronous, so the list is shown before the spinner is hidden.
            mFragmentPeriodInteractor.savePeriodDataToDatabase(periods);
            mFragmentPeriodInteractor.loadPeriodFromDatabase(this);
        }

        if (mView != null) {
            mView.hideLoadingCircularProgressBar();
        }
    }

    @Override
    public void onPeriodLoadedSuccessFromDatabase(List<Period> periods) {
        if (mView != null) {
            mView.showPeriodTableView();
            mView.showPeriodList(periods);
        }

    }

    @Override
    public void onPeriodLoadedFailure() {
        if (mView != null) {
            mView.hideLoadingCircularProgressBar();
        }

    }

    private void loadPeriodsFromServer() {
        if (mFragmentPeriodInteractor != null) {
            if (mView != null) {
                mView.showLoadingCircularProgressBar();
            }
            mFragmentPeriodInteractor.loadPeriodFromServer(this);
        }
    }
}
