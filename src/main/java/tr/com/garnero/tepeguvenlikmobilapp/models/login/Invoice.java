/*
 * Holds one invoice record and is the element type of the Open and Closed invoice list wrappers.
 * It stores eight values (amounts, dates, invoice number and citizen ID as Strings, customer
 * number as an Integer) and can be parcelled. The Parcel constructor must read the values in the
 * same fixed order that writeToParcel writes them.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.login;

import android.os.Parcel;
import android.os.Parcelable;

public class Invoice implements Parcelable {

    /**
     * Money amounts are kept as the strings received, so any arithmetic on Amount or
     * RemainingAmount requires parsing by the caller.
     */
    private String Amount;
    private String CitizenID;
    /**
     * Unlike GetComingInvoiceResult, ClosedAtDate is a String here, so the String cast in the
     * constructor expects a string or null.
     */
    private String ClosedAtDate;
    private Integer CustomerNo;
    private String InvoiceDate;
    private String InvoiceNo;
    private String LastPaymentDate;
    private String RemainingAmount;

    /**
     * The order Amount, CitizenID, ClosedAtDate, CustomerNo, InvoiceDate, InvoiceNo,
     * LastPaymentDate, RemainingAmount must mirror writeToParcel. If a value were written as an
     * Integer but read where a String is expected, the cast would throw ClassCastException, while
     * a mismatch between two String fields would silently swap them, e.g. the invoice date would
     * appear as the last payment date.
     */
    protected Invoice(Parcel in) {
        Amount = (String) in.readValue(String.class.getClassLoader());
        CitizenID = (String) in.readValue(String.class.getClassLoader());
        ClosedAtDate = (String) in.readValue(String.class.getClassLoader());
        // A null CustomerNo survives the round trip as null, because writeValue and readValue use
        // a null tag rather than a default number.
        CustomerNo = (Integer) in.readValue(Integer.class.getClassLoader());
        InvoiceDate = (String) in.readValue(String.class.getClassLoader());
        InvoiceNo = (String) in.readValue(String.class.getClassLoader());
        LastPaymentDate = (String) in.readValue(String.class.getClassLoader());
        RemainingAmount = (String) in.readValue(String.class.getClassLoader());
    }

    public Invoice() {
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

    public String getClosedAtDate() {
        return ClosedAtDate;
    }

    public void setClosedAtDate(String closedAtDate) {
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

    public static final Creator<Invoice> CREATOR = new Creator<Invoice>() {
        @Override
        public Invoice createFromParcel(Parcel in) {
            return new Invoice(in);
        }

        @Override
        public Invoice[] newArray(int size) {
            return new Invoice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the parcel layout used both here and when the list wrappers write each
     * element.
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
