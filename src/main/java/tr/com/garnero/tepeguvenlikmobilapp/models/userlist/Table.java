/*
 * Holds one row of five string fields (ZoneNo, ZoneAdi, Telefon1, Parola, ID) with getters and
 * setters, and lets it be passed between Android components as a Parcelable. writeToParcel and the
 * protected constructor use the same field order, and CREATOR calls that constructor when the list
 * inside WsValueResponse is read back.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.userlist;

import android.os.Parcel;
import android.os.Parcelable;

public class Table implements Parcelable {

    public Table(){

    }

    private String ZoneNo;
    private String ZoneAdi;
    private String Telefon1;
    private String Parola;
    private String ID;

    public String getZoneNo() {
        return ZoneNo;
    }

    public void setZoneNo(String zoneNo) {
        this.ZoneNo = zoneNo;
    }

    public String getZoneAdi() {
        return ZoneAdi;
    }

    public void setZoneAdi(String zoneAdi) {
        this.ZoneAdi = zoneAdi;
    }

    public String getTelefon1() {
        return Telefon1;
    }

    public void setTelefon1(String telefon1) {
        this.Telefon1 = telefon1;
    }

    public String getParola() {
        return Parola;
    }

    public void setParola(String parola) {
        this.Parola = parola;
    }

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        this.ID = iD;
    }

    protected Table(Parcel in) {
        // Reads must follow the write order in writeToParcel exactly; a field added in one place
        // but not the other shifts every later value into the wrong field.
        ZoneNo = (String) in.readValue((String.class.getClassLoader()));
        ZoneAdi = (String) in.readValue((String.class.getClassLoader()));
        Telefon1 = (String) in.readValue((String.class.getClassLoader()));
        Parola = (String) in.readValue((String.class.getClassLoader()));
        ID = (String) in.readValue((String.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag for each value, so any field may be null and still reads
        // back as null.
        dest.writeValue(ZoneNo);
        dest.writeValue(ZoneAdi);
        dest.writeValue(Telefon1);
        dest.writeValue(Parola);
        dest.writeValue(ID);
    }

    public static final Creator<Table> CREATOR = new Creator<Table>() {
        @Override
        public Table createFromParcel(Parcel in) {
            return new Table(in);
        }

        @Override
        public Table[] newArray(int size) {
            return new Table[size];
        }
    };
}
