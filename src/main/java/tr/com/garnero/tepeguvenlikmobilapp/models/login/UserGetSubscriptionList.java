/*
 * Wraps one GetSubscriptionListResult for transport in a Parcel. The single field is written by
 * writeToParcel and read back by the protected Parcel constructor, and the framework reaches that
 * constructor through CREATOR.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.login;

import android.os.Parcel;
import android.os.Parcelable;

public class UserGetSubscriptionList implements Parcelable {

    private GetSubscriptionListResult GetSubscriptionListResult;

    public UserGetSubscriptionList() {
    }

    public GetSubscriptionListResult getGetSubscriptionListResult() {
        return GetSubscriptionListResult;
    }

    public void setGetSubscriptionListResult(GetSubscriptionListResult getSubscriptionListResult) {
        GetSubscriptionListResult = getSubscriptionListResult;
    }

    protected UserGetSubscriptionList(Parcel in) {
        // readValue checks the type tag that writeValue stored and uses this class loader to build
        // the nested object; null round-trips as null.
        GetSubscriptionListResult = (GetSubscriptionListResult) in.readValue(GetSubscriptionListResult.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(GetSubscriptionListResult);
    }

    /**
     * The field must be public, static and named CREATOR so the framework can find it by
     * reflection, which is why an unused warning would otherwise appear.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<UserGetSubscriptionList> CREATOR = new Parcelable.Creator<UserGetSubscriptionList>() {
        @Override
        public UserGetSubscriptionList createFromParcel(Parcel in) {
            return new UserGetSubscriptionList(in);
        }

        @Override
        public UserGetSubscriptionList[] newArray(int size) {
            return new UserGetSubscriptionList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
