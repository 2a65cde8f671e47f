/*
 * Holds one settings row as five ints for a user, with the column-name constants doubling as keys.
 * toValues and toValuesForInsert turn the row into ContentValues for database writes.
 * writeToParcel and the Parcel constructor flatten and rebuild it so it can be passed between
 * Android components. Both sides of the Parcel code must handle the fields in the same order.
 */
package tr.com.garnero.tepeguvenlikmobilapp.data.model;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

public class DataSetting  implements Parcelable {
    // Table columns names
    public static final String SETTINGID = "settingid";
    public static final String USERID = "userid";
    public static final String NOTIFICATION = "notification";
    public static final String CAMPAIGNEMAIL = "campaignemail";
    public static final String CAMPAIGNSMS = "campaignsms";

    /**
     * All five fields are plain ints, so a DataSetting made with the no-argument constructor holds
     * 0 in every one until a setter or the Parcel constructor runs.
     */
    private int settingid;
    private int userid;
    private int notification;
    private int campaignemail;
    private int campaignsms;

    public DataSetting (){}

    public DataSetting (int settingid, int userid, int notification, int campaignemail, int campaignsms){
        this.settingid     = settingid;
        this.userid        = userid;
        this.notification  = notification;
        this.campaignemail = campaignemail;
        this.campaignsms   = campaignsms;
    }

    /**
     * Puts all five fields, including SETTINGID, so the resulting ContentValues also carries the
     * row's own id.
     */
    public ContentValues  toValues() {
        ContentValues  values = new ContentValues();
        values.put(SETTINGID, settingid);
        values.put(USERID, userid);
        values.put(NOTIFICATION, notification);
        values.put(CAMPAIGNEMAIL, campaignemail);
        values.put(CAMPAIGNSMS, campaignsms);
        return values;
    }

    /**
     * Same as toValues but without SETTINGID, so any settingid set on this object is not written
     * by an insert that uses these values.
     */
    public ContentValues  toValuesForInsert(){
        ContentValues values = new ContentValues();
        values.put(USERID, userid);
        values.put(NOTIFICATION, notification);
        values.put(CAMPAIGNEMAIL, campaignemail);
        values.put(CAMPAIGNSMS, campaignsms);
        return values;
    }

    public int getSettingid() {
        return settingid;
    }

    public int getUserid() {
        return userid;
    }

    public int getNotification() {
        return notification;
    }

    public int getCampaignemail() {
        return campaignemail;
    }

    public int getCampaignsms() {
        return campaignsms;
    }

    public void setSettingid(int settingid) {
        this.settingid = settingid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setNotification(int notification) {
        this.notification = notification;
    }

    public void setCampaignemail(int campaignemail) {
        this.campaignemail = campaignemail;
    }

    public void setCampaignsms(int campaignsms) {
        this.campaignsms = campaignsms;
    }

    @Override
    public String toString() {
        return "DataSetting{" +
                "settingid=" + settingid +
                "userid=" + userid +
                ", notification=" + notification +
                ", campaignemail=" + campaignemail +
                ", campaignsms=" + campaignsms +
                '}';
    }

    /**
     * Returns 0 because only ints are written to the Parcel and no special objects such as file
     * descriptors are involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.settingid);
        dest.writeInt(this.userid);
        dest.writeInt(this.notification);
        dest.writeInt(this.campaignemail);
        dest.writeInt(this.campaignsms);
    }

    /**
     * Used only through CREATOR; it must consume exactly the five ints writeToParcel produced, in
     * the same order.
     */
    protected DataSetting(Parcel in) {
        this.settingid = in.readInt();
        this.userid = in.readInt();
        this.notification = in.readInt();
        this.campaignemail = in.readInt();
        this.campaignsms = in.readInt();;
    }

    /**
     * Android looks up this static CREATOR field by name when unparceling. newArray exists so
     * typed arrays of DataSetting can be rebuilt.
     */
    public static final Parcelable.Creator<DataSetting> CREATOR = new  Parcelable.Creator<DataSetting>() {
        @Override
        public DataSetting createFromParcel(Parcel source) {
            return new DataSetting(source);
        }

        @Override
        public DataSetting[] newArray(int size) {
            return new DataSetting[size];
        }
    };

}
