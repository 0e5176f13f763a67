/*
 * Keeps payment lines in the local SQLite database, keyed by a period reference sequence and a
 * section id. A lazily created single instance gets its Application through field injection and
 * opens one writable connection that every method then uses. savePayment writes a whole list
 * inside one transaction, and getPayment reads back the lines of one reference sequence and
 * section, sorted by line order. The two delete methods remove either one reference sequence or
 * the whole table. Read and delete failures that surface as IllegalStateException are logged and
 * swallowed, so callers see no exception and a read may return an empty or partial list.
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
import model.Payment;

public class PaymentLocalDataSource implements PaymentDataSource {
    private static final String TAG = "PaymentLocalDataSource";
    /**
     * Single shared instance, built by the first getInstance call and returned by every later one.
     */
    private static PaymentLocalDataSource INSTANCE;
    /**
     * Writable connection opened once in the constructor; every save, read and delete in this
     * class goes through it, and nothing here closes it.
     */
    private SQLiteDatabase mDb;

    /**
     * Left package-visible so field injection can assign it; the constructor reads it only after
     * asking the component to inject this object.
     */
    @Inject
    Application mApplication;

    /**
     * Private so that instances come only from getInstance.
     */
    private PaymentLocalDataSource() {
        // mApplication has no other assignment here, so this inject call must run before the null
        // check; if it leaves the field null, checkNotNull throws NullPointerException and
        // construction fails.
        MyApp.mDataModuleComponent.inject(this);
        Preconditions.checkNotNull(mApplication);
        // The helper is used only to obtain the writable database and is not kept in a field.
        mDb = new DataBaseHelper(mApplication).getWritableDatabase();
    }

    /**
     * The first call constructs the instance and opens the database; later calls skip construction
     * and hand back the same object.
     */
    public static PaymentLocalDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PaymentLocalDataSource();
        }
        return INSTANCE;
    }

    /**
     * Save Payment Data to Local Database
     *
     * @param refSeq      period reference sequence stored with every line
     * @param paymentList payment lines to save
     * @return true when the lines were stored, false when the transaction was rolled back
     */
    @Override
    public boolean savePayment(@NonNull String refSeq, List<Payment> paymentList) {
        // Begin Transaction
        mDb.beginTransaction();

        // beginTransaction sits before the try, so the endTransaction in finally always pairs with
        // a transaction that was actually started.
        try {
            // A null list throws NullPointerException inside the try, so it is caught below and
            // the method returns false with nothing committed.
            Preconditions.checkNotNull(paymentList);
            // Compiled once and reused for every row; the column list fixes which parameter number
            // each value must go to. With OR REPLACE, a row that collides with an existing one on
            // a unique or primary key constraint replaces it instead of failing the insert.
            SQLiteStatement stmt = mDb.compileStatement("INSERT OR REPLACE INTO "
                    + DatabaseContract.TABLE_PAYMENT.TABLE_NAME + " (" +
                    DatabaseContract.TABLE_PAYMENT.COLUMN_NAME_AMOUNT + ", " +
                    DatabaseContract.TABLE_PAYMENT.COLUMN_NAME_DATE + ", " +
                    DatabaseContract.TABLE_PAYMENT.COLUMN_NAME_EMPLOYEE_BANK_ACCOUNT + ", " +
                    DatabaseContract.TABLE_PAYMENT.COLUMN_NAME_LINE_ORDER + ", " +
                    DatabaseContract.TABLE_PAYMENT.COLUMN_NAME_LINE_DESCRIPTION + ", " +
                    DatabaseContract.TABLE_PAYMENT.COLUMN_NAME_PARENT_SECTION_ID + ", " +
                    DatabaseContract.TABLE_PAYMENT.COLUMN_NAME_PERIOD_REF_SEQS + ", " +
                    DatabaseContract.TABLE_PAYMENT.COLUMN_NAME_SECTION_ID + ", " +
                    DatabaseContract.TABLE_PAYMENT.COLUMN_NAME_SECTION_NAME + ", " +
                    DatabaseContract.TABLE_PAYMENT.COLUMN_NAME_TOTAL_LINE_FLAG + ")  " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

            // An empty list skips the loop, so the transaction commits nothing and the method
            // still returns true.
            for (Payment payment: paymentList) {

                // index starts at 1 and every later bind pre-increments it, giving amount 1, date
                // 2, bank account 3, line order 4, description 5, parent section 6, refSeq 7,
                // section id 8, section name 9 and total line flag 10, matching the column list.
                // Reordering any block shifts values into the wrong columns. refSeq is bound
                // without a null check, so a null refSeq throws and the call returns false.
                int index = 1;
                String string;

                string = payment.getAmount();
                // bindString rejects null with IllegalArgumentException, so a missing field is
                // stored as SQL NULL instead.
                if (string != null) {
                    stmt.bindString(index, string);
                } else {
                    stmt.bindNull(index);
                }

                string = payment.getDate();
                if (string != null) {
                    stmt.bindString(++index, string);
                } else {
                    stmt.bindNull(++index);
                }

                string = payment.getEmpBankAccountNumber();
                if (string != null) {
                    stmt.bindString(++index, string);
                } else {
                    stmt.bindNull(++index);
                }

                string = payment.getLineOrder();
                if (string != null) {
                    stmt.bindString(++index, string);
                } else {
                    stmt.bindNull(++index);
                }

                string = payment.getLineDescription();
                if (string != null) {
                    stmt.bindString(++index, string);
                } else {
                    stmt.bindNull(++index);
                }

                string = payment.getParentSectionId();
                if (string != null) {
                    stmt.bindString(++index, string);
                } else {
                    stmt.bindNull(++index);
                }

                //The RefSeqs
                stmt.bindString(++index, refSeq);

                string = payment.getSectionId();
                if (string != null) {
                    stmt.bindString(++index, string);
                } else {
                    stmt.bindNull(++index);
                }

                string = payment.getSectionName();
                if (string != null) {
                    stmt.bindString(++index, string);
                } else {
                    stmt.bindNull(++index);
                }

                string = payment.getTotalLineFlag();
                if (string != null) {
                    stmt.bindString(++index, string);
                } else {
                    stmt.bindNull(++index);
                }

                // Each row is inserted separately, but all rows share one transaction, so an
                // exception on any row also undoes the rows inserted before it.
                stmt.executeInsert();
                // Resets every parameter before the next row is bound.
                stmt.clearBindings();
            }
            stmt.close();

            // Set End Transaction
            mDb.setTransactionSuccessful();
            // The finally block still runs after this return and ends the transaction, which then
            // commits because it was marked successful.
            return true;
        } catch (Exception e) {
            // The transaction is rolled back, and the caller is told that nothing was stored.
            return false;
        } finally {
            // If setTransactionSuccessful did not run, ending the transaction rolls back every row
            // inserted in this call.
            mDb.endTransaction();
        }
    }

    /**
     * get a given RefSeq Payment Data from Database and return a List
     *
     * @param refSeq    period reference sequence
     * @param sectionId section to read
     * @return payment lines ordered by line order
     */
    @Override
    public List<Payment> getPayment(@NonNull String refSeq, String sectionId) {
        // Built by appending DatabaseContract.ORDER_BY_ASC to the line order column name, and
        // passed as the ORDER BY clause of the query.
        String sortOrder = DatabaseContract.TABLE_PAYMENT.COLUMN_NAME_LINE_ORDER + DatabaseContract.ORDER_BY_ASC;
        // Created before the try, so the method returns a non-null list even when the query fails
        // or matches nothing.
        List<Payment> paymentList = new ArrayList<>();

        try {
            // Bound as strings to the two placeholders in order. A null sectionId cannot be bound,
            // and Android throws IllegalArgumentException for it, which the catch below does not
            // handle.
            String[] selctionArgs = new String[]{refSeq, sectionId};

            // Passing null for the columns selects every column; the placeholders restrict rows to
            // this reference sequence and section.
            Cursor cursor = mDb.query(DatabaseContract.TABLE_PAYMENT.TABLE_NAME, null,
                    DatabaseContract.TABLE_PAYMENT.COLUMN_NAME_PERIOD_REF_SEQS + " = ? AND " +
                            DatabaseContract.TABLE_PAYMENT.COLUMN_NAME_SECTION_ID + " = ?",
                    selctionArgs, null, null, sortOrder);

            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // The cursor starts before the first row, so each pass reads the next row in
                    // line order until moveToNext returns false.
                    while (cursor.moveToNext()) {
                        // getColumnIndexOrThrow throws IllegalArgumentException if the column is
                        // absent; only IllegalStateException is caught here.
                        String amount = cursor.getString(cursor.getColumnIndexOrThrow(
                                DatabaseContract.TABLE_PAYMENT.COLUMN_NAME_AMOUNT));

                        String date = cursor.getString(cursor.getColumnIndexOrThrow(
                                DatabaseContract.TABLE_PAYMENT.COLUMN_NAME_DATE));

                        String employeeBankAccount = cursor.getString(cursor.getColumnIndexOrThrow(
                                DatabaseContract.TABLE_PAYMENT.COLUMN_NAME_EMPLOYEE_BANK_ACCOUNT));

                        String lineOrder = cursor.getString(cursor.getColumnIndexOrThrow(
                                DatabaseContract.TABLE_PAYMENT.COLUMN_NAME_LINE_ORDER));

                        String lineDescription = cursor.getString(cursor.getColumnIndexOrThrow(
                                DatabaseContract.TABLE_PAYMENT.COLUMN_NAME_LINE_DESCRIPTION));

                        String parentSectionID = cursor.getString(cursor.getColumnIndexOrThrow(
                                DatabaseContract.TABLE_PAYMENT.COLUMN_NAME_PARENT_SECTION_ID));

                        String sectionName = cursor.getString(cursor.getColumnIndexOrThrow(
                                DatabaseContract.TABLE_PAYMENT.COLUMN_NAME_SECTION_NAME));

                        String totalLineFlag = cursor.getString(cursor.getColumnIndexOrThrow(
                                DatabaseContract.TABLE_PAYMENT.COLUMN_NAME_TOTAL_LINE_FLAG));

                        // refSeq and sectionId come from the arguments rather than the cursor,
                        // because the query returns only rows whose columns equal them. The
                        // constructor's parameter order differs from the column order.
                        Payment payment = new Payment(refSeq, sectionId, sectionName, lineOrder,
                                lineDescription, date, employeeBankAccount, amount, parentSectionID,
                                totalLineFlag);

                        paymentList.add(payment);
                    }
                }
            }

            // close cursor to free resources
            if (cursor != null) {
                cursor.close();
            }

        } catch (IllegalStateException ise) {
            // Rows added before the failure stay in the list, so an error partway through the read
            // returns a partial result.
            Log.d(TAG, "Illegal State Exception");
        }
        return paymentList;
    }

    /**
     * Deletes a Selected RefSeq Payment Data From Database
     *
     * @param refSeq period reference sequence to delete
     */
    @Override
    public void deletePayment(@NonNull String refSeq) {
        try {
            String[] whereArgs = {refSeq};

            // Removes every line stored for this reference sequence, across all sections.
            mDb.delete(DatabaseContract.TABLE_PAYMENT.TABLE_NAME,
                    DatabaseContract.TABLE_PAYMENT.COLUMN_NAME_PERIOD_REF_SEQS + " = ?",
                    whereArgs);
        } catch (IllegalStateException ise) {
            Log.d(TAG, "Deleting Payment Data with refSeq " + refSeq + " failed - "
                    + "Illegal State Exception");
        }
    }

    /**
     * Delete All Payment Data from Database
     */
    @Override
    public void deleteAllPayment() {
        try {
            // A null where clause deletes every row of the payment table.
            mDb.delete(DatabaseContract.TABLE_PAYMENT.TABLE_NAME, null, null);
        } catch (IllegalStateException ise) {
            Log.d(TAG, "Deleting All Payment failed - " + "Illegal State Exception");
        }
    }
}
