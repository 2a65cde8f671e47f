/*
 * Carries a status, an error text and a list of WsValueResponse entries from this package, and
 * makes the object parcelable and serializable. Parceling covers only the list: writeToParcel
 * writes it with writeList, and the protected constructor, reached through CREATOR, reads it back
 * into a new ArrayList, so status and error are null on the copy.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.userdocuments;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Userdocuments implements Parcelable, Serializable {

    public Userdocuments(){
    }

    private String status;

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

    private String error;

    //Parcelable

    protected Userdocuments(Parcel in) {
        // readList adds into the given list, so it must exist
        wsValueResponse = new ArrayList<>();
        in.readList(wsValueResponse, WsValueResponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a null marker, and readList then adds nothing, so the copy
        // holds an empty list rather than null.
        dest.writeList(wsValueResponse);
    }

    public static final Creator<Userdocuments> CREATOR = new Creator<Userdocuments>() {
        @Override
        public Userdocuments createFromParcel(Parcel in) {
            return new Userdocuments(in);
        }

        @Override
        public Userdocuments[] newArray(int size) {
            return new Userdocuments[size];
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
     * Stays null until setWsValueResponse is called, unless the object was rebuilt from a parcel.
     */
    private List<WsValueResponse> wsValueResponse = null;
}
