/*
 * Holds the campaign-detail reply and can travel in a Bundle or Intent as a Parcelable, or through
 * Java serialization. Parceling goes through writeToParcel and the protected constructor, which
 * Android reaches through CREATOR.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.campaigndetails;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Reply of CampaignDetail: status and one campaign (WsValueResponse of this package).
 */
public class Campaigndetails implements Parcelable, Serializable {

    private String status;
    private WsValueResponse wsValueResponse;

    public Campaigndetails() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public WsValueResponse getWsValueResponse() {
        return wsValueResponse;
    }

    public void setWsValueResponse(WsValueResponse wsValueResponse) {
        this.wsValueResponse = wsValueResponse;
    }

    /**
     * The parcel holds only wsValueResponse, in the same order writeToParcel writes it.
     */
    protected Campaigndetails(Parcel in) {
        // readValue needs the nested class's loader to rebuild the WsValueResponse through its own
        // CREATOR; a null written value comes back as null.
        wsValueResponse = (WsValueResponse) in.readValue(WsValueResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(wsValueResponse);
    }

    /**
     * Android finds this static field by name when unparceling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<Campaigndetails> CREATOR = new Creator<Campaigndetails>() {
        @Override
        public Campaigndetails createFromParcel(Parcel in) {
            return new Campaigndetails(in);
        }

        @Override
        public Campaigndetails[] newArray(int size) {
            return new Campaigndetails[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }
}
