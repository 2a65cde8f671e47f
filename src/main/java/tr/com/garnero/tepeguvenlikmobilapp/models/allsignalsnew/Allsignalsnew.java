/*
 * Holds a list of WsValueResponse items along with status and error strings, and can be passed as
 * a Parcelable. Only the list goes through the parcel: writeToParcel writes wsValueResponse, and
 * the Parcel constructor reads it back in place. As a result, status and error come back null
 * after a parcel round trip.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.allsignalsnew;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Allsignalsnew implements Parcelable, Serializable {

    /**
     * Stays null until it is set or is filled by the Parcel constructor.
     */
    private List<WsValueResponse> wsValueResponse = null;

    private String status;

    private String error;

    public static final Parcelable.Creator<Allsignalsnew> CREATOR = new Parcelable.Creator<Allsignalsnew>() {
        @Override
        public Allsignalsnew createFromParcel(Parcel in) {
            return new Allsignalsnew(in);
        }

        @Override
        public Allsignalsnew[] newArray(int size) {
            return new Allsignalsnew[size];
        }
    };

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

    /**
     * Leaves every field null, so callers must set the list before reading it.
     */
    public Allsignalsnew() {
    }

    protected Allsignalsnew(Parcel in) {
        // readList fills an existing list, so it must not be null
        this.wsValueResponse = new ArrayList<>();
        in.readList(this.wsValueResponse, WsValueResponse.class.getClassLoader());
    }

    public List<WsValueResponse> getWsValueResponse() {
        return wsValueResponse;
    }

    public void setWsValueResponse(List<WsValueResponse> wsValueResponse) {
        this.wsValueResponse = wsValueResponse;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written with writeList so that the readList in the Parcel constructor restores the same
        // elements in order.
        dest.writeList(this.wsValueResponse);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
