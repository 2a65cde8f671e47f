/*
 * Holds the device-status reply as three strings: status, error and the device value. It can
 * travel as a Parcelable, through one writeValue/readValue pair, or be serialized.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.devicestatus;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Reply of DeviceStatus: status, error and "True" / "False" (False = armed).
 */
public class Devicestatus implements Parcelable, Serializable {

    private String status;
    /**
     * Kept as plain text beside status; nothing in this class reads it.
     */
    private String error;
    /**
     * A String, not a boolean, so callers compare the text themselves.
     */
    private String wsValueResponse;

    public Devicestatus() {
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
    protected Devicestatus(Parcel in) {
        // readValue returns Object, hence the cast; a null written value stays null.
        wsValueResponse = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(wsValueResponse);
    }

    /**
     * Found by name when unparceling; createFromParcel calls the protected constructor.
     */
    public static final Creator<Devicestatus> CREATOR = new Creator<Devicestatus>() {
        @Override
        public Devicestatus createFromParcel(Parcel in) {
            return new Devicestatus(in);
        }

        @Override
        public Devicestatus[] newArray(int size) {
            return new Devicestatus[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
}
