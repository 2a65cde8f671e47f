/*
 * Wraps one OpenInvoiceListResult so it can be written to a Parcel and rebuilt from it. The field
 * goes out through writeToParcel and comes back through the Parcel constructor, which CREATOR
 * calls.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.login;

import android.os.Parcel;
import android.os.Parcelable;

public class UserOpenInvoiceList implements Parcelable {

    private OpenInvoiceListResult openInvoiceListResult;

    public UserOpenInvoiceList() {
    }

    public OpenInvoiceListResult getOpenInvoiceListResult() {
        return openInvoiceListResult;
    }

    public void setOpenInvoiceListResult(OpenInvoiceListResult openInvoiceListResult) {
        this.openInvoiceListResult = openInvoiceListResult;
    }

    protected UserOpenInvoiceList(Parcel in) {
        // The OpenInvoiceListResult loader lets readValue resolve the class recorded in the
        // Parcel; a null field stays null.
        openInvoiceListResult = (OpenInvoiceListResult) in.readValue(OpenInvoiceListResult.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(openInvoiceListResult);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<UserOpenInvoiceList> CREATOR = new Parcelable.Creator<UserOpenInvoiceList>() {
        @Override
        public UserOpenInvoiceList createFromParcel(Parcel in) {
            return new UserOpenInvoiceList(in);
        }

        @Override
        public UserOpenInvoiceList[] newArray(int size) {
            return new UserOpenInvoiceList[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the content holds no file descriptors.
        return 0;
    }
}
