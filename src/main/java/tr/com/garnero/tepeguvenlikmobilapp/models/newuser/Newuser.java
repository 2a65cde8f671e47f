/*
 * Carries the NewUser reply as three plain string fields. Java serialization keeps all three, but
 * a Parcel round trip keeps only the message, so a copy rebuilt by CREATOR has null status and
 * error.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.newuser;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Reply of NewUser: status, error and the server's message.
 */
public class Newuser implements Parcelable, Serializable {

    private String status;
    private String error;
    private String wsValueResponse;

    public Newuser() {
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
    protected Newuser(Parcel in) {
        // readValue first reads the type tag that writeValue stored, so a null message comes back
        // as null, not as an empty string.
        wsValueResponse = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(wsValueResponse);
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a parcel;
     * newArray only allocates an array of nulls.
     */
    public static final Creator<Newuser> CREATOR = new Creator<Newuser>() {
        @Override
        public Newuser createFromParcel(Parcel in) {
            return new Newuser(in);
        }

        @Override
        public Newuser[] newArray(int size) {
            return new Newuser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
