/*
 * Declares how periods are saved, read in either sort order, marked downloaded by reference
 * sequence, and cleared.
 */
package database;

import android.support.annotation.NonNull;

import java.util.List;

import model.Period;

public interface PeriodDataSource {
    void savePeriods(List<Period> periodList);

    List<Period> getPeriods(boolean sortedAscending);

    void updatePeriodDownloadedStatus(@NonNull String refSeq, boolean isDownloaded);

    void deleteAllPeriods();
}
