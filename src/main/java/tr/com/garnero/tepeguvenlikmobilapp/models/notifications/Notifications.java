/*
 * Carries the getNotification reply: two strings plus a list of entries of the WsValueResponse
 * class in this package. A Parcel round trip keeps only the list, so status and error are null on
 * the rebuilt copy.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.notifications;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of getNotification: status, error and the list of notifications.
 */
public class Notifications implements Parcelable, Serializable {

    private String status;
    private String error;
    private List<WsValueResponse> wsValueResponse = null;

    public Notifications() {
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

    public List<WsValueResponse> getWsValueResponse() {
        return wsValueResponse;
    }

    public void setWsValueResponse(List<WsValueResponse> wsValueResponse) {
        this.wsValueResponse = wsValueResponse;
    }

    /**
     * The parcel holds only wsValueResponse, in the same order writeToParcel writes it.
     */
    protected Notifications(Parcel in) {
        // The list is created before reading because readList appends into an existing list; a
        // null list written by writeList comes back as an empty list, not null.
        wsValueResponse = new ArrayList<>();
        // Each element is rebuilt through WsValueResponse.CREATOR, located through this class
        // loader.
        in.readList(wsValueResponse, WsValueResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores the size, then each entry via writeValue, which calls the entry's own
        // writeToParcel.
        dest.writeList(wsValueResponse);
    }

    public static final Creator<Notifications> CREATOR = new Creator<Notifications>() {
        @Override
        public Notifications createFromParcel(Parcel in) {
            return new Notifications(in);
        }

        @Override
        public Notifications[] newArray(int size) {
            return new Notifications[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
