/*
 * Declares period loading from a server or a database, both reporting through one listener whose
 * separate success callbacks show which source answered.
 */
package contract.NavigationMain;

import java.util.List;

import model.Period;

public interface FragmentPeriodInteractor {

    interface OnPeriodLoadFinishedListener {
        void onPeriodLoadedSuccessFromServer(List<Period> periods);

        void onPeriodLoadedSuccessFromDatabase(List<Period> periods);

        void onPeriodLoadedFailure();
    }

    void loadPeriodFromServer(OnPeriodLoadFinishedListener onPeriodLoadFinishedListener);

    void loadPeriodFromDatabase(OnPeriodLoadFinishedListener onPeriodLoadFinishedListener);

    /**
     * Saving returns nothing, so no callback reports its outcome.
     */
    void savePeriodDataToDatabase(List<Period> periods);
}
