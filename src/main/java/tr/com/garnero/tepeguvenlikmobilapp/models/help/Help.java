/*
 * Wraps a status string and one nested help WsValueResponse so the pair can be passed as a
 * Parcelable or serialized. Only the nested object travels through the parcel, and the Parcel
 * constructor reads it back with the single readValue that matches writeToParcel.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.help;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Help implements Parcelable, Serializable {

    private String status;
    private WsValueResponse wsValueResponse;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    protected Help(Parcel in) {
        // writeValue records the Parcelable's class name, and readValue needs WsValueResponse's
        // class loader to find that class and its CREATOR; a null field is read back as null.
        wsValueResponse = (WsValueResponse) in.readValue(WsValueResponse.class.getClassLoader());
    }

    public Help() {
    }

    public WsValueResponse getWsValueResponse() {
        return wsValueResponse;
    }

    public void setWsValueResponse(WsValueResponse wsValueResponse) {
        this.wsValueResponse = wsValueResponse;
    }

    public static final Creator<Help> CREATOR = new Creator<Help>() {
        @Override
        public Help createFromParcel(Parcel in) {
            return new Help(in);
        }

        @Override
        public Help[] newArray(int size) {
            return new Help[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested object is written as a tagged Parcelable followed by its own fields, which is
        // what lets the constructor rebuild it.
        dest.writeValue(wsValueResponse);
    }
}
