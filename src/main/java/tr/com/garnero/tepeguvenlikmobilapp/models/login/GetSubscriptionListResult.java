/*
 * Wraps a single Subscription so it can be passed as one Parcelable. writeToParcel writes the
 * nested object with writeValue, and the Parcel constructor reads it back with Subscription's
 * class loader, so Subscription.CREATOR rebuilds it.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.login;

import android.os.Parcel;
import android.os.Parcelable;

public class GetSubscriptionListResult implements Parcelable {

    /**
     * Null until setSubscription is called or a parcel supplies it; a null value is written with a
     * null tag and read back as null.
     */
    private Subscription Subscription;

    protected GetSubscriptionListResult(Parcel in) {
        // writeValue stores the Parcelable's class name, and Subscription's class loader is what
        // lets readValue find that class and its CREATOR.
        Subscription = (Subscription) in.readValue(Subscription.class.getClassLoader());
    }

    public GetSubscriptionListResult() {
    }

    public Subscription getSubscription() {
        return Subscription;
    }

    public void setSubscription(Subscription subscription) {
        Subscription = subscription;
    }

    public static final Creator<GetSubscriptionListResult> CREATOR = new Creator<GetSubscriptionListResult>() {
        @Override
        public GetSubscriptionListResult createFromParcel(Parcel in) {
            return new GetSubscriptionListResult(in);
        }

        @Override
        public GetSubscriptionListResult[] newArray(int size) {
            return new GetSubscriptionListResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested object's own nine fields follow its class name in the parcel.
        dest.writeValue(Subscription);
    }
}
