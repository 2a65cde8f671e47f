/*
 * Holds the login reply, a status string and the nested user record of the login package. Both
 * fields go through a Parcel as two writeValue/readValue pairs, and the class is also
 * Serializable.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.login;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Reply of Login: loginStatus ("Success" or the error text) and the user's data.
 */
public class User implements Parcelable, Serializable {

    /**
     * A String, not a flag, so success is recognized by its text.
     */
    private String loginStatus;
    private WsValueResponse wsValueResponse;

    public User() {
    }

    public String getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(String loginStatus) {
        this.loginStatus = loginStatus;
    }

    public WsValueResponse getWsValueResponse() {
        return wsValueResponse;
    }

    public void setWsValueResponse(WsValueResponse wsValueResponse) {
        this.wsValueResponse = wsValueResponse;
    }

    /**
     * Reads loginStatus, then wsValueResponse, as writeToParcel writes them.
     */
    protected User(Parcel in) {
        loginStatus = (String) in.readValue(String.class.getClassLoader());
        // readValue writes a type tag before each value, so the nested record needs the loader of
        // the login package's WsValueResponse to be rebuilt through its CREATOR.
        wsValueResponse = (WsValueResponse) in.readValue(WsValueResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(loginStatus);
        dest.writeValue(wsValueResponse);
    }

    /**
     * Must stay public, static and named CREATOR for unparceling to find it.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
