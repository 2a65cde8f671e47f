/*
 * Holds the table name, column names and SQL scripts for the setting table, whose rows hold
 * notification and campaign values tied to a userid. DBHelper runs the scripts to create or drop
 * the table, and DataSource uses the constants to read and write rows. ALL_COLUMNS sets the column
 * list for queries that build DataSetting objects.
 */
package tr.com.garnero.tepeguvenlikmobilapp.data.database;

public class SettingTable {
    public static final String TABLE_SETTING = "setting";

    public static final String COLUMN_SETTINGID = "settingid";
    public static final String COLUMN_USERID = "userid";
    public static final String COLUMN_NOTIFICATION = "notification";
    public static final String COLUMN_CAMPAINGEMAIL = "campaignemail";
    public static final String COLUMN_CAMPAIGNSMS = "campaignsms";

    /**
     * userid is declared as a foreign key to user(userid) with ON DELETE CASCADE, linking each
     * setting row to a user row.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_SETTING + "(" +
                    COLUMN_SETTINGID +  " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    COLUMN_USERID + " INTEGER ," +
                    COLUMN_NOTIFICATION + " INTEGER ," +
                    COLUMN_CAMPAINGEMAIL + " INTEGER ," +
                    COLUMN_CAMPAIGNSMS + " INTEGER, " +
                    "CONSTRAINT fk_userid FOREIGN KEY(userid) REFERENCES user(userid) ON DELETE CASCADE" + " );";
    /**
     * Without IF EXISTS, running this when the table is missing raises an error.
     */
    public static final String SQL_DELETE =
            "DROP TABLE " + TABLE_SETTING;
    public static final String[] ALL_COLUMNS =
            {
                    COLUMN_SETTINGID, COLUMN_USERID, COLUMN_NOTIFICATION, COLUMN_CAMPAINGEMAIL, COLUMN_CAMPAIGNSMS
            };
}
