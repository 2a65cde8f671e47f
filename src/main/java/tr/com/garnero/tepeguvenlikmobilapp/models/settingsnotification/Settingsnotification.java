/*
 * Carries the notificationUpdate reply in two string fields with plain accessors. Only the message
 * passes through a Parcel, so a copy built by CREATOR has a null status.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.settingsnotification;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Reply of notificationUpdate: status and the server's message.
 */
public class Settingsnotification implements Parcelable, Serializable {

    private String status;
    private String wsValueResponse;

    public Settingsnotification() {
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
    protected Settingsnotification(Parcel in) {
        // readValue honours the null tag that writeValue writes, so a null message round-trips as
        // null.
        wsValueResponse = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written with writeValue so the stored type tag matches the readValue in the constructor.
        dest.writeValue(wsValueResponse);
    }

    /**
     * Android reads this public static field by name when unparcelling; newArray returns a
     * null-filled array of the given size.
     */
    public static final Creator<Settingsnotification> CREATOR = new Creator<Settingsnotification>() {
        @Override
        public Settingsnotification createFromParcel(Parcel in) {
            return new Settingsnotification(in);
        }

        @Override
        public Settingsnotification[] newArray(int size) {
            return new Settingsnotification[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
