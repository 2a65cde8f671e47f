/*
 * Wraps a list of Invoice records so the list can be passed as one Parcelable. writeToParcel
 * writes the list with writeList, and the Parcel constructor fills a new ArrayList using Invoice's
 * class loader so that Invoice.CREATOR rebuilds each element.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.login;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ClosedInvoiceListResult implements Parcelable {

    /**
     * Null on an instance made with the no-argument constructor until setInvoice is called.
     */
    private List<Invoice> Invoice = null;

    public ClosedInvoiceListResult() {
    }

    protected ClosedInvoiceListResult(Parcel in) {
        Invoice = new ArrayList<>();
        // Invoice.class here is the Invoice type, whose loader lets readList resolve the class
        // name stored for each element.
        in.readList(Invoice, Invoice.class.getClassLoader());
    }

    public List<Invoice> getInvoice() {
        return Invoice;
    }

    public void setInvoice(List<Invoice> invoice) {
        Invoice = invoice;
    }

    public static final Creator<ClosedInvoiceListResult> CREATOR = new Creator<ClosedInvoiceListResult>() {
        @Override
        public ClosedInvoiceListResult createFromParcel(Parcel in) {
            return new ClosedInvoiceListResult(in);
        }

        @Override
        public ClosedInvoiceListResult[] newArray(int size) {
            return new ClosedInvoiceListResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written with its class name and its own eight fields, as laid out in
        // Invoice.writeToParcel.
        dest.writeList(Invoice);
    }
}
