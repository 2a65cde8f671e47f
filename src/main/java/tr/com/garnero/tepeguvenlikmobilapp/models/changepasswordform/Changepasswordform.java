/*
 * Wraps the password-change reply, a status and a single message string, and implements both
 * Parcelable and Serializable. Its Parcel form is one writeValue/readValue pair.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.changepasswordform;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Reply of passwordUpdate: status and the server's message.
 */
public class Changepasswordform implements Parcelable, Serializable {

    private String status;
    /**
     * A plain String, unlike the replies in models that carry a nested object or a list.
     */
    private String wsValueResponse;

    public Changepasswordform() {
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
    protected Changepasswordform(Parcel in) {
        // readValue returns Object, so the cast to String is needed; a null written value stays
        // null.
        wsValueResponse = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(wsValueResponse);
    }

    /**
     * Android looks this field up by name to rebuild the object, so its name and modifiers must
     * not change.
     */
    public static final Creator<Changepasswordform> CREATOR = new Creator<Changepasswordform>() {
        @Override
        public Changepasswordform createFromParcel(Parcel in) {
            return new Changepasswordform(in);
        }

        @Override
        public Changepasswordform[] newArray(int size) {
            return new Changepasswordform[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }
}
