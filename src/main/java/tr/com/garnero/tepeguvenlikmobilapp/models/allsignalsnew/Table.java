/*
 * Stores one signal record as five strings: subscriber number, signal type, signal description, a
 * note, and signal date. writeToParcel writes all five with writeValue in a fixed order, and the
 * Parcel constructor reads them back in that same order with readValue. Because a parcel has no
 * field names, adding, removing or reordering a field on one side without doing the same on the
 * other side shifts every later value into the wrong field. writeValue also records nulls, so an
 * unset field comes back as null instead of breaking the read.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.allsignalsnew;

import android.os.Parcel;
import android.os.Parcelable;

public class Table implements Parcelable
{

    private String AboneNo;

    private String SinyalTuru;

    private String SinyalAciklama;

    private String Aciklama;

    private String SinyalTarihi;

    /**
     * Android uses this to rebuild instances from a parcel and to create typed arrays for them.
     */
    public static final Parcelable.Creator<Table> CREATOR = new Parcelable.Creator<Table>() {
        @Override
        public Table createFromParcel(Parcel in) {
            return new Table(in);
        }

        @Override
        public Table[] newArray(int size) {
            return new Table[size];
        }
    };

    /**
     * The read order must match writeToParcel exactly: AboneNo, SinyalTuru, SinyalAciklama,
     * Aciklama, SinyalTarihi.
     */
    protected Table(Parcel in) {
        this.AboneNo = (String) in.readValue(String.class.getClassLoader());
        this.SinyalTuru = (String) in.readValue(String.class.getClassLoader());
        this.SinyalAciklama = (String) in.readValue(String.class.getClassLoader());
        this.Aciklama = (String) in.readValue(String.class.getClassLoader());
        this.SinyalTarihi = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Leaves all five fields null until the setters are called.
     */
    public Table() {
    }

    public String getAboneNo() {
        return AboneNo;
    }

    public void setAboneNo(String aboneNo) {
        this.AboneNo = aboneNo;
    }

    public String getSinyalTuru() {
        return SinyalTuru;
    }

    public void setSinyalTuru(String sinyalTuru) {
        this.SinyalTuru = sinyalTuru;
    }

    public String getSinyalAciklama() {
        return SinyalAciklama;
    }

    public void setSinyalAciklama(String sinyalAciklama) {
        this.SinyalAciklama = sinyalAciklama;
    }

    public String getAciklama() {
        return Aciklama;
    }

    public void setAciklama(String Aciklama) {
        this.Aciklama = Aciklama;
    }

    public String getSinyalTarihi() {
        return SinyalTarihi;
    }

    public void setSinyalTarihi(String sinyalTarihi) {
        this.SinyalTarihi = sinyalTarihi;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the order the Parcel constructor expects when it reads the
        // values back.
        dest.writeValue(this.AboneNo);
        dest.writeValue(this.SinyalTuru);
        dest.writeValue(this.SinyalAciklama);
        dest.writeValue(this.Aciklama);
        dest.writeValue(this.SinyalTarihi);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
