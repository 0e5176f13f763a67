/*
 * Stores and reads pay periods in a local SQLite table through one lazily created instance. The
 * constructor first injects the Application through the data module component, then opens a
 * writable database from DataBaseHelper; every method reuses that handle. savePeriods inserts a
 * batch inside one transaction and skips rows the table rejects. getPeriods reads every row back
 * into Period objects, ordered by pay date and then by reference sequence.
 * updatePeriodDownloadedStatus sets the downloaded flag for one reference sequence, and
 * deleteAllPeriods empties the table.
 */
package database;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import model.MyApp;
import model.Period;

public class PeriodLocalDataSource implements PeriodDataSource {


    /**
     * Shared instance, created by the first getInstance call; nothing in this class resets it
     * afterwards.
     */
    private static PeriodLocalDataSource INSTANCE;
    /**
     * Writable handle opened once in the constructor and used by every read, write and delete
     * below.
     */
    private SQLiteDatabase mDb;
    private static final String TAG = "PeriodLocalDataSource";

    /**
     * Stays null until the inject call in the constructor fills it, and DataBaseHelper needs it.
     */
    @Inject
    Application mApplication;

    private PeriodLocalDataSource() {
        // Injection has to come first, because mApplication is null until now; checkNotNull then
        // throws NullPointerException at once if no Application was supplied.
        MyApp.mDataModuleComponent.inject(this);
        Preconditions.checkNotNull(mApplication);
        DataBaseHelper dbHelper = new DataBaseHelper(mApplication);
        mDb = dbHelper.getWritableDatabase();
    }

    public static PeriodLocalDataSource getInstance() {
        // Built only on the first call; later calls return the same object, so all callers share
        // one database handle.
        if (INSTANCE == null) {
            INSTANCE = new PeriodLocalDataSource();
        }
        return INSTANCE;
    }


    //****************************************** insert methods **************************************************************/
    @Override
    public void savePeriods(List<Period> periods) {

        // One transaction covers the whole list, so the inserted rows commit together, or none do
        // if an exception is thrown.
        mDb.beginTransaction();
        try {

            // A null list throws inside the try, so setTransactionSuccessful is skipped and the
            // transaction ends without a commit.
            Preconditions.checkNotNull(periods);

            // With OR IGNORE, a row that breaks a table constraint is skipped and the rest of the
            // batch goes on. The downloaded column is not listed, so new rows get its default
            // value, and the flag on an existing, conflicting row stays as it was.
            String INSERT_OR_IGNORE_PERIOD_SQL =  "INSERT OR IGNORE INTO TBL_PERIOD (" +

              DatabaseContract.TABLE_PERIOD.COLUMN_NAME_REF_SEQS + ", " +
              DatabaseContract.TABLE_PERIOD.COLUMN_NAME_AMOUNT + ", " +
              DatabaseContract.TABLE_PERIOD.COLUMN_NAME_COMPANY_CODE + ", " +
              DatabaseContract.TABLE_PERIOD.COLUMN_NAME_EMPLOYEE_NO + ", " +
              DatabaseContract.TABLE_PERIOD.COLUMN_NAME_END_DATE + ", " +
              DatabaseContract.TABLE_PERIOD.COLUMN_NAME_PARTNER_CODE + ", " +
              DatabaseContract.TABLE_PERIOD.COLUMN_NAME_PAY_DATE + ", " +
              DatabaseContract.TABLE_PERIOD.COLUMN_NAME_PERIOD + ", " +
              DatabaseContract.TABLE_PERIOD.COLUMN_NAME_START_DATE + ", " +
              DatabaseContract.TABLE_PERIOD.COLUMN_NAME_YEAR + ")" +

            "  VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

            // Compiled once and reused for every period; placeholders 1 to 10 follow the column
            // order in the statement above.
            SQLiteStatement sqliteStatement = mDb.compileStatement(INSERT_OR_IGNORE_PERIOD_SQL);
            for (Period period: periods) {

                 // Each field is bound as text, or as SQL NULL when it is null, because
                 // SQLiteStatement.bindString does not accept a null value.
                 if (period.getRefSeq() != null) {
                    sqliteStatement.bindString(1, period.getRefSeq());
                }
                else {
                    sqliteStatement.bindNull(1);
                }
                if (period.getAmount() != null) {
                    sqliteStatement.bindString(2, period.getAmount());
                }
                else {
                     sqliteStatement.bindNull(2);
                }
                if (period.getCompanyCode() != null) {
                    sqliteStatement.bindString(3, period.getCompanyCode());
                }
                else {
                    sqliteStatement.bindNull(3);
                }
                if (period.getEmployeeNo() != null) {
                    sqliteStatement.bindString(4, period.getEmployeeNo());
                }
                else {
                    sqliteStatement.bindNull(4);
                }
                if (period.getEndDate() != null) {
                    sqliteStatement.bindString(5, period.getEndDate());
                }
                else {
                     sqliteStatement.bindNull(5);
                }
                if (period.getPartnerCode() != null) {
                    sqliteStatement.bindString(6, period.getPartnerCode());
                }
                else {
                    sqliteStatement.bindNull(6);
                }
                if (period.getPayDate() != null) {
                    sqliteStatement.bindString(7, period.getPayDate());
                }
                else {
                    sqliteStatement.bindNull(7);
                }
                if (period.getPeriodNo() != null) {
                    sqliteStatement.bindString(8, period.getPeriodNo());
                }
                else {
                    sqliteStatement.bindNull(8);
                }
                if (period.getStartDate() != null) {
                    sqliteStatement.bindString(9, period.getStartDate());
                }
                else {
                    sqliteStatement.bindNull(9);
                }
                if (period.getYear() != null) {
                    sqliteStatement.bindString(10, period.getYear());
                }
                else {
                    sqliteStatement.bindNull(10);
                }
                // An ignored row makes executeInsert return -1 instead of throwing, so the loop
                // goes on to the next period.
                sqliteStatement.executeInsert();
                // Resets every placeholder before the next period is bound.
                sqliteStatement.clearBindings();

            }
            sqliteStatement.close();
            // Marks the batch for commit. If any earlier step threw, this line is never reached
            // and endTransaction rolls back every insert of the batch.
            mDb.setTransactionSuccessful();
        }
        catch (Exception ex) {
            // The transaction is not marked successful, so it is rolled back.
        }
        finally {
            // Runs on success and on failure alike, closing the transaction opened before the try.
            mDb.endTransaction();
        }
    }

    //****************************************** read methods **************************************************************/

    @Override
    public List<Period> getPeriods(boolean sortedAscending) {
        // Created before the try so the caller always gets a list: empty for an empty table, or
        // holding the rows read before an IllegalStateException.
        List<Period> periods = new ArrayList<>();
        try {
            String sortingString = "";

            if (sortedAscending) {
                sortingString = DatabaseContract.ORDER_BY_ASC;
            }
            else {
                sortingString = DatabaseContract.ORDER_BY_DESC;
            }

            // Example: with sortedAscending true this gives the pay date column plus ORDER_BY_ASC,
            // a comma, then the reference sequence column plus ORDER_BY_ASC. No space is added
            // here, so each constant must bring its own leading space to form valid SQL.
            String sortingOrder  = DatabaseContract.TABLE_PERIOD.COLUMN_NAME_PAY_DATE + sortingString + "," + DatabaseContract.TABLE_PERIOD.COLUMN_NAME_REF_SEQS + sortingString;

            // A null column array selects every column, and the nulls after it mean no filter,
            // grouping or having clause.
            Cursor periodCursor = mDb.query(DatabaseContract.TABLE_PERIOD.TABLE_NAME, null, null, null, null, null, sortingOrder);
            // For an empty table this check fails, and the empty list is returned.
            if (periodCursor != null && periodCursor.getCount() > 0) {
                while (periodCursor.moveToNext()) {
                    String  refSeqs = periodCursor.getString(periodCursor.getColumnIndexOrThrow(DatabaseContract.TABLE_PERIOD.COLUMN_NAME_REF_SEQS));
                    String amount = periodCursor.getString(periodCursor.getColumnIndexOrThrow(DatabaseContract.TABLE_PERIOD.COLUMN_NAME_AMOUNT));
                    String companyCode = periodCursor.getString(periodCursor.getColumnIndexOrThrow(DatabaseContract.TABLE_PERIOD.COLUMN_NAME_COMPANY_CODE));
                    String employeeNo = periodCursor.getString(periodCursor.getColumnIndexOrThrow(DatabaseContract.TABLE_PERIOD.COLUMN_NAME_EMPLOYEE_NO));
                    String endDate = periodCursor.getString(periodCursor.getColumnIndexOrThrow(DatabaseContract.TABLE_PERIOD.COLUMN_NAME_END_DATE));
                    // The flag is stored as an integer and only the value 1 reads as true; any
                    // other number reads as false.
                    boolean isDownloaded = periodCursor.getInt(periodCursor.getColumnIndexOrThrow(DatabaseContract.TABLE_PERIOD.COLUMN_NAME_IS_DOWNLOADED)) == 1;
                    String partnerCode = periodCursor.getString(periodCursor.getColumnIndexOrThrow(DatabaseContract.TABLE_PERIOD.COLUMN_NAME_PARTNER_CODE));
                    String payDate = periodCursor.getString(periodCursor.getColumnIndexOrThrow(DatabaseContract.TABLE_PERIOD.COLUMN_NAME_PAY_DATE));
                    String periodNo = periodCursor.getString(periodCursor.getColumnIndexOrThrow(DatabaseContract.TABLE_PERIOD.COLUMN_NAME_PERIOD));
                    String startDate = periodCursor.getString(periodCursor.getColumnIndexOrThrow(DatabaseContract.TABLE_PERIOD.COLUMN_NAME_START_DATE));
                    String year = periodCursor.getString(periodCursor.getColumnIndexOrThrow(DatabaseContract.TABLE_PERIOD.COLUMN_NAME_YEAR));

                    // The constructor takes isDownloaded last, after year, even though it is read
                    // between endDate and partnerCode.
                    Period newPeriod = new Period(refSeqs, amount, companyCode, employeeNo, endDate, partnerCode, payDate, periodNo, startDate, year, isDownloaded);
                    periods.add(newPeriod);
                }
            }
            if (periodCursor != null) periodCursor.close();

        } catch (IllegalStateException e) {
            // The exception is only logged, so the list is returned with whatever rows were added
            // before it.
            Log.d(TAG, "Illegal State Exception");
        }
        return periods;
    }

    //****************************************** update methods **************************************************************/

    @Override
    public void updatePeriodDownloadedStatus(@NonNull String refSeq, boolean isDownloaded) {
        try {
            ContentValues updatePeriodData = new ContentValues();
            // Written as the text "1" or "0"; getPeriods reads the column with getInt and compares
            // it to 1.
            updatePeriodData.put(DatabaseContract.TABLE_PERIOD.COLUMN_NAME_IS_DOWNLOADED, isDownloaded ? "1" : "0");
            // The reference sequence is passed as a bound argument, not pasted into the SQL.
            String selection = DatabaseContract.TABLE_PERIOD.COLUMN_NAME_REF_SEQS + " = ?";
            String[] selectionArgs = {refSeq};
            // Every row with a matching reference sequence is updated. If none matches, nothing
            // changes and no error is raised.
            mDb.update(DatabaseContract.TABLE_PERIOD.TABLE_NAME, updatePeriodData, selection, selectionArgs);
        } catch (IllegalStateException e) {
            Log.d(TAG, "Update Period Data failed - Illegal State Exception");
        }
    }

    //****************************************** delete methods **************************************************************//

    @Override
    public void deleteAllPeriods() {
        try {
            // A null where clause deletes every row in the period table.
            mDb.delete(DatabaseContract.TABLE_PERIOD.TABLE_NAME, null, null);
        } catch (IllegalStateException e) {
            Log.d(TAG, "Deleting All Periods failed - Illegal State Exception");
        }
    }

}
