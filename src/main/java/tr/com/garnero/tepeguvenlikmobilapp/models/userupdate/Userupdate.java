/*
 * Holds a status, an error text and a single string value, and lets the object move through an
 * Android Parcel or Java serialization. All three fields are parceled: writeToParcel writes
 * status, error and wsValueResponse as tagged values, and the protected constructor, reached
 * through CREATOR, reads them back, so a copy matches its source, nulls included.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.userupdate;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Userupdate implements Parcelable,Serializable {

    private String status;

    public Userupdate() {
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

        protected Userupdate(Parcel in) {
            // The parcel holds status, error and wsValueResponse, read in the same order
            // writeToParcel writes them.
            status = (String) in.readValue((String.class.getClassLoader()));
            error = (String) in.readValue((String.class.getClassLoader()));
            wsValueResponse = (String) in.readValue((String.class.getClassLoader()));
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Adding a field means adding a writeValue here and a readValue at the same position
            // in the constructor, or later fields will read the wrong values.
            dest.writeValue(status);
            dest.writeValue(error);
            dest.writeValue(wsValueResponse);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        public static final Creator<Userupdate> CREATOR = new Creator<Userupdate>() {
            @Override
            public Userupdate createFromParcel(Parcel in) {
                return new Userupdate(in);
            }

            @Override
            public Userupdate[] newArray(int size) {
                return new Userupdate[size];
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
