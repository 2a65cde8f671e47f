package tr.com.garnero.tepeguvenlikmobilapp.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    public static final String DB_FILE_NAME = "garnero3.db";
    public static final int DB_VERSION = 2;

    public DBHelper(Context context) {
        super(context, DB_FILE_NAME, null, DB_VERSION);
    }

    /*
    Bu metot yalnızca bilgiler veritabanına yeni bir veritabanı oluşturulduğunda çağrılır.
    Eğer veritabanı kaldırılmadıysa veya silinmediyse bu metot çağrılmaz.
    * */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(UserTable.SQL_CREATE);
        sqLiteDatabase.execSQL(SettingTable.SQL_CREATE);

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /*
    Veritabanı yükseltmesi varsa eski veritabanındaki tablolar kaldırılır ve yeni veritabanında yeniden oluşturulur.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL(UserTable.SQL_DELETE);
        sqLiteDatabase.execSQL(SettingTable.SQL_DELETE);

        onCreate(sqLiteDatabase);
    }
}
