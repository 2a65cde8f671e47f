/*
 * Holds one notification setting as three strings with plain accessors and copies them through a
 * Parcel in a fixed order: notification_id, baslik, status. Because the parcel stores values by
 * position, writer and reader must list them identically.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.settingsdinamic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One notification setting; status is "0" (off) or "1" (on).
 */
public class WsValueResponse implements Parcelable {

    private String notification_id;
    private String baslik;
    private String status;

    public WsValueResponse() {
    }

    public String getNotification_id() {
        return notification_id;
    }

    public void setNotification_id(String notification_id) {
        this.notification_id = notification_id;
    }

    public String getBaslik() {
        return baslik;
    }

    public void setBaslik(String baslik) {
        this.baslik = baslik;
    }

    /**
     * status is kept as text; comparing with "1".equals(getStatus()) also copes with a null
     * status, where getStatus().equals would throw.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected WsValueResponse(Parcel in) {
        // Each readValue returns null for a field written as null, so a missing status stays null
        // rather than defaulting to "0".
        notification_id = (String) in.readValue(String.class.getClassLoader());
        baslik = (String) in.readValue(String.class.getClassLoader());
        status = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reordering these writes without reordering the reads would swap values, e.g. baslik
        // would land in notification_id.
        dest.writeValue(notification_id);
        dest.writeValue(baslik);
        dest.writeValue(status);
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
