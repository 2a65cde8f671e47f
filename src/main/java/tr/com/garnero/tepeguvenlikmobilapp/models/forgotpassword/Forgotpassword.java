/*
 * Holds a reply made of a status string and a plain-string wsValueResponse, and lets it move
 * between Android components as a Parcelable or through Java serialization. CREATOR rebuilds an
 * instance through the protected Parcel constructor, which reads back exactly the one value that
 * writeToParcel writes.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.forgotpassword;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Forgotpassword implements Parcelable, Serializable {

    private String status;
    private String wsValueResponse;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * Reads only wsValueResponse, so status stays null on any instance built here.
     */
    protected Forgotpassword(Parcel in) {
        wsValueResponse = (String) in.readValue(String.class.getClassLoader());
    }

    public Forgotpassword() {
    }

    public String getWsValueResponse() {
        return wsValueResponse;
    }

    public void setWsValueResponse(String wsValueResponse) {
        this.wsValueResponse = wsValueResponse;
    }

    public static final Creator<Forgotpassword> CREATOR = new Creator<Forgotpassword>() {
        @Override
        public Forgotpassword createFromParcel(Parcel in) {
            return new Forgotpassword(in);
        }

        @Override
        public Forgotpassword[] newArray(int size) {
            return new Forgotpassword[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the string, so a null wsValueResponse is written as
        // a null tag and comes back as null rather than an empty string.
        dest.writeValue(wsValueResponse);
    }
}
