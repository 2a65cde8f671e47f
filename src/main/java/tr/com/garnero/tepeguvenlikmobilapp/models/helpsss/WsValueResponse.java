/*
 * Holds one question and answer pair, soru and cevap, used as an element of the Helpsss list. It
 * can be parcelled or serialized, and the Parcel constructor must read the two strings in the
 * order writeToParcel writes them.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.helpsss;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class WsValueResponse implements Parcelable, Serializable {

    private String soru;
    private String cevap;

    /**
     * soru is read before cevap, matching writeToParcel; since both are strings, reversing only
     * one side would raise no error and would swap the texts, e.g. the question "A?" would land in
     * cevap.
     */
    protected WsValueResponse(Parcel in) {
        soru = (String) in.readValue(String.class.getClassLoader());
        cevap = (String) in.readValue(String.class.getClassLoader());
    }

    public WsValueResponse() {
    }

    public String getSoru() {
        return soru;
    }

    public void setSoru(String soru) {
        this.soru = soru;
    }

    public String getCevap() {
        return cevap;
    }

    public void setCevap(String cevap) {
        this.cevap = cevap;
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
        // This order is the parcel layout that the protected constructor depends on.
        dest.writeValue(soru);
        dest.writeValue(cevap);
    }
}
