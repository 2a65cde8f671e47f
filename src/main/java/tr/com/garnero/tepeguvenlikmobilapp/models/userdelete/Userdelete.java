/*
 * Holds a status, an error text and a single string value, with getters and setters, and lets the
 * object travel in an Android Parcel or through Java serialization. Only wsValueResponse is
 * written to and read back from a parcel, so a copy made through CREATOR keeps that value while
 * status and error come back null.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.userdelete;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Userdelete implements Parcelable,Serializable{

    private String status;

public Userdelete() {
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

    protected Userdelete(Parcel in) {
        // Reads the one value writeToParcel wrote; status and error stay at their null defaults.
        wsValueResponse = (String) in.readValue((String.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the string, so a null value also reads back as null.
        dest.writeValue(wsValueResponse);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Userdelete> CREATOR = new Creator<Userdelete>() {
        @Override
        public Userdelete createFromParcel(Parcel in) {
            return new Userdelete(in);
        }

        @Override
        public Userdelete[] newArray(int size) {
            return new Userdelete[size];
        }
    };

    /**
     * 
     * @return
     *     The wsValueResponse
     */
    public String getWsValueResponse() {
        return wsValueResponse;
    }

    /**
     * 
     * @param wsValueResponse
     *     The wsValueResponse
     */
    public void setWsValueResponse(String wsValueResponse) {
        this.wsValueResponse = wsValueResponse;
    }


    private String wsValueResponse;



}
