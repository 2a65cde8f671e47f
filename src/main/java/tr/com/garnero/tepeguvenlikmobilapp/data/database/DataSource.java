/*
 * Wraps the app's SQLite database for the user and setting tables, turning DataUser and
 * DataSetting objects into rows and back. The constructor opens a writable database through
 * DBHelper, which creates or rebuilds the tables when needed. Every method then uses that one
 * handle, so after close() a call to open() is needed before any further use. Lookups load a whole
 * table with getAllUsers or getAllSettings and search or sort the list in memory rather than
 * filtering in SQL, and the seed methods insert a list only into an empty table.
 */
package tr.com.garnero.tepeguvenlikmobilapp.data.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tr.com.garnero.tepeguvenlikmobilapp.data.model.DataSetting;
import tr.com.garnero.tepeguvenlikmobilapp.data.model.DataUser;

public class DataSource {
    private Context mContext;
    private SQLiteDatabase mDatabase;

    /**
     * The concrete helper is DBHelper, which holds the file name, version and table scripts.
     */
    SQLiteOpenHelper mDbHelper;

    public DataSource(Context context) {
        mContext = context;
        mDbHelper = new DBHelper(mContext);
        // Opening here means the tables exist once the constructor returns; getWritableDatabase
        // can also run DBHelper's create or upgrade step at this point.
        mDatabase = mDbHelper.getWritableDatabase();
    }
    /**
     * Replaces the handle that close() shut, by asking the helper for a writable database again.
     */
    public void open() { mDatabase = mDbHelper.getWritableDatabase();  }
    public void close() {
        // Closes the helper's database, which is the one held in mDatabase, so isOpen reports
        // false until open() is called.
        mDbHelper.close();
    }
    public boolean isOpen() {return (mDatabase.isOpen()); }
    public int getMyDbVersion(){ return (mDatabase.getVersion()); }

    public DataUser createDataUser(DataUser dataUser) {
        ContentValues values = dataUser.toValuesForInsert();
        // The row id from the insert is not written back, so the returned object is the one passed
        // in, with whatever userid it already had.
        mDatabase.insert(UserTable.TABLE_USER, null, values);

        return dataUser;
    }
    public DataSetting createDataSetting(DataSetting dataSetting) {
        ContentValues values = dataSetting.toValuesForInsert();
        mDatabase.insert(SettingTable.TABLE_SETTING, null, values);

        return dataSetting;
    }

    public void updateDataUser(DataUser dataUser) {
        ContentValues values = dataUser.toValues();

        // The id goes in as a bound argument rather than being joined into the SQL text. An id
        // with no matching row updates nothing and raises no error.
        String where = UserTable.COLUMN_USERID + "= ?";
        String[] whereArgs = { String.valueOf(dataUser.getUserid()) };
        mDatabase.update(UserTable.TABLE_USER, values, where, whereArgs);
    }
    public void updateDataSetting(DataSetting dataSetting) {
        ContentValues values = dataSetting.toValues();

        String where = SettingTable.COLUMN_SETTINGID + "= ?";
        String[] whereArgs = { String.valueOf(dataSetting.getSettingid()) };
        mDatabase.update(SettingTable.TABLE_SETTING, values, where, whereArgs);
    }

    public void deleteDataUser(DataUser dataUser) {
        // Rows are matched by customerno, not by userid, so every stored user with that customer
        // number is removed.
        String where = UserTable.COLUMN_CUSTOMERNO + "= ?";
        String[] whereArgs = { String.valueOf(dataUser.getCustomerno()) };
        mDatabase.delete(UserTable.TABLE_USER, where, whereArgs);
    }
    public void deleteDataSetting(DataSetting dataSetting) {
        String where = SettingTable.COLUMN_SETTINGID + "= ?";
        String[] whereArgs = { String.valueOf(dataSetting.getSettingid()) };
        mDatabase.delete(SettingTable.TABLE_SETTING, where, whereArgs);
    }
    public void deleteAllUsers() {
        // A null where clause makes delete remove every row of the table.
        String where = null;
        String[] whereArgs = null;
        mDatabase.delete(UserTable.TABLE_USER, where, whereArgs);
    }
    public void deleteAllSettings() {
        String where = null;
        String[] whereArgs = null;
        mDatabase.delete(SettingTable.TABLE_SETTING, where, whereArgs);
    }

    public long getDataUsersCount() {
        return DatabaseUtils.queryNumEntries(mDatabase, UserTable.TABLE_USER);
    }
    public long getDataSettingsCount() {
        return DatabaseUtils.queryNumEntries(mDatabase, SettingTable.TABLE_SETTING);
    }

    public void seedDatabaseDataUser(List<DataUser> dataUserList) {
        long numItems = getDataUsersCount();
        // Seeding runs only on an empty table. With even one row present the whole list is
        // skipped, so a second call adds no duplicates.
        if (numItems == 0) {
            for (DataUser dataUser : dataUserList) {
                try {
                    createDataUser(dataUser);
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    public void seedDatabaseDataSetting(List<DataSetting> dataSettingList) {
        long numItems = getDataSettingsCount();
        if (numItems == 0) {
            for (DataSetting dataSetting : dataSettingList) {
                try {
                    createDataSetting(dataSetting);
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public List<DataUser> getAllUsers() {
        List<DataUser> dataUserList = new ArrayList<>();

        Cursor cursor = mDatabase.query(UserTable.TABLE_USER,
                UserTable.ALL_COLUMNS,
                null, null, null, null, null);

        // The cursor starts before the first row and moveToNext returns false past the last, so an
        // empty table gives an empty list, never null.
        while (cursor.moveToNext()) {

            DataUser dataUser = new DataUser(

                    cursor.getInt(cursor.getColumnIndex(UserTable.COLUMN_USERID)),
                    cursor.getInt(cursor.getColumnIndex(UserTable.COLUMN_CUSTOMERNO)),
                    cursor.getString(cursor.getColumnIndex(UserTable.COLUMN_PASSWORD)),
                    cursor.getString(cursor.getColumnIndex(UserTable.COLUMN_NAME)),
                    cursor.getInt(cursor.getColumnIndex(UserTable.COLUMN_USERNUMBER)),
                    cursor.getInt(cursor.getColumnIndex(UserTable.COLUMN_ISREMEMBER)),
                    cursor.getString(cursor.getColumnIndex(UserTable.COLUMN_LASTLOGINEDAT)));
            dataUserList.add(dataUser);
        }
        // Closed after reading to release the cursor's resources.
        cursor.close();

        return dataUserList;
    }
    public List<DataSetting> getAllSettings() {
        List<DataSetting> dataSettingList = new ArrayList<>();

        Cursor cursor = mDatabase.query(SettingTable.TABLE_SETTING,
                SettingTable.ALL_COLUMNS,
                null, null, null, null, null);

        while (cursor.moveToNext()) {

            DataSetting dataSetting = new DataSetting(

                    cursor.getInt(cursor.getColumnIndex(SettingTable.COLUMN_SETTINGID)),
                    cursor.getInt(cursor.getColumnIndex(SettingTable.COLUMN_USERID)),
                    cursor.getInt(cursor.getColumnIndex(SettingTable.COLUMN_NOTIFICATION)),
                    cursor.getInt(cursor.getColumnIndex(SettingTable.COLUMN_CAMPAINGEMAIL)),
                    cursor.getInt(cursor.getColumnIndex(SettingTable.COLUMN_CAMPAIGNSMS)));
            dataSettingList.add(dataSetting);
        }
        cursor.close();

        return dataSettingList;
    }

    /**
     * Reads the whole table and returns the first match in query order, or null when no user has
     * that id.
     */
    public DataUser getUserByUserid(int userid) {
        List<DataUser> userList = getAllUsers();

        for (DataUser iteratedDataUser : userList) {
            if (iteratedDataUser.getUserid() == userid) {
                return iteratedDataUser;
            }
        }
        return null;
    }
    public DataUser getUserByCustomerno(int customerno) {
        List<DataUser> userList = getAllUsers();

        for (DataUser iteratedDataUser : userList) {
            if (iteratedDataUser.getCustomerno() == customerno) {
                return iteratedDataUser;
            }
        }
        return null;
    }
    public DataSetting getUserSettingByUserid(int userid){

        List<DataSetting> settingList = getAllSettings();

        for (DataSetting iteratedDataSetting : settingList) {
            if (iteratedDataSetting.getUserid() == userid) {
                return iteratedDataSetting;
            }
        }
        return null;

    }

    public DataUser getLastloginedUser() {
        List<DataUser> userList = getAllUsers();

        // An empty table returns null before any sorting.
        if (userList.size()==0)
            return null;
        else {
            Collections.sort(userList, new Comparator<DataUser>() {
                @Override
                public int compare(DataUser o1, DataUser o2) {
                    // The case-insensitive comparison is multiplied by -1 to reverse it, so the
                    // greatest lastloginedat text comes first: for "b" against "a" the compare
                    // gives a positive value, which becomes negative, so "b" sorts ahead. This is
                    // the latest login only when the stored text sorts in time order.
                    return (o1.getLastloginedat().compareToIgnoreCase(o2.getLastloginedat()))*-1;
                }
            });
            return userList.get(0);
        }
    }
    public DataUser getLastloginedRememberUser() {
        List<DataUser> userList = getAllUsers();
        if (userList.size()==0)
            return null;
        else {
            Collections.sort(userList, new Comparator<DataUser>() {
                @Override
                public int compare(DataUser o1, DataUser o2) {
                    return (o1.getLastloginedat().compareToIgnoreCase(o2.getLastloginedat()))*-1;
                }
            }); // kullanıcı listesi son giriş tarihine göre büyükten küçüğe sıralandı...

            // Walks from the newest entry and returns the first user whose isremember is 1, or
            // null if none has it set.
            for (DataUser iteratedDataUser : userList) {
                if (iteratedDataUser.getIsremember() == 1) {
                    return iteratedDataUser;
                }
            }
            return null;
        }
    }



}
