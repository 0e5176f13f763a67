/*
 * Contract for keeping leave balance lines per period key refSeqs: save a list, read one section's
 * lines, delete one period's lines, or delete all.
 */
package database;

import android.support.annotation.NonNull;

import java.util.List;

import model.LeaveBalance;

public interface LeaveBalanceDataSource {

    // Write
    boolean saveLeaveBalance(@NonNull String refSeqs, List<LeaveBalance> leaveBalanceList);

    // Read

    List<LeaveBalance> getLeaveBalance(@NonNull String refSeqs, String sectionId);

    // Delete
    void deleteLeaveBalance(@NonNull String refSeqs);
    void deleteAllLeaveBalance();

}
