/*
 * Pairs a period list view, which toggles a progress bar and the period table, with a presenter
 * that refreshes or clears periods.
 */
package contract.NavigationMain;

import base.BasePresenter;
import base.BaseView;

import java.util.List;

import model.Period;

public interface FragmentPeriodContract {

    interface View extends BaseView<Presenter> {

        void showLoadingCircularProgressBar();

        void hideLoadingCircularProgressBar();

        void showPeriodList(List<Period> periods);

        void showPeriodTableView();

        void hidePeriodTableView();
    }

    interface Presenter extends BasePresenter {

        /**
         * Returns nothing; results reach the screen only through View calls.
         */
        void refreshPeriods();

        void clearData();
    }
}
