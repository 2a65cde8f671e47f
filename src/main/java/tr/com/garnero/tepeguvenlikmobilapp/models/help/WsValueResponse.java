/*
 * Carries a single text value, aciklama, as the payload nested inside Help. It can be parcelled or
 * serialized, and its Parcel constructor reads the one value that writeToParcel writes, so both
 * sides must change together if a field is added.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.help;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class WsValueResponse implements Parcelable, Serializable {

    private String aciklama;

    protected WsValueResponse(Parcel in) {
        // The cast holds because writeToParcel only ever writes aciklama, a String or null.
        aciklama = (String) in.readValue(String.class.getClassLoader());
    }

    public WsValueResponse() {
    }

    public String getAciklama() {
        return aciklama;
    }

    public void setAciklama(String aciklama) {
        this.aciklama = aciklama;
    }

    public static final Creator<WsValueResponse> CREATOR = new Creator<WsValueResponse>() {
        @Override
        public WsValueResponse createFromParcel(Parcel in) {
            return new WsValueResponse(in);
        }

        @Override
        public WsValueResponse[] newArray(int size) {
            return new WsValueResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(aciklama);
    }
}
