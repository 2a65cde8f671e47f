/*
 * Wraps the reply to sending a demand form as two strings, a status and a message. Its Parcel form
 * writes and reads the message with one writeValue/readValue pair, and the class is also
 * Serializable.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.demandform;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Reply of formSend: status and the server's message.
 */
public class Demandform implements Parcelable, Serializable {

    private String status;
    /**
     * Plain text, not a nested object or a list.
     */
    private String wsValueResponse;

    public Demandform() {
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
    protected Demandform(Parcel in) {
        // readValue yields Object, hence the cast to String; a null that was written stays null.
        wsValueResponse = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(wsValueResponse);
    }

    /**
     * Must stay public, static and named CREATOR for Android to find it when unparceling.
     */
    public static final Creator<Demandform> CREATOR = new Creator<Demandform>() {
        @Override
        public Demandform createFromParcel(Parcel in) {
            return new Demandform(in);
        }

        @Override
        public Demandform[] newArray(int size) {
            return new Demandform[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
}
