/*
 * Holds one stored user record: ids and numbers as ints and password, name and last-login time as
 * Strings. toValues and toValuesForInsert map it to ContentValues keyed by the column constants
 * for database inserts and updates. writeToParcel and the Parcel constructor copy it through a
 * Parcel so it can move between Android components. The write and read orders must match field for
 * field.
 */
package tr.com.garnero.tepeguvenlikmobilapp.data.model;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

public class DataUser  implements Parcelable {
    // Table columns names
    public static final String USERID = "userid";
    /**
     * Each constant is the ContentValues key for the field of the same name; toValues uses all
     * seven and toValuesForInsert all but USERID.
     */
    public static final String CUSTOMERNO = "customerno";
    public static final String PASSWORD = "password";
    public static final String NAME = "name";
    public static final String USERNUMBER = "usernumber";
    public static final String ISREMEMBER = "isremember";
    public static final String LASTLOGINEDAT = "lastloginedat";

    private int userid;
    private int customerno;
    private String password;
    private String name;
    private int usernumber;
    /**
     * Stored as an int rather than a boolean, so it goes into ContentValues and the Parcel as a
     * plain integer.
     */
    private int isremember;
    /**
     * Kept as a String, so no date parsing or formatting happens anywhere in this class.
     */
    private String lastloginedat;

    /**
     * Leaves the ints at 0 and the three Strings at null until setters or the Parcel constructor
     * fill them.
     */
    public DataUser() {

    }

    public DataUser(int userid, int customerno, String password, String name, int usernumber, int isremember,String lastloginedat) {
        this.userid = userid;
        this.customerno = customerno;
        this.password = password;
        this.name = name;
        this.usernumber = usernumber;
        this.isremember = isremember;
        this.lastloginedat = lastloginedat;
    }

    //Returns the data as ContentValues for inserts/updates
    public ContentValues  toValues() {
        ContentValues  values = new ContentValues();
        values.put(USERID, userid);
        values.put(CUSTOMERNO, customerno);
        values.put(PASSWORD, password);
        values.put(NAME, name);
        values.put(USERNUMBER, usernumber);
        values.put(ISREMEMBER, isremember);
        values.put(LASTLOGINEDAT, lastloginedat);
        return values;
    }

    /**
     * Skips USERID, so any userid set on the object is not written by an insert that uses these
     * values. All other six fields are copied as they are.
     */
    public ContentValues  toValuesForInsert(){
        ContentValues values = new ContentValues();
        values.put(CUSTOMERNO, customerno);
        values.put(PASSWORD, password);
        values.put(NAME, name);
        values.put(USERNUMBER, usernumber);
        values.put(ISREMEMBER, isremember);
        values.put(LASTLOGINEDAT, lastloginedat);
        return values;
    }

    // Getters and setters
    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getCustomerno() {
        return customerno;
    }

    public void setCustomerno(int customerno) {
        this.customerno = customerno;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUsernumber() {
        return usernumber;
    }

    public void setUsernumber(int usernumber) {
        this.usernumber = usernumber;
    }

    public int getIsremember() {
        return isremember;
    }

    public void setIsremember(int isremember) {
        this.isremember = isremember;
    }



    public String getLastloginedat() {
        return lastloginedat;
    }

    public void setLastloginedat(String lastloginedat) {
        this.lastloginedat = lastloginedat;
    }


    @Override
    public String toString() {
        return "DataUser{" +
                "userid=" + userid +
                ", customerno=" + customerno +
                ", password='" + password + '\'' +
                ", name='" + name + '\'' +
                ", usernumber=" + usernumber +
                ", isremember=" + isremember +
                ", lastloginedat='" + lastloginedat + '\'' +
                '}';
    }

    /**
     * Returns 0 because only ints and Strings go into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userid);
        dest.writeInt(this.customerno);
        dest.writeString(this.password);
        dest.writeString(this.name);
        dest.writeInt(this.usernumber);
        dest.writeInt(this.isremember);
        dest.writeString(this.lastloginedat);
    }

    /**
     * Reached only through CREATOR. A mismatch with writeToParcel's order would misread the
     * Parcel, because ints and Strings are stored differently in it.
     */
    protected DataUser(Parcel in) {
        this.userid = in.readInt();
        this.customerno =  in.readInt();
        this.password = in.readString();
        this.name = in.readString();
        this.usernumber =  in.readInt();
        this.isremember = in.readInt();
        this.lastloginedat =in.readString();

    }

    /**
     * Android finds this static CREATOR by name to rebuild DataUser objects and typed arrays of
     * them from a Parcel.
     */
    public static final Parcelable.Creator<DataUser> CREATOR = new  Parcelable.Creator<DataUser>() {
        @Override
        public DataUser createFromParcel(Parcel source) {
            return new DataUser(source);
        }

        @Override
        public DataUser[] newArray(int size) {
            return new DataUser[size];
        }
    };

}
