/*
 * Wraps the reply to accepting the contract as two strings, a status and a message. It can travel
 * as a Parcelable, using one writeValue/readValue pair, or be serialized.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.contract;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Reply of contract (accepting the contract): status and the server's message.
 */
public class Contract implements Parcelable, Serializable {

    private String status;
    /**
     * A single text value, not a nested object.
     */
    private String wsValueResponse;

    public Contract() {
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
    protected Contract(Parcel in) {
        // The cast is required because readValue returns Object; a null that was written comes
        // back as null.
        wsValueResponse = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(wsValueResponse);
    }

    /**
     * Found by name when unparceling; createFromParcel delegates to the protected constructor.
     */
    public static final Creator<Contract> CREATOR = new Creator<Contract>() {
        @Override
        public Contract createFromParcel(Parcel in) {
            return new Contract(in);
        }

        @Override
        public Contract[] newArray(int size) {
            return new Contract[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
}
