/*
 * Carries the smsActivation reply in two string fields with plain accessors. A Parcel carries only
 * the message, so status is null on an instance rebuilt by CREATOR.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.smsactivation;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Reply of smsActivation: status and the server's message.
 */
public class Smsactivation implements Parcelable, Serializable {

    private String status;
    private String wsValueResponse;

    public Smsactivation() {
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
    protected Smsactivation(Parcel in) {
        // A null message written by writeValue comes back as null, since readValue reads the
        // stored type tag first.
        wsValueResponse = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Anything else put into the parcel must be added here and read back in the constructor at
        // the same position.
        dest.writeValue(wsValueResponse);
    }

    public static final Creator<Smsactivation> CREATOR = new Creator<Smsactivation>() {
        @Override
        public Smsactivation createFromParcel(Parcel in) {
            return new Smsactivation(in);
        }

        @Override
        public Smsactivation[] newArray(int size) {
            return new Smsactivation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
