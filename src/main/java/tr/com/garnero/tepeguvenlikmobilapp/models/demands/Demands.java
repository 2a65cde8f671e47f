/*
 * Holds the demand-list reply as two strings plus a list of demands. Through a Parcel the list
 * moves as one writeList/readList pair, each element being rebuilt by demands.WsValueResponse's
 * CREATOR. The class is also Serializable.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.demands;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of getDemand: status, error and the list of the customer's demands.
 */
public class Demands implements Parcelable, Serializable {

    private String status;
    /**
     * Kept beside status as plain text; nothing in this class reads it.
     */
    private String error;
    /**
     * Null until set, so code reading a default-constructed instance must expect null.
     */
    private List<WsValueResponse> wsValueResponse = null;

    public Demands() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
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
    protected Demands(Parcel in) {
        // Created before readList because readList appends into an existing list, so an unparceled
        // instance has a non-null list.
        wsValueResponse = new ArrayList<>();
        // The element class's loader lets each item be rebuilt as a demands.WsValueResponse.
        in.readList(wsValueResponse, WsValueResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(wsValueResponse);
    }

    /**
     * Android finds this field by name when unparceling.
     */
    public static final Creator<Demands> CREATOR = new Creator<Demands>() {
        @Override
        public Demands createFromParcel(Parcel in) {
            return new Demands(in);
        }

        @Override
        public Demands[] newArray(int size) {
            return new Demands[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
