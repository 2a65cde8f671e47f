/*
 * Holds the campaign-list reply and moves it through a Parcel as one writeList/readList pair, each
 * element being parceled by its own CREATOR. It can also be passed through Java serialization.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.campaigns;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of getCampaign: status and the list of campaigns (WsValueResponse of this package).
 */
public class Campaigns implements Parcelable, Serializable {

    private String status;
    /**
     * Null until set; code reading getWsValueResponse from a default-constructed instance must
     * expect null.
     */
    private List<WsValueResponse> wsValueResponse = null;

    public Campaigns() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<WsValueResponse> getWsValueResponse() {
        return wsValueResponse;
    }

    public void setWsValueResponse(List<WsValueResponse> wsValueResponse) {
        this.wsValueResponse = wsValueResponse;
    }

    /**
     * The parcel holds only wsValueResponse, in the same order writeToParcel writes it.
     */
    protected Campaigns(Parcel in) {
        // A fresh ArrayList is created first because readList adds into an existing list, so an
        // unparceled instance has a non-null list.
        wsValueResponse = new ArrayList<>();
        // The element class's loader lets each item be rebuilt as a campaigns.WsValueResponse.
        in.readList(wsValueResponse, WsValueResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(wsValueResponse);
    }

    public static final Creator<Campaigns> CREATOR = new Creator<Campaigns>() {
        @Override
        public Campaigns createFromParcel(Parcel in) {
            return new Campaigns(in);
        }

        @Override
        public Campaigns[] newArray(int size) {
            return new Campaigns[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
}
