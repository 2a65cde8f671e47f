/*
 * Holds one demand as three strings that round-trip through a Parcel in the order subject,
 * message, createdDate. DemandsAdapter reads all three when it binds a row.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.demands;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One demand of the customer.
 */
public class WsValueResponse implements Parcelable {

    private String subject;
    private String message;
    /**
     * Kept as the raw string from the service; DemandsAdapter formats it only when displaying.
     */
    private String createdDate;

    public WsValueResponse() {
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected WsValueResponse(Parcel in) {
        // Each readValue takes the next slot, so the order here must match writeToParcel; swapping
        // lines would silently swap the strings.
        subject = (String) in.readValue(String.class.getClassLoader());
        message = (String) in.readValue(String.class.getClassLoader());
        createdDate = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field needs a matching readValue at the same position in the Parcel
        // constructor.
        dest.writeValue(subject);
        dest.writeValue(message);
        dest.writeValue(createdDate);
    }

    /**
     * Must stay public, static and named CREATOR so that Android can find it.
     */
    public static final Creator<WsValueResponse> CREATOR = new Creator<WsValueResponse>() {
        @Override
        public WsValueResponse createFromParcel(Parcel in) {
            return new WsValueResponse(in);
        }

        @Override
        public WsValueResponse[] newArray(int size) {
            return new WsValueResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
