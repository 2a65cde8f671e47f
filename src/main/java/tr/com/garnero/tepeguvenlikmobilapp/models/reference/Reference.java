/*
 * Carries the referenceSend reply as three plain string fields with accessors. Only the message
 * crosses a Parcel, so an instance rebuilt by CREATOR has status and error null even when the
 * original had them set.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.reference;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Reply of referenceSend: status, error and the server's message.
 */
public class Reference implements Parcelable, Serializable {

    private String status;
    private String error;
    private String wsValueResponse;

    public Reference() {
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
    protected Reference(Parcel in) {
        // readValue returns whatever writeValue stored, including null, so an absent message stays
        // null after the round trip.
        wsValueResponse = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(wsValueResponse);
    }

    /**
     * Android finds this public static CREATOR by name when unparcelling; newArray only allocates
     * an array of nulls.
     */
    public static final Creator<Reference> CREATOR = new Creator<Reference>() {
        @Override
        public Reference createFromParcel(Parcel in) {
            return new Reference(in);
        }

        @Override
        public Reference[] newArray(int size) {
            return new Reference[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
