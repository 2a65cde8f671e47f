/*
 * Holds one notification as four strings with plain accessors and copies them through a Parcel
 * field by field. writeToParcel and the Parcel constructor must keep the same order (subject,
 * createdDate, message, icon), because the parcel stores values by position, not by name.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.notifications;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One notification; icon is an image URL.
 */
public class WsValueResponse implements Parcelable {

    private String subject;
    private String createdDate;
    private String message;
    private String icon;

    public WsValueResponse() {
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected WsValueResponse(Parcel in) {
        // Each readValue reads a type tag and then the string; a field written as null comes back
        // null, so no field needs a default here.
        subject = (String) in.readValue(String.class.getClassLoader());
        createdDate = (String) in.readValue(String.class.getClassLoader());
        message = (String) in.readValue(String.class.getClassLoader());
        icon = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means adding a writeValue here and a readValue at the same position in
        // the constructor; a mismatch shifts every later field, e.g. dropping createdDate here
        // would load message into createdDate and icon into message.
        dest.writeValue(subject);
        dest.writeValue(createdDate);
        dest.writeValue(message);
        dest.writeValue(icon);
    }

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
