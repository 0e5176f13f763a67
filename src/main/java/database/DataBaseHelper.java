/*
 * Opens the SQLite database named in DatabaseContract and builds its five tables. onCreate runs
 * each CREATE TABLE statement, and onUpgrade drops all five tables and then calls onCreate, so any
 * version change discards every stored row.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DataBaseHelper extends SQLiteOpenHelper {

    public DataBaseHelper(Context context) {

        super(context, DatabaseContract.DATABASE_NAME, null, DatabaseContract.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(DatabaseContract.TABLE_USER.CREATE_TABLE);
        // TBL_PERIOD is created before the three tables whose foreign keys reference it.
        db.execSQL(DatabaseContract.TABLE_PERIOD.CREATE_TABLE);
        db.execSQL(DatabaseContract.TABLE_PAYSTUB.CREATE_TABLE);
        db.execSQL(DatabaseContract.TABLE_PAYMENT.CREATE_TABLE);
        db.execSQL(DatabaseContract.TABLE_LEAVE.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w("PaystubDBAdapter", "Upgrading from version "
                + oldVersion + " to "
                + newVersion + ", which will destroy all old data");
        // The drops below remove every row, so the upgrade ends with empty tables in the current
        // schema.
        db.execSQL(DatabaseContract.TABLE_USER.DELETE_TABLE);
        db.execSQL(DatabaseContract.TABLE_PERIOD.DELETE_TABLE);
        db.execSQL(DatabaseContract.TABLE_PAYSTUB.DELETE_TABLE);
        db.execSQL(DatabaseContract.TABLE_PAYMENT.DELETE_TABLE);
        db.execSQL(DatabaseContract.TABLE_LEAVE.DELETE_TABLE);
        onCreate(db);
    }
}
