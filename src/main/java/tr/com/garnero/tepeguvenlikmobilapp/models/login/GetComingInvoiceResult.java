/*
 * Holds one invoice record as eight values: Amount, CitizenID, ClosedAtDate, CustomerNo,
 * InvoiceDate, InvoiceNo, LastPaymentDate and RemainingAmount, kept behind plain getters and
 * setters. The fields and their parcel order are the same as in Invoice, except that ClosedAtDate
 * is typed Object here. The Parcel constructor and writeToParcel share that fixed order; each
 * value carries its own type tag, so nulls come back as null.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.login;

import android.os.Parcel;
import android.os.Parcelable;

public class GetComingInvoiceResult implements Parcelable {

    /**
     * Amounts and dates are stored as the strings received; nothing in this class parses, formats
     * or compares them.
     */
    private String Amount;
    private String CitizenID;
    /**
     * Typed Object, so the field keeps whatever value was set (null, a String or another type
     * writeValue accepts), and readers must check its type before use.
     */
    private Object ClosedAtDate;
    private Integer CustomerNo;
    private String InvoiceDate;
    private String InvoiceNo;
    private String LastPaymentDate;
    private String RemainingAmount;

    /**
     * Reads the eight values in exactly the order writeToParcel writes them. If one side inserts
     * or moves a field, every later value shifts by one: for example, reading CustomerNo where a
     * String was written throws ClassCastException at the Integer cast, and two swapped String
     * fields would exchange contents silently.
     */
    protected GetComingInvoiceResult(Parcel in) {
        Amount = (String) in.readValue(String.class.getClassLoader());
        CitizenID = (String) in.readValue(String.class.getClassLoader());
        ClosedAtDate = in.readValue(Object.class.getClassLoader());
        // CustomerNo is a nullable Integer, so a missing number round-trips as null rather than 0.
        CustomerNo = (Integer) in.readValue(Integer.class.getClassLoader());
        InvoiceDate = (String) in.readValue(String.class.getClassLoader());
        InvoiceNo = (String) in.readValue(String.class.getClassLoader());
        LastPaymentDate = (String) in.readValue(String.class.getClassLoader());
        RemainingAmount = (String) in.readValue(String.class.getClassLoader());
    }

    public GetComingInvoiceResult() {
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getCitizenID() {
        return CitizenID;
    }

    public void setCitizenID(String citizenID) {
        CitizenID = citizenID;
    }

    public Object getClosedAtDate() {
        return ClosedAtDate;
    }

    public void setClosedAtDate(Object closedAtDate) {
        ClosedAtDate = closedAtDate;
    }

    public Integer getCustomerNo() {
        return CustomerNo;
    }

    public void setCustomerNo(Integer customerNo) {
        CustomerNo = customerNo;
    }

    public String getInvoiceDate() {
        return InvoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        InvoiceDate = invoiceDate;
    }

    public String getInvoiceNo() {
        return InvoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        InvoiceNo = invoiceNo;
    }

    public String getLastPaymentDate() {
        return LastPaymentDate;
    }

    public void setLastPaymentDate(String lastPaymentDate) {
        LastPaymentDate = lastPaymentDate;
    }

    public String getRemainingAmount() {
        return RemainingAmount;
    }

    public void setRemainingAmount(String remainingAmount) {
        RemainingAmount = remainingAmount;
    }

    public static final Creator<GetComingInvoiceResult> CREATOR = new Creator<GetComingInvoiceResult>() {
        @Override
        public GetComingInvoiceResult createFromParcel(Parcel in) {
            return new GetComingInvoiceResult(in);
        }

        @Override
        public GetComingInvoiceResult[] newArray(int size) {
            return new GetComingInvoiceResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the parcel layout; keep it identical to the read order in the constructor
     * above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(Amount);
        dest.writeValue(CitizenID);
        dest.writeValue(ClosedAtDate);
        dest.writeValue(CustomerNo);
        dest.writeValue(InvoiceDate);
        dest.writeValue(InvoiceNo);
        dest.writeValue(LastPaymentDate);
        dest.writeValue(RemainingAmount);
    }
}
