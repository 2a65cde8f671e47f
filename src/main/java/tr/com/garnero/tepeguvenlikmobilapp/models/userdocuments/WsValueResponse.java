/*
 * Holds one document entry as three strings with plain accessors and copies them through a Parcel
 * in the fixed order baslik, url, tip. The parcel is positional, so writer and reader must keep
 * that order.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.userdocuments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One document: tip "2" is a video URL, "1" a PDF URL.
 */
public class WsValueResponse implements Parcelable {

    private String baslik;
    private String url;
    private String tip;

    public WsValueResponse() {
    }

    public String getBaslik() {
        return baslik;
    }

    public void setBaslik(String baslik) {
        this.baslik = baslik;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * tip stays text: comparing with "2".equals(getTip()) or "1".equals(getTip()) tells video from
     * PDF and also copes with a null tip.
     */
    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected WsValueResponse(Parcel in) {
        // A field written as null is read back as null because readValue checks the type tag
        // first.
        baslik = (String) in.readValue(String.class.getClassLoader());
        url = (String) in.readValue(String.class.getClassLoader());
        tip = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(baslik);
        dest.writeValue(url);
        dest.writeValue(tip);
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
}
