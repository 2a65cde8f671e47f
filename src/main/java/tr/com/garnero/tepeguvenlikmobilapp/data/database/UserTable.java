/*
 * Defines the user table's name, columns and create and drop scripts. DBHelper executes the
 * scripts, and DataSource uses the column constants to build inserts, updates, deletes and
 * queries. userid is an autoincrement primary key, while customerno has no uniqueness rule, so
 * several rows can share one.
 */
package tr.com.garnero.tepeguvenlikmobilapp.data.database;

public class UserTable {
    public static final String TABLE_USER = "user";

    public static final String COLUMN_USERID = "userid";
    public static final String COLUMN_CUSTOMERNO = "customerno";
    public static final String COLUMN_PASSWORD = "password";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_USERNUMBER = "usernumber";
    public static final String COLUMN_ISREMEMBER = "isremember";
    /**
     * Stored as TEXT, so DataSource orders logins by comparing these strings rather than as times.
     */
    public static final String COLUMN_LASTLOGINEDAT = "lastloginedat";

    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_USER + "(" +
                    COLUMN_USERID +  " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    COLUMN_CUSTOMERNO + " INTEGER," +
                    COLUMN_PASSWORD + " TEXT ," +
                    COLUMN_NAME + " TEXT," +
                    COLUMN_USERNUMBER + " INTEGER," +
                    COLUMN_ISREMEMBER + " INTEGER," +
                    COLUMN_LASTLOGINEDAT + " TEXT" +
                    ");";

    /**
     * Has no IF EXISTS, so it fails if the table is absent.
     */
    public static final String SQL_DELETE =
            "DROP TABLE " + TABLE_USER;
    /**
     * Must list every column DataSource reads with getColumnIndex, since a column left out gives
     * index -1.
     */
    public static final String[] ALL_COLUMNS =
            {
                    COLUMN_USERID, COLUMN_CUSTOMERNO, COLUMN_PASSWORD, COLUMN_NAME, COLUMN_USERNUMBER, COLUMN_ISREMEMBER, COLUMN_LASTLOGINEDAT
            };
}
