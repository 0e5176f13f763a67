/*
 * Holds the names and SQL text that describe the app's SQLite schema: shared fragments such as
 * separators, sort keywords and column types, plus one nested class per table. Each table class
 * carries its table name, column names, a CREATE TABLE statement and a DROP TABLE statement.
 * DataBaseHelper runs the CREATE statements when the database is first made. When DATABASE_VERSION
 * changes it runs the DROP statements, then the CREATE statements again. TBL_PERIOD is keyed by
 * RefSeqs, and the paystub, payment and leave tables each point back to it through a PeriodRefSeqs
 * foreign key.
 */
package database;

import android.provider.BaseColumns;

public class DatabaseContract {

    /**
     * No spaces around the comma, so column definitions join as "Password TEXT,PartnerCode TEXT".
     */
    static final String COMMA_SEP = ",";

    static final String SELECT_ALL = "*";

    static final String DOT_SELECT_ALL = ".*";

    static final String DEFAULT_SEPARATOR = ";";

    /**
     * Passed to SQLiteOpenHelper. Opening a database stored under a lower number triggers
     * DataBaseHelper.onUpgrade, which drops and rebuilds every table and so loses all rows.
     */
    static final int DATABASE_VERSION = 1;

    static final String DATABASE_NAME = "Payslip.db";

    /**
     * SQLite function names; callers put ROUND_LEFT_BRACKET and ROUND_RIGHT_BRACKET around the
     * arguments to build an expression.
     */
    static final String GROUP_CONCAT = "GROUP_CONCAT";

    static final String COALESCE = "COALESCE";

    static final String DEFAULT_COALESCE_VALUE = "";

    static final String ROUND_LEFT_BRACKET = "(";

    static final String ROUND_RIGHT_BRACKET = ")";

    /**
     * Padded with spaces on both sides so the keyword can be placed between other clause strings
     * without extra spacing.
     */
    static final String GROUP_BY = " GROUP BY ";

    static final String ORDER_BY = " ORDER BY ";

    /**
     * Also padded, so LINE_ORDER + ORDER_BY_ASC gives "LineOrder ASC ", which
     * LeaveBalanceLocalDataSource passes as the orderBy argument of query.
     */
    static final String ORDER_BY_ASC = " ASC ";

    static final String ORDER_BY_DESC = " DESC ";

    /**
     * A single quote character, for building quoted SQL text literals.
     */
    static final String OPERATOR_SINGLE_CODE = "'";

    /**
     * Private, so the class only holds constants and cannot be instantiated.
     */
    private DatabaseContract(){}

    /**
     * Each type fragment begins with a space so it can follow a column name directly, e.g.
     * "Username" + TEXT_TYPE + PRIMARY_KEY gives "Username TEXT PRIMARY KEY".
     */
    private static final String TEXT_TYPE = " TEXT";
    private static final String INTEGER_TYPE = " INTEGER";
    /**
     * SQLite has no separate boolean storage class, so flag columns are declared INTEGER. Unlike
     * the other type fragments, this one is package-visible.
     */
    static final String BOOLEAN_TYPE = " INTEGER";
    private static final String DEFAULT = " DEFAULT ";
    private static final String PRIMARY_KEY = " PRIMARY KEY";
    private static final String FOREIGN_KEY = " FOREIGN KEY";

    /**
     * Abstract and used for its static constants. Implementing BaseColumns adds the _ID and _COUNT
     * names, though CREATE_TABLE declares no _id column.
     */
    abstract static class TABLE_USER implements BaseColumns {
        static final String TABLE_NAME = "TBL_USER_INFO";
        static final String COLUMN_NAME_USERNAME = "Username";
        static final String COLUMN_NAME_PASSWORD = "Password";
        static final String COLUMN_NAME_PARTNER_CODE = "PartnerCode";
        static final String COLUMN_NAME_COMPANY_CODE = "CompanyCode";
        static final String COLUMN_NAME_EMPLOYEE_NO = "EmployeeNo";

        /**
         * Username is the primary key, so a second row with the same username conflicts with the
         * first. The other columns are plain TEXT.
         */
        static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + COLUMN_NAME_USERNAME + TEXT_TYPE + PRIMARY_KEY + COMMA_SEP
                + COLUMN_NAME_PASSWORD + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_PARTNER_CODE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_COMPANY_CODE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_EMPLOYEE_NO + TEXT_TYPE
                + " )";

        /**
         * IF EXISTS keeps onUpgrade from failing when the table is absent.
         */
        static final String DELETE_TABLE =
                "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    /**
     * RefSeqs is the key that the paystub, payment and leave tables reference through their
     * PeriodRefSeqs column.
     */
    abstract static class TABLE_PERIOD implements BaseColumns {
        static final String TABLE_NAME = "TBL_PERIOD";
        static final String COLUMN_NAME_REF_SEQS = "RefSeqs";
        static final String COLUMN_NAME_AMOUNT = "Amount";
        static final String COLUMN_NAME_COMPANY_CODE = "CompanyCode";
        static final String COLUMN_NAME_EMPLOYEE_NO = "EmployeeNo";
        static final String COLUMN_NAME_END_DATE = "EndDate";
        static final String COLUMN_NAME_IS_DOWNLOADED = "IsDownloaded";
        static final String COLUMN_NAME_PARTNER_CODE = "PartnerCode";
        static final String COLUMN_NAME_PAY_DATE = "PayDate";
        static final String COLUMN_NAME_PERIOD = "Period";
        static final String COLUMN_NAME_START_DATE = "StartDate";
        static final String COLUMN_NAME_YEAR = "Year";

        /**
         * DEFAULT + 0 concatenates the int into the string, giving "IsDownloaded INTEGER DEFAULT
         * 0", so a row inserted without this column reads back as 0.
         */
        static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + COLUMN_NAME_REF_SEQS + TEXT_TYPE + PRIMARY_KEY + COMMA_SEP
                + COLUMN_NAME_AMOUNT + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_COMPANY_CODE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_EMPLOYEE_NO + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_END_DATE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_IS_DOWNLOADED + BOOLEAN_TYPE + DEFAULT + 0 + COMMA_SEP
                + COLUMN_NAME_PARTNER_CODE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_PAY_DATE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_PERIOD + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_START_DATE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_YEAR + TEXT_TYPE
                + " )";

        static final String DELETE_TABLE =
                "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    /**
     * Rows of this table are tied to a period by PeriodRefSeqs.
     */
    abstract static class TABLE_PAYSTUB implements BaseColumns {
        static final String TABLE_NAME = "TBL_PAYSTUB";
        static final String COLUMN_NAME_CHILD_SECTION_ID = "ChildSectionID";
        static final String COLUMN_NAME_CURRENT_AMOUNT = "CurrentAmount";
        static final String COLUMN_NAME_CURRENT_HOURS = "CurrentHours";
        static final String COLUMN_NAME_LINE_DESCRIPTION = "LineDescription";
        static final String COLUMN_NAME_LINE_ORDER = "LineOrder";
        static final String COLUMN_NAME_PARENT_SECTION_ID = "ParentSectionID";
        static final String COLUMN_NAME_PERIOD_REF_SEQS = "PeriodRefSeqs";
        static final String COLUMN_NAME_SECTION_ID = "SectionID";
        static final String COLUMN_NAME_SECTION_NAME = "SectionName";
        static final String COLUMN_NAME_SHOW_HOURS_FLAG = "ShowHoursFlag";
        static final String COLUMN_NAME_TOTAL_LINE_FLAG = "TotalLineFlag";
        static final String COLUMN_NAME_YTD_AMOUNT = "YTDAmount";
        /**
         * Columns appear in a different order than the constants above (CurrentHours before
         * CurrentAmount, LineOrder before LineDescription), so inserts should name their columns
         * rather than rely on position. The trailing clause expands to ", FOREIGN
         * KEY(PeriodRefSeqs) REFERENCES TBL_PERIOD(RefSeqs) ON DELETE CASCADE ON UPDATE CASCADE".
         * When SQLite enforces foreign keys, deleting or rekeying a period row deletes or rekeys
         * these rows with it.
         */
        static final String CREATE_TABLE =
                "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                        + COLUMN_NAME_CHILD_SECTION_ID + TEXT_TYPE + COMMA_SEP
                        + COLUMN_NAME_CURRENT_HOURS + TEXT_TYPE + COMMA_SEP
                        + COLUMN_NAME_CURRENT_AMOUNT + TEXT_TYPE + COMMA_SEP
                        + COLUMN_NAME_LINE_ORDER + INTEGER_TYPE + COMMA_SEP
                        + COLUMN_NAME_LINE_DESCRIPTION + TEXT_TYPE + COMMA_SEP
                        + COLUMN_NAME_PARENT_SECTION_ID + INTEGER_TYPE + COMMA_SEP
                        + COLUMN_NAME_PERIOD_REF_SEQS + TEXT_TYPE + COMMA_SEP
                        + COLUMN_NAME_SECTION_ID + TEXT_TYPE + COMMA_SEP
                        + COLUMN_NAME_SECTION_NAME + TEXT_TYPE + COMMA_SEP
                        + COLUMN_NAME_SHOW_HOURS_FLAG + TEXT_TYPE + COMMA_SEP
                        + COLUMN_NAME_TOTAL_LINE_FLAG + TEXT_TYPE + COMMA_SEP
                        + COLUMN_NAME_YTD_AMOUNT + TEXT_TYPE
                        + "," + FOREIGN_KEY
                        + "(" + COLUMN_NAME_PERIOD_REF_SEQS + ") "
                        + "REFERENCES " + TABLE_PERIOD.TABLE_NAME + "("+ TABLE_PERIOD.COLUMN_NAME_REF_SEQS + ") "
                        + "ON DELETE CASCADE ON UPDATE CASCADE"
                        + " )";

        static final String DELETE_TABLE =
                "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    /**
     * Linked to TBL_PERIOD by PeriodRefSeqs in the same way as the paystub table.
     */
    abstract static class TABLE_PAYMENT implements BaseColumns {
        static final String TABLE_NAME = "TBL_PAYMENT";
        static final String COLUMN_NAME_AMOUNT = "Amount";
        static final String COLUMN_NAME_DATE = "Date";
        static final String COLUMN_NAME_EMPLOYEE_BANK_ACCOUNT = "EmployeeBankAccount";
        static final String COLUMN_NAME_LINE_DESCRIPTION = "LineDescription";
        static final String COLUMN_NAME_LINE_ORDER = "LineOrder";
        static final String COLUMN_NAME_PARENT_SECTION_ID = "ParentSectionID";
        static final String COLUMN_NAME_PERIOD_REF_SEQS = "PeriodRefSeqs";
        static final String COLUMN_NAME_SECTION_ID = "SectionID";
        static final String COLUMN_NAME_SECTION_NAME = "SectionName";
        static final String COLUMN_NAME_TOTAL_LINE_FLAG = "TotalLineFlag";
        /**
         * No column is declared PRIMARY KEY or UNIQUE, so rows are told apart only by SQLite's
         * implicit rowid.
         */
        static final String CREATE_TABLE =
                "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                        + COLUMN_NAME_AMOUNT + TEXT_TYPE + COMMA_SEP
                        + COLUMN_NAME_DATE + TEXT_TYPE + COMMA_SEP
                        + COLUMN_NAME_EMPLOYEE_BANK_ACCOUNT + TEXT_TYPE + COMMA_SEP
                        + COLUMN_NAME_LINE_ORDER + INTEGER_TYPE + COMMA_SEP
                        + COLUMN_NAME_LINE_DESCRIPTION + TEXT_TYPE + COMMA_SEP
                        + COLUMN_NAME_PARENT_SECTION_ID + INTEGER_TYPE + COMMA_SEP
                        + COLUMN_NAME_PERIOD_REF_SEQS + TEXT_TYPE + COMMA_SEP
                        + COLUMN_NAME_SECTION_ID + TEXT_TYPE + COMMA_SEP
                        + COLUMN_NAME_SECTION_NAME + TEXT_TYPE + COMMA_SEP
                        + COLUMN_NAME_TOTAL_LINE_FLAG + TEXT_TYPE
                        + "," + FOREIGN_KEY
                        + "(" + COLUMN_NAME_PERIOD_REF_SEQS + ") "
                        + "REFERENCES " + TABLE_PERIOD.TABLE_NAME + "("+ TABLE_PERIOD.COLUMN_NAME_REF_SEQS + ") "
                        + "ON DELETE CASCADE ON UPDATE CASCADE"
                        + " )";

        static final String DELETE_TABLE =
                "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    /**
     * LeaveBalanceLocalDataSource reads and writes this table.
     */
    abstract static class TABLE_LEAVE implements BaseColumns {
        static final String TABLE_NAME = "TBL_LEAVE";
        static final String COLUMN_NAME_BALANCE = "Balance";
        static final String COLUMN_NAME_CARRIED = "Carried";
        static final String COLUMN_NAME_CODE = "Code";
        static final String COLUMN_NAME_ELIGIBLE = "Eligible";
        static final String COLUMN_NAME_LINE_DESCRIPTION = "LineDescription";
        static final String COLUMN_NAME_LINE_ORDER = "LineOrder";
        static final String COLUMN_NAME_PARENT_SECTION_ID = "ParentSectionID";
        static final String COLUMN_NAME_PERIOD_REF_SEQS = "PeriodRefSeqs";
        static final String COLUMN_NAME_SECTION_ID = "SectionID";
        static final String COLUMN_NAME_SECTION_NAME = "SectionName";
        static final String COLUMN_NAME_SHOW_BALANCE_ONLY_FLAG = "ShowBalanceOnlyFlag";
        static final String COLUMN_NAME_USED = "Used";
        static final String COLUMN_NAME_YEAR = "Year";
        /**
         * LineOrder and ParentSectionID are INTEGER, so by SQLite type affinity a numeric string
         * bound as text, such as "10", is stored as the integer 10. Ordering by LineOrder is then
         * numeric, putting 9 before 10 rather than after it as text would. No column is PRIMARY
         * KEY or UNIQUE, so the INSERT OR REPLACE used for this table has no key to conflict on
         * and adds a row each time.
         */
        static final String CREATE_TABLE =
                "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                        + COLUMN_NAME_BALANCE + TEXT_TYPE + COMMA_SEP
                        + COLUMN_NAME_CARRIED + TEXT_TYPE + COMMA_SEP
                        + COLUMN_NAME_CODE + TEXT_TYPE + COMMA_SEP
                        + COLUMN_NAME_ELIGIBLE + TEXT_TYPE + COMMA_SEP
                        + COLUMN_NAME_LINE_ORDER + INTEGER_TYPE + COMMA_SEP
                        + COLUMN_NAME_LINE_DESCRIPTION + TEXT_TYPE + COMMA_SEP
                        + COLUMN_NAME_PARENT_SECTION_ID + INTEGER_TYPE + COMMA_SEP
                        + COLUMN_NAME_PERIOD_REF_SEQS + TEXT_TYPE + COMMA_SEP
                        + COLUMN_NAME_SECTION_ID + TEXT_TYPE + COMMA_SEP
                        + COLUMN_NAME_SECTION_NAME + TEXT_TYPE + COMMA_SEP
                        + COLUMN_NAME_SHOW_BALANCE_ONLY_FLAG + TEXT_TYPE + COMMA_SEP
                        + COLUMN_NAME_USED + TEXT_TYPE + COMMA_SEP
                        + COLUMN_NAME_YEAR + TEXT_TYPE
                        + "," + FOREIGN_KEY
                        + "(" + COLUMN_NAME_PERIOD_REF_SEQS + ") "
                        + "REFERENCES " + TABLE_PERIOD.TABLE_NAME + "("+ TABLE_PERIOD.COLUMN_NAME_REF_SEQS + ") "
                        + "ON DELETE CASCADE ON UPDATE CASCADE"
                        + " )";

        static final String DELETE_TABLE =
                "DROP TABLE IF EXISTS " + TABLE_NAME;
    }
}
