/*
 * Wraps a list of Invoice records so the list can be passed as one Parcelable, with the same
 * layout as ClosedInvoiceListResult. writeToParcel writes the list with writeList, and the Parcel
 * constructor fills a new ArrayList, using Invoice's class loader so that Invoice.CREATOR rebuilds
 * each element.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.login;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OpenInvoiceListResult implements Parcelable {

    /**
     * Null on an instance made with the no-argument constructor until setInvoice is called.
     */
    private List<Invoice> Invoice = null;

    public OpenInvoiceListResult() {
    }

    protected OpenInvoiceListResult(Parcel in) {
        Invoice = new ArrayList<>();
        // readList appends into the list given, so an ArrayList is created first; each element's
        // stored class name is resolved through Invoice's class loader.
        in.readList(Invoice, Invoice.class.getClassLoader());
    }

    public List<Invoice> getInvoice() {
        return Invoice;
    }

    public void setInvoice(List<Invoice> invoice) {
        Invoice = invoice;
    }

    public static final Creator<OpenInvoiceListResult> CREATOR = new Creator<OpenInvoiceListResult>() {
        @Override
        public OpenInvoiceListResult createFromParcel(Parcel in) {
            return new OpenInvoiceListResult(in);
        }

        @Override
        public OpenInvoiceListResult[] newArray(int size) {
            return new OpenInvoiceListResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes the count and then each Invoice with its class name and its own eight
        // fields.
        dest.writeList(Invoice);
    }
}
