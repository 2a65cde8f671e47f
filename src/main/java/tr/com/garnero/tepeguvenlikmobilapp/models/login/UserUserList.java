package tr.com.garnero.tepeguvenlikmobilapp.models.login;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the Login reply's userUserList. The app reads none of its keys, so it holds none
 * (Gson skips them); it is Parcelable because WsValueResponse writes the list to a parcel.
 */
public class UserUserList implements Parcelable {

    public UserUserList() {
    }

    protected UserUserList(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<UserUserList> CREATOR = new Parcelable.Creator<UserUserList>() {
        @Override
        public UserUserList createFromParcel(Parcel in) {
            return new UserUserList(in);
        }

        @Override
        public UserUserList[] newArray(int size) {
            return new UserUserList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
