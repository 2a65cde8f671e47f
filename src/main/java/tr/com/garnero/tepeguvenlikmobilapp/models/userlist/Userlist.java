/*
 * Wraps a status, an error text and a list of WsValueResponse objects, each holding Table rows,
 * for transfer as a Parcelable or Serializable. Only the list is parceled: writeList writes each
 * entry through its own writeToParcel, and the protected constructor rebuilds them with
 * WsValueResponse's class loader, so status and error are null on the rebuilt copy.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.userlist;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Userlist implements Parcelable,Serializable {
    private String status;

public Userlist() {
}

public String getStatus() {
    return status;
}

public void setStatus(String status) {
    this.status = status;
}

private String error;

public String getError() {
    return error;
}

public void setError(String error) {
    this.error = error;
}

//Parcelable

    protected Userlist(Parcel in) {
        // readList adds into the given list, so it must exist
        wsValueResponse = new ArrayList<>();
        // The class loader given here lets the parcel find WsValueResponse's CREATOR for each
        // element.
        in.readList(wsValueResponse, WsValueResponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(wsValueResponse);
    }

    public static final Creator<Userlist> CREATOR = new Creator<Userlist>() {
        @Override
        public Userlist createFromParcel(Parcel in) {
            return new Userlist(in);
        }

        @Override
        public Userlist[] newArray(int size) {
            return new Userlist[size];
        }
    };

    /**
     * 
     * @return
     *     The wsValueResponse
     */
    public List<WsValueResponse> getWsValueResponse() {
        return wsValueResponse;
    }

    /**
     * 
     * @param wsValueResponse
     *     The wsValueResponse
     */
    public void setWsValueResponse(List<WsValueResponse> wsValueResponse) {
        this.wsValueResponse = wsValueResponse;
    }

    /**
     * Null until set; a parceled copy always has a list, which is empty when the source list was
     * null.
     */
    private List<WsValueResponse> wsValueResponse = null;
}
