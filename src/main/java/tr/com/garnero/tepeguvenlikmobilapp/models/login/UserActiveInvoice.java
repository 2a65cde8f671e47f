/*
 * Holds a single GetComingInvoiceResult so it can be passed between components as a Parcel. The
 * Parcel constructor reads back the one value that writeToParcel wrote, and CREATOR is how the
 * framework rebuilds instances from a Parcel.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.login;

import android.os.Parcel;
import android.os.Parcelable;

public class UserActiveInvoice implements Parcelable {

    private GetComingInvoiceResult GetComingInvoiceResult;

    public UserActiveInvoice() {
    }

    public GetComingInvoiceResult getGetComingInvoiceResult() {
        return GetComingInvoiceResult;
    }

    public void setGetComingInvoiceResult(GetComingInvoiceResult getComingInvoiceResult) {
        GetComingInvoiceResult = getComingInvoiceResult;
    }


    protected UserActiveInvoice(Parcel in) {
        // readValue gives back null when null was written, because writeValue records a type tag
        // before each value; the nested class's loader lets that tag be resolved.
        GetComingInvoiceResult = (GetComingInvoiceResult) in.readValue(GetComingInvoiceResult.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue only handles types Parcel knows, such as Parcelable or Serializable, and
        // throws at runtime for anything else.
        dest.writeValue(GetComingInvoiceResult);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<UserActiveInvoice> CREATOR = new Parcelable.Creator<UserActiveInvoice>() {
        @Override
        public UserActiveInvoice createFromParcel(Parcel in) {
            return new UserActiveInvoice(in);
        }

        @Override
        public UserActiveInvoice[] newArray(int size) {
            return new UserActiveInvoice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
