/*
 * Holds the reply to a device-status change as three strings: status, error and the server's text.
 * It can be passed as a Parcelable, through one writeValue/readValue pair, or through Java
 * serialization.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.devicestatuschange;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Reply of DeviceStatusChange: status, error and the server's text ("BASARILI" when accepted).
 */
public class Devicestatuschange implements Parcelable, Serializable {

    private String status;
    /**
     * Plain text beside status; nothing in this class reads it.
     */
    private String error;
    /**
     * A String, not a flag, so callers decide success by comparing it with the expected text.
     */
    private String wsValueResponse;

    public Devicestatuschange() {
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

    public String getWsValueResponse() {
        return wsValueResponse;
    }

    public void setWsValueResponse(String wsValueResponse) {
        this.wsValueResponse = wsValueResponse;
    }

    /**
     * The parcel holds only wsValueResponse, in the same order writeToParcel writes it.
     */
    protected Devicestatuschange(Parcel in) {
        // The cast is needed because readValue returns Object; a null that was written comes back
        // as null.
        wsValueResponse = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(wsValueResponse);
    }

    /**
     * Android finds this field by name when unparceling, so it must stay public and static.
     */
    public static final Creator<Devicestatuschange> CREATOR = new Creator<Devicestatuschange>() {
        @Override
        public Devicestatuschange createFromParcel(Parcel in) {
            return new Devicestatuschange(in);
        }

        @Override
        public Devicestatuschange[] newArray(int size) {
            return new Devicestatuschange[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
}
