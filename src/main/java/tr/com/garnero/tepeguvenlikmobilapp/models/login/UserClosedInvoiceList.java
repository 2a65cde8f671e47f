/*
 * Wraps one ClosedInvoiceListResult so it can travel inside a Parcel. writeToParcel and the Parcel
 * constructor each handle that single field, and CREATOR builds instances back from a Parcel.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.login;

import android.os.Parcel;
import android.os.Parcelable;

public class UserClosedInvoiceList implements Parcelable {

    private ClosedInvoiceListResult ClosedInvoiceListResult;

    public UserClosedInvoiceList() {
    }

    public ClosedInvoiceListResult getClosedInvoiceListResult() {
        return ClosedInvoiceListResult;
    }

    public void setClosedInvoiceListResult(ClosedInvoiceListResult closedInvoiceListResult) {
        ClosedInvoiceListResult = closedInvoiceListResult;
    }


    protected UserClosedInvoiceList(Parcel in) {
        // The loader of ClosedInvoiceListResult is passed so readValue can resolve the class named
        // in the Parcel; a field that was null comes back as null.
        ClosedInvoiceListResult = (ClosedInvoiceListResult) in.readValue(ClosedInvoiceListResult.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(ClosedInvoiceListResult);
    }

    /**
     * Parcelable requires a public static field named exactly CREATOR, which the framework finds
     * by reflection; no code calls it directly, hence the suppressed warning.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<UserClosedInvoiceList> CREATOR = new Parcelable.Creator<UserClosedInvoiceList>() {
        @Override
        public UserClosedInvoiceList createFromParcel(Parcel in) {
            return new UserClosedInvoiceList(in);
        }

        @Override
        public UserClosedInvoiceList[] newArray(int size) {
            return new UserClosedInvoiceList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
