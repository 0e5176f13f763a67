/*
 * Stores and reads leave balance rows in TBL_LEAVE through one writable SQLiteDatabase opened in
 * the constructor. getInstance creates the single instance on first use; the constructor has the
 * dependency component fill mApplication and then opens the database with DataBaseHelper.
 * saveLeaveBalance writes a whole list inside one transaction with a reusable compiled INSERT.
 * getLeaveBalance queries one period and section ordered by LineOrder and maps each row to a
 * LeaveBalance, and the two delete methods remove either one period's rows or every row. The read
 * and delete methods catch IllegalStateException and log it instead of passing it on.
 */
package database;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import model.LeaveBalance;
import model.MyApp;

public class LeaveBalanceLocalDataSource implements LeaveBalanceDataSource {

    private static final String TAG = "LBLocalDataSource";
    /**
     * Created on the first getInstance call and then reused, so every caller shares the same
     * database handle mDb.
     */
    private static LeaveBalanceLocalDataSource INSTANCE;
    /**
     * Filled by MyApp.mDataModuleComponent.inject during construction; it is null until then.
     */
    @Inject Application mApplication;
    private SQLiteDatabase mDb;

    /**
     * Order matters: injection must run before the null check, and mApplication must be set before
     * DataBaseHelper receives it as its Context. getWritableDatabase creates the tables or runs
     * onUpgrade on first open, so the constructor may do disk work.
     */
    private LeaveBalanceLocalDataSource() {
        MyApp.mDataModuleComponent.inject(this);

        Preconditions.checkNotNull(mApplication);

        mDb = new DataBaseHelper(mApplication).getWritableDatabase();
    }

    public static LeaveBalanceLocalDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LeaveBalanceLocalDataSource();
        }
        return INSTANCE;
    }

    @Override
    public boolean saveLeaveBalance(@NonNull String refSeqs, List<LeaveBalance> leaveBalanceList) {
        // Every row of the list is committed together or none are. An empty list commits nothing
        // and still returns true.
        mDb.beginTransaction();
        try {
            // The check sits inside the try, so a null list ends in a rollback, and false is
            // returned.
            Preconditions.checkNotNull(leaveBalanceList);
            // Compiled once and reused for every row. Because the column list is named, the
            // thirteen placeholders map to bind indexes 1 to 13 in this listed order, whatever the
            // column order in CREATE_TABLE.
            SQLiteStatement insertQuery = mDb.compileStatement("INSERT OR REPLACE INTO TBL_LEAVE (Balance" +
                    ", Carried" +
                    ", Code" +
                    ", Eligible" +
                    ", LineOrder" +
                    ", LineDescription" +
                    ", ParentSectionID" +
                    ", PeriodRefSeqs" +
                    ", SectionID" +
                    ", SectionName" +
                    ", ShowBalanceOnlyFlag" +
                    ", Used" +
                    ", Year)" +
                    "  VALUES" +
                    " (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

            for (LeaveBalance leaveBalance : leaveBalanceList) {
                // bindString rejects a null value, so each nullable field is bound with bindNull
                // instead, storing SQL NULL.
                String balance = leaveBalance.getBalance();
                if (balance != null) {
                    insertQuery.bindString(1, balance);
                } else {
                    insertQuery.bindNull(1);
                }

                String carriedForward = leaveBalance.getCarriedForward();
                if (carriedForward != null) {
                    insertQuery.bindString(2, carriedForward);
                } else {
                    insertQuery.bindNull(2);
                }

                String code = leaveBalance.getCode();
                if (code != null) {
                    insertQuery.bindString(3, code);
                } else {
                    insertQuery.bindNull(3);
                }

                String eligible = leaveBalance.getEligible();
                if (eligible != null) {
                    insertQuery.bindString(4, eligible);
                } else {
                    insertQuery.bindNull(4);
                }

                String lineOrder = leaveBalance.getLineOrder();
                if (lineOrder != null) {
                    insertQuery.bindString(5, lineOrder);
                } else {
                    insertQuery.bindNull(5);
                }

                String lineDescription = leaveBalance.getLineDescription();
                if (lineDescription != null) {
                    insertQuery.bindString(6, lineDescription);
                } else {
                    insertQuery.bindNull(6);
                }

                String parentSectionId = leaveBalance.getParentSectionId();
                if (parentSectionId != null) {
                    insertQuery.bindString(7, parentSectionId);
                } else {
                    insertQuery.bindNull(7);
                }

                // PeriodRefSeqs comes from the argument, not from the item, so every saved row is
                // tied to the given period.
                insertQuery.bindString(8, refSeqs);

                String sectionId = leaveBalance.getSectionId();
                if (sectionId != null) {
                    insertQuery.bindString(9, sectionId);
                } else {
                    insertQuery.bindNull(9);
                }

                String sectionName = leaveBalance.getSectionName();
                if (sectionName != null) {
                    insertQuery.bindString(10, sectionName);
                } else {
                    insertQuery.bindNull(10);
                }

                String showBalanceOnlyFlag = leaveBalance.getShowBalanceOnlyFlag();
                if (showBalanceOnlyFlag != null) {
                    insertQuery.bindString(11, showBalanceOnlyFlag);
                } else {
                    insertQuery.bindNull(11);
                }

                String used = leaveBalance.getUsed();
                if (used != null) {
                    insertQuery.bindString(12, used);
                } else {
                    insertQuery.bindNull(12);
                }

                String year = leaveBalance.getYear();
                if (year != null) {
                    insertQuery.bindString(13, year);
                } else {
                    insertQuery.bindNull(13);
                }

                // Returns the new rowid, which is not used here.
                insertQuery.executeInsert();
                // Clears all bindings so no value from this row can carry over into the next.
                insertQuery.clearBindings();
            }
            insertQuery.close();

            // Reached only after every row was inserted; it marks the transaction for commit.
            mDb.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            // the transaction is not marked successful, so endTransaction rolls it back
            return false;
        } finally {
            // Runs on every path, committing if setTransactionSuccessful was reached and rolling
            // back otherwise.
            mDb.endTransaction();
        }
    }

    @Override
    public List<LeaveBalance> getLeaveBalance(@NonNull String refSeqs, String sectionId) {
        // Returned empty when no row matches, or when an IllegalStateException is caught before
        // any row is read.
        List<LeaveBalance> leaveBalanceList = new ArrayList<>();

        Cursor c = null;
        try {
            // Both values are bound through placeholders rather than concatenated into the SQL.
            String selection =
                    DatabaseContract.TABLE_LEAVE.COLUMN_NAME_PERIOD_REF_SEQS + " = ? AND " +
                    DatabaseContract.TABLE_LEAVE.COLUMN_NAME_SECTION_ID + " = ?";

            String[] selectionArgs = { refSeqs, sectionId };

            // A null column array selects all columns. The orderBy string is "LineOrder ASC ", and
            // since LineOrder has INTEGER affinity the rows come back in numeric order.
            c = mDb.query(DatabaseContract.TABLE_LEAVE.TABLE_NAME, null, selection, selectionArgs, null, null,
                    DatabaseContract.TABLE_LEAVE.COLUMN_NAME_LINE_ORDER +
                    DatabaseContract.ORDER_BY_ASC);

            if (c != null && c.getCount() > 0) {
                // The cursor starts before the first row, so moveToNext both advances and ends the
                // loop after the last row.
                while (c.moveToNext()) {
                    // getColumnIndexOrThrow throws IllegalArgumentException if a named column is
                    // absent from the result.
                    String balance = c.getString(c.getColumnIndexOrThrow(DatabaseContract.TABLE_LEAVE.COLUMN_NAME_BALANCE));
                    String carried = c.getString(c.getColumnIndexOrThrow(DatabaseContract.TABLE_LEAVE.COLUMN_NAME_CARRIED));
                    String code = c.getString(c.getColumnIndexOrThrow(DatabaseContract.TABLE_LEAVE.COLUMN_NAME_CODE));
                    String eligible = c.getString(c.getColumnIndexOrThrow(DatabaseContract.TABLE_LEAVE.COLUMN_NAME_ELIGIBLE));
                    String lineOrder = c.getString(c.getColumnIndexOrThrow(DatabaseContract.TABLE_LEAVE.COLUMN_NAME_LINE_ORDER));
                    String lineDesc = c.getString(c.getColumnIndexOrThrow(DatabaseContract.TABLE_LEAVE.COLUMN_NAME_LINE_DESCRIPTION));
                    String parentId = c.getString(c.getColumnIndexOrThrow(DatabaseContract.TABLE_LEAVE.COLUMN_NAME_PARENT_SECTION_ID));
                    String sectionName = c.getString(c.getColumnIndexOrThrow(DatabaseContract.TABLE_LEAVE.COLUMN_NAME_SECTION_NAME));
                    String showBalOnlyFlag = c.getString(c.getColumnIndexOrThrow(DatabaseContract.TABLE_LEAVE.COLUMN_NAME_SHOW_BALANCE_ONLY_FLAG));
                    String used = c.getString(c.getColumnIndexOrThrow(DatabaseContract.TABLE_LEAVE.COLUMN_NAME_USED));
                    String year = c.getString(c.getColumnIndexOrThrow(DatabaseContract.TABLE_LEAVE.COLUMN_NAME_YEAR));

                    // refSeqs and sectionId come from the arguments, which equal the row's values
                    // because the query filtered on them. The remaining arguments follow the
                    // constructor's parameter order, not the column order.
                    LeaveBalance leaveBalance = new LeaveBalance(refSeqs, sectionId, sectionName, lineOrder, lineDesc, carried, eligible, used, balance, parentId, showBalOnlyFlag, year, code);
                    leaveBalanceList.add(leaveBalance);
                }
            }
            // Closed here only when the loop finishes normally.
            if (c != null) {
                c.close();
            }
        } catch (IllegalStateException e) {
            // Logged, and the rows collected before the failure are still returned.
            Log.d(TAG, "Illegal State Exception");
        }

        return leaveBalanceList;
    }

    @Override
    public void deleteLeaveBalance(@NonNull String refSeqs) {
        try {
            String whereClause = DatabaseContract.TABLE_LEAVE.COLUMN_NAME_PERIOD_REF_SEQS + " = ?";

            String[] whereArgs = {refSeqs};

            // Removes every leave row of one period; the returned count of deleted rows is not
            // used.
            mDb.delete(DatabaseContract.TABLE_LEAVE.TABLE_NAME, whereClause, whereArgs);
        } catch (IllegalStateException e) {
            Log.d(TAG, "Deleting LeaveBalance Data with refSeq " + refSeqs + " failed - Illegal State Exception");
        }
    }

    @Override
    public void deleteAllLeaveBalance() {
        try {
            // A null whereClause deletes every row of TBL_LEAVE.
            mDb.delete(DatabaseContract.TABLE_LEAVE.TABLE_NAME, null, null);
        } catch (IllegalStateException e) {
            Log.d(TAG, "Deleting All LeaveBalance failed - Illegal State Exception");
        }
    }
}
