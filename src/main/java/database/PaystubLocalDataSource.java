/*
 * Keeps paystub lines in the local SQLite database, keyed by a period reference sequence and a
 * section id. A lazily created single instance gets its Application through field injection and
 * opens one writable connection shared by every method. savePaystub writes a whole list in one
 * transaction, so the batch is stored completely or not at all. getPaystub reads back the lines of
 * one reference sequence and section, sorted by line order. The two delete methods clear one
 * reference sequence or the whole table. Read and delete failures raised as IllegalStateException
 * are only logged, so callers may get an empty or partial list and see no exception.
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

import model.MyApp;
import model.Paystub;

public class PaystubLocalDataSource implements PaystubDataSource {
    private static final String TAG = "PaystubLocalDataSource";
    /**
     * Single shared instance, built by the first getInstance call and returned by every later one.
     */
    private static PaystubLocalDataSource INSTANCE;
    /**
     * Writable connection opened once in the constructor and used by every method here; nothing in
     * this class closes it.
     */
    private SQLiteDatabase mDb;

    /**
     * Left package-visible so field injection can assign it; the constructor reads it only after
     * requesting injection.
     */
    @Inject
    Application mApplication;

    /**
     * Private so that instances come only from getInstance.
     */
    private PaystubLocalDataSource() {
        // This is the only place mApplication gets set, so it must run before the null check; a
        // field left null makes checkNotNull throw NullPointerException and construction fails.
        MyApp.mDataModuleComponent.inject(this);
        Preconditions.checkNotNull(mApplication);
        // The helper only yields the writable database and is not kept afterwards.
        mDb = new DataBaseHelper(mApplication).getWritableDatabase();
    }

    /**
     * The first call constructs the instance and opens the database; every later call returns that
     * same object.
     */
    public static PaystubLocalDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PaystubLocalDataSource();
        }
        return INSTANCE;
    }

    /**
     * Save Paystub Data to Local Database
     *
     * @param refSeq      period reference sequence stored with every line
     * @param paystubList paystub lines to save
     * @return true when the lines were stored, false when the transaction was rolled back
     */
    @Override
    public boolean savePaystub(@NonNull String refSeq, List<Paystub> paystubList) {
        // Begin Transaction
        mDb.beginTransaction();

        // The transaction is begun before the try, so the endTransaction in finally always closes
        // a transaction that really started.
        try {
            // A null list throws NullPointerException inside the try, so it is caught below and
            // the method returns false with nothing committed.
            Preconditions.checkNotNull(paystubList);
            // Twelve placeholders, one per listed column, compiled once and reused for every row.
            // With OR REPLACE, a row that collides on a unique or primary key constraint of the
            // table replaces the stored row instead of aborting the insert.
            SQLiteStatement stmt = mDb.compileStatement("INSERT OR REPLACE INTO "
                    + DatabaseContract.TABLE_PAYSTUB.TABLE_NAME + " (" +
                    DatabaseContract.TABLE_PAYSTUB.COLUMN_NAME_CHILD_SECTION_ID + ", " +
                    DatabaseContract.TABLE_PAYSTUB.COLUMN_NAME_CURRENT_HOURS + ", " +
                    DatabaseContract.TABLE_PAYSTUB.COLUMN_NAME_CURRENT_AMOUNT + ", " +
                    DatabaseContract.TABLE_PAYSTUB.COLUMN_NAME_LINE_ORDER + ", " +
                    DatabaseContract.TABLE_PAYSTUB.COLUMN_NAME_LINE_DESCRIPTION + ", " +
                    DatabaseContract.TABLE_PAYSTUB.COLUMN_NAME_PARENT_SECTION_ID + ", " +
                    DatabaseContract.TABLE_PAYSTUB.COLUMN_NAME_PERIOD_REF_SEQS + ", " +
                    DatabaseContract.TABLE_PAYSTUB.COLUMN_NAME_SECTION_ID + ", " +
                    DatabaseContract.TABLE_PAYSTUB.COLUMN_NAME_SECTION_NAME + ", " +
                    DatabaseContract.TABLE_PAYSTUB.COLUMN_NAME_SHOW_HOURS_FLAG + ", " +
                    DatabaseContract.TABLE_PAYSTUB.COLUMN_NAME_TOTAL_LINE_FLAG + ", " +
                    DatabaseContract.TABLE_PAYSTUB.COLUMN_NAME_YTD_AMOUNT + ")  " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ,?)");

            // An empty list skips the loop; the empty transaction still commits and the method
            // returns true.
            for (Paystub paystub: paystubList) {

                // index starts at 1 and each later bind pre-increments it, giving child section 1,
                // current hours 2, current amount 3, line order 4, description 5, parent section
                // 6, refSeq 7, section id 8, section name 9, show hours flag 10, total line flag
                // 11 and YTD amount 12, the same order as the column list. Moving a block
                // misplaces every value after it. refSeq is bound without a null check, so a null
                // refSeq throws and the call returns false.
                int index = 1;
                String string;

                string = paystub.getChildSectionId();
                // bindString throws IllegalArgumentException for null, so an absent field is bound
                // as SQL NULL instead.
                if (string != null) {
                    stmt.bindString(index, string);
                } else {
                    stmt.bindNull(index);
                }

                string = paystub.getCurrentHours();
                if (string != null) {
                    stmt.bindString(++index, string);
                } else {
                    stmt.bindNull(++index);
                }

                string = paystub.getCurrentAmount();
                if (string != null) {
                    stmt.bindString(++index, string);
                } else {
                    stmt.bindNull(++index);
                }

                string = paystub.getLineOrder();
                if (string != null) {
                    stmt.bindString(++index, string);
                } else {
                    stmt.bindNull(++index);
                }

                string = paystub.getLineDescription();
                if (string != null) {
                    stmt.bindString(++index, string);
                } else {
                    stmt.bindNull(++index);
                }

                string = paystub.getParentSectionId();
                if (string != null) {
                    stmt.bindString(++index, string);
                } else {
                    stmt.bindNull(++index);
                }

                //The RefSeqs
                stmt.bindString(++index, refSeq);

                string = paystub.getSectionId();
                if (string != null) {
                    stmt.bindString(++index, string);
                } else {
                    stmt.bindNull(++index);
                }

                string = paystub.getSectionName();
                if (string != null) {
                    stmt.bindString(++index, string);
                } else {
                    stmt.bindNull(++index);
                }

                string = paystub.getShowHoursFlag();
                if (string != null) {
                    stmt.bindString(++index, string);
                } else {
                    stmt.bindNull(++index);
                }

                string = paystub.getTotalLineFlag();
                if (string != null) {
                    stmt.bindString(++index, string);
                } else {
                    stmt.bindNull(++index);
                }

                string = paystub.getYTDAmount();
                if (string != null) {
                    stmt.bindString(++index, string);
                } else {
                    stmt.bindNull(++index);
                }

                // Rows are inserted one at a time but inside one transaction, so a failure on any
                // later row also discards the rows already inserted in this call.
                stmt.executeInsert();
                // Resets all twelve parameters before the next row is bound.
                stmt.clearBindings();
            }
            stmt.close();

            // Set End Transaction
            mDb.setTransactionSuccessful();
            // Returning here still runs the finally block, which ends the transaction and commits
            // it because it was marked successful.
            return true;
        } catch (Exception e) {
            // The transaction is rolled back, and the caller is told that nothing was stored.
            return false;
        } finally {
            // Reached on both paths; without setTransactionSuccessful this ends the transaction by
            // rolling it back.
            mDb.endTransaction();
        }
    }

    /**
     * get a given RefSeq Paystub Data from Database and return a List
     * @param refSeq    period reference sequence
     * @param sectionId section to read
     * @return paystub lines ordered by line order
     */
    @Override
    public List<Paystub> getPaystub(@NonNull String refSeq, String sectionId) {
        // DatabaseContract.ORDER_BY_ASC is appended to the line order column name, and the result
        // is passed as the ORDER BY clause.
        String sortOrder = DatabaseContract.TABLE_PAYSTUB.COLUMN_NAME_LINE_ORDER + DatabaseContract.ORDER_BY_ASC;
        // Allocated before the try, so even a failed or empty query returns a list rather than
        // null.
        List<Paystub> paystubList = new ArrayList<>();

        try {
            // Bound as strings to the two placeholders in order. A null sectionId cannot be bound:
            // Android throws IllegalArgumentException, which this method does not catch.
            String[] selctionArgs = new String[]{refSeq, sectionId};

            // A null column array selects every column; the where clause keeps only rows of this
            // reference sequence and section.
            Cursor cursor = mDb.query(DatabaseContract.TABLE_PAYSTUB.TABLE_NAME, null,
                    DatabaseContract.TABLE_PAYSTUB.COLUMN_NAME_PERIOD_REF_SEQS + " = ? AND " +
                            DatabaseContract.TABLE_PAYSTUB.COLUMN_NAME_SECTION_ID + " = ?",
                    selctionArgs, null, null, sortOrder);

            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // Each pass moves to the next row in line order, starting before the first,
                    // and stops when moveToNext returns false.
                    while (cursor.moveToNext()) {
                        // getColumnIndexOrThrow throws IllegalArgumentException for an absent
                        // column; the catch below handles only IllegalStateException.
                        String childSectionID = cursor.getString(cursor.getColumnIndexOrThrow(
                                DatabaseContract.TABLE_PAYSTUB.COLUMN_NAME_CHILD_SECTION_ID));

                        String currentHour = cursor.getString(cursor.getColumnIndexOrThrow(
                                DatabaseContract.TABLE_PAYSTUB.COLUMN_NAME_CURRENT_HOURS));

                        String currentAmount = cursor.getString(cursor.getColumnIndexOrThrow(
                                DatabaseContract.TABLE_PAYSTUB.COLUMN_NAME_CURRENT_AMOUNT));

                        String lineOrder = cursor.getString(cursor.getColumnIndexOrThrow(
                                DatabaseContract.TABLE_PAYSTUB.COLUMN_NAME_LINE_ORDER));

                        String lineDescription = cursor.getString(cursor.getColumnIndexOrThrow(
                                DatabaseContract.TABLE_PAYSTUB.COLUMN_NAME_LINE_DESCRIPTION));

                        String parentSectionID = cursor.getString(cursor.getColumnIndexOrThrow(
                                DatabaseContract.TABLE_PAYSTUB.COLUMN_NAME_PARENT_SECTION_ID));

                        String sectionName = cursor.getString(cursor.getColumnIndexOrThrow(
                                DatabaseContract.TABLE_PAYSTUB.COLUMN_NAME_SECTION_NAME));

                        String showHourFlag = cursor.getString(cursor.getColumnIndexOrThrow(
                                DatabaseContract.TABLE_PAYSTUB.COLUMN_NAME_SHOW_HOURS_FLAG));

                        String totalLineFlag = cursor.getString(cursor.getColumnIndexOrThrow(
                                DatabaseContract.TABLE_PAYSTUB.COLUMN_NAME_TOTAL_LINE_FLAG));

                        String YTDAmount = cursor.getString(cursor.getColumnIndexOrThrow(
                                DatabaseContract.TABLE_PAYSTUB.COLUMN_NAME_YTD_AMOUNT));

                        // refSeq and sectionId are taken from the arguments because the where
                        // clause guarantees every returned row holds those values. The constructor
                        // takes its values in a different order from the columns, so each one must
                        // be passed in its matching position.
                        Paystub paystub = new Paystub(refSeq, sectionId, sectionName, lineOrder,
                                lineDescription, currentHour, currentAmount, YTDAmount,
                                childSectionID, parentSectionID, showHourFlag, totalLineFlag);

                        paystubList.add(paystub);
                    }
                }
            }

            // close cursor to free resources
            if (cursor != null) {
                cursor.close();
            }

        } catch (IllegalStateException ise) {
            // Lines added before the failure remain in the list, so a read that fails partway
            // returns a partial result.
            Log.d(TAG, "Illegal State Exception");
        }
        return paystubList;
    }

    /**
     * Deletes a Selected RefSeq Paystub Data From Database
     *
     * @param refSeq period reference sequence to delete
     */
    @Override
    public void deletePaystub(@NonNull String refSeq) {
        try {
            String[] whereArgs = {refSeq};

            // Deletes the lines of every section stored under this reference sequence.
            mDb.delete(DatabaseContract.TABLE_PAYSTUB.TABLE_NAME,
                    DatabaseContract.TABLE_PAYSTUB.COLUMN_NAME_PERIOD_REF_SEQS + " = ?",
                    whereArgs);
        } catch (IllegalStateException ise) {
            Log.d(TAG, "Deleting Paystub Data with refSeq " + refSeq + " failed - "
                    + "Illegal State Exception");
        }
    }

    /**
     * Delete All Paystub Data from Database
     */
    @Override
    public void deleteAllPaystub() {
        try {
            // With no where clause, every row of the paystub table is deleted.
            mDb.delete(DatabaseContract.TABLE_PAYSTUB.TABLE_NAME, null, null);
        } catch (IllegalStateException ise) {
            Log.d(TAG, "Deleting All Paystubs failed - " + "Illegal State Exception");
        }
    }
}
