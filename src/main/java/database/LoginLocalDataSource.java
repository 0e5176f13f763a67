package database;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.common.base.Preconditions;

import javax.inject.Inject;

import model.MyApp;

public class LoginLocalDataSource implements LoginDataSource {
    private static final String TAG = "LoginLocalDataSource";
    private static LoginLocalDataSource INSTANCE;
    private SQLiteDatabase mDb;
    private DataBaseHelper mDataBaseHelper;

    @Inject
    Application mApplication;

    // Prevent direct instantiation.
    private LoginLocalDataSource() {
        MyApp.mDataModuleComponent.inject(this);
        Preconditions.checkNotNull(mApplication);
        //Open Connection with SQLite Database
        mDataBaseHelper = new DataBaseHelper(mApplication);
        mDb = mDataBaseHelper.getWritableDatabase();
    }

    public static LoginLocalDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LoginLocalDataSource();
        }
        return INSTANCE;
    }

    /**
     * Saves user login details into local SQLitesDb Instance.
     *
     * @param username username
     * @param password password
     */
    @Override
    public void saveLoggedInUser(@NonNull String username, @NonNull String password) {
        // Begin Transaction
        mDb.beginTransaction();
        try {
            SQLiteStatement stmt = mDb.compileStatement("INSERT INTO " + DatabaseContract.TABLE_USER.TABLE_NAME
                    + " (" + DatabaseContract.TABLE_USER.COLUMN_NAME_USERNAME + ", "
                    + DatabaseContract.TABLE_USER.COLUMN_NAME_PASSWORD + ")  VALUES (?, ?)");

            stmt.bindString(1, username);
            stmt.bindString(2, password);

            stmt.executeInsert();
            stmt.clearBindings();
            stmt.close();

            mDb.setTransactionSuccessful(); //Commit Transaction
        } catch (NullPointerException e) {
        } finally {
            mDb.endTransaction();
        }
    }

    /**
     * Checks received user and password text against save details in Local Sqlite Db.
     *
     * @param username username
     * @param password password
     * @return true or false
     */
    @Override
    public boolean isLoginSuccessful(@NonNull String username, @NonNull String password) {
        boolean successful = false;
        try {
            String[] selectionArgs = {username, password};
            Cursor cursor = mDb.query(DatabaseContract.TABLE_USER.TABLE_NAME, null,
                    DatabaseContract.TABLE_USER.COLUMN_NAME_USERNAME + " = ? AND " + DatabaseContract.TABLE_USER.COLUMN_NAME_PASSWORD + " = ?",
                    selectionArgs, null, null, null);
            if (cursor != null && cursor.getCount() == 1) {
                successful = true;
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (IllegalStateException ise) {
            Log.d(TAG, "Illegal State Exception");
        }
        return successful;
    }

    /**
     * Returns the number of record rows in the Login table.
     *
     * @return Total login record count.
     */
    @Override
    public int getLoginDatabaseRecordCount() {
        int recordCount = 0;
        try {
            Cursor cursor = mDb.query(DatabaseContract.TABLE_USER.TABLE_NAME, null,
                    null, null, null, null, null);
            recordCount = cursor.getCount();

            // close cursor to free resources
            if (cursor != null) {
                cursor.close();
            }
        } catch (IllegalStateException ise) {
            Log.d(TAG, "Illegal State Exception");
        }
        return recordCount;
    }

    /**
     * Updates the saved login details of the given user.
     */
    @Override
    public void updateLoggedInUser(@NonNull String username, @NonNull String password) {
        try {
            ContentValues cValues = new ContentValues();
            cValues.put(DatabaseContract.TABLE_USER.COLUMN_NAME_USERNAME, username);
            cValues.put(DatabaseContract.TABLE_USER.COLUMN_NAME_PASSWORD, password);

            String where = DatabaseContract.TABLE_USER.COLUMN_NAME_USERNAME + " = ?";
            String[] whereArgs = {username};

            mDb.update(DatabaseContract.TABLE_USER.TABLE_NAME, cValues, where, whereArgs);
        } catch (IllegalStateException ise) {
            Log.d(TAG, "Update User Data failed - " + "Illegal State Exception");
        }
    }

    /**
     * Delete All Data from Local DB Tables
     */
    @Override
    public void deleteAllLoggedInUserData() {
        //Delete From Login data
        mDb.execSQL("Delete From " + DatabaseContract.TABLE_USER.TABLE_NAME);

        // Delete from Period
        mDb.execSQL("Delete From " + DatabaseContract.TABLE_PERIOD.TABLE_NAME);

        // Delete from Paystub
        mDb.execSQL("Delete From " + DatabaseContract.TABLE_PAYSTUB.TABLE_NAME);

        // Delete from Payment
        mDb.execSQL("Delete From " + DatabaseContract.TABLE_PAYMENT.TABLE_NAME);

        // Delete from Leave
        mDb.execSQL("Delete From " + DatabaseContract.TABLE_LEAVE.TABLE_NAME);
    }

    @Override
    public void deleteAllDataExceptUserData() {
        // Delete from Period
        mDb.execSQL("Delete From " + DatabaseContract.TABLE_PERIOD.TABLE_NAME);

        // Delete from Paystub
        mDb.execSQL("Delete From " + DatabaseContract.TABLE_PAYSTUB.TABLE_NAME);

        // Delete from Payment
        mDb.execSQL("Delete From " + DatabaseContract.TABLE_PAYMENT.TABLE_NAME);

        // Delete from Leave
        mDb.execSQL("Delete From " + DatabaseContract.TABLE_LEAVE.TABLE_NAME);
    }

}
