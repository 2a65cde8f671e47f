/*
 * Carries the newCustomer reply in two string fields with plain accessors. Across a Parcel only
 * the message survives; status is null on any copy built by CREATOR.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.registerform;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Reply of newCustomer: status and the server's message.
 */
public class Registerform implements Parcelable, Serializable {

    private String status;
    private String wsValueResponse;

    public Registerform() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
    protected Registerform(Parcel in) {
        // The type tag written by writeValue lets readValue return null for a null message instead
        // of an empty string.
        wsValueResponse = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added to the parcel must be written here and read in the constructor at the
        // same position.
        dest.writeValue(wsValueResponse);
    }

    public static final Creator<Registerform> CREATOR = new Creator<Registerform>() {
        @Override
        public Registerform createFromParcel(Parcel in) {
            return new Registerform(in);
        }

        @Override
        public Registerform[] newArray(int size) {
            return new Registerform[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
