/*
 * Holds a status and a list of question and answer entries (helpsss WsValueResponse), as a
 * Parcelable or Serializable object. writeToParcel writes the list with writeList, and the Parcel
 * constructor reads it back into a new ArrayList using the element class's loader to rebuild each
 * entry.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.helpsss;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Helpsss implements Parcelable, Serializable {

    private String status;
    /**
     * Null on a freshly constructed instance until setWsValueResponse is called, so callers of the
     * getter must handle null there.
     */
    private List<WsValueResponse> wsValueResponse = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }



    public Helpsss() {
    }

    protected Helpsss(Parcel in) {
        // readList appends into the list it is given, so an empty ArrayList has to exist first; a
        // null list is written as a -1 count, which readList treats as no elements, giving an
        // empty list here.
        wsValueResponse = new ArrayList<>();
        in.readList(wsValueResponse, WsValueResponse.class.getClassLoader());
    }

    public List<WsValueResponse> getWsValueResponse() {
        return wsValueResponse;
    }

    public void setWsValueResponse(List<WsValueResponse> wsValueResponse) {
        this.wsValueResponse = wsValueResponse;
    }

    public static final Creator<Helpsss> CREATOR = new Creator<Helpsss>() {
        @Override
        public Helpsss createFromParcel(Parcel in) {
            return new Helpsss(in);
        }

        @Override
        public Helpsss[] newArray(int size) {
            return new Helpsss[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes the element count and then each entry through writeValue, so each entry
        // carries its class name for the loader used in the constructor.
        dest.writeList(wsValueResponse);
    }
}
