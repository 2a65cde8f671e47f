/*
 * Wraps one GetSubscriptionDetailResult so it can be written to and read from a Parcel.
 * writeToParcel stores the single field, the Parcel constructor reads it back, and CREATOR
 * connects the framework to that constructor.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.login;

import android.os.Parcel;
import android.os.Parcelable;

public class UserGetSubscriptionDetail implements Parcelable {

    private GetSubscriptionDetailResult GetSubscriptionDetailResult;

    public UserGetSubscriptionDetail() {
    }

    public GetSubscriptionDetailResult getGetSubscriptionDetailResult() {
        return GetSubscriptionDetailResult;
    }

    public void setGetSubscriptionDetailResult(GetSubscriptionDetailResult getSubscriptionDetailResult) {
        GetSubscriptionDetailResult = getSubscriptionDetailResult;
    }

    protected UserGetSubscriptionDetail(Parcel in) {
        // Passing the nested class's loader lets readValue find the class named in the Parcel; a
        // null field is restored as null.
        GetSubscriptionDetailResult = (GetSubscriptionDetailResult) in.readValue(GetSubscriptionDetailResult.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue fails at runtime unless the field is null or a type Parcel can write, such as
        // a Parcelable or a Serializable.
        dest.writeValue(GetSubscriptionDetailResult);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<UserGetSubscriptionDetail> CREATOR = new Parcelable.Creator<UserGetSubscriptionDetail>() {
        @Override
        public UserGetSubscriptionDetail createFromParcel(Parcel in) {
            return new UserGetSubscriptionDetail(in);
        }

        @Override
        public UserGetSubscriptionDetail[] newArray(int size) {
            return new UserGetSubscriptionDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
