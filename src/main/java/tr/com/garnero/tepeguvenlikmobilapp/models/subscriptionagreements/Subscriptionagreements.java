/*
 * Carries the GetContractPdfs reply: a status string and an int count. Only the count crosses a
 * Parcel, so status is null on an instance rebuilt by CREATOR.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.subscriptionagreements;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Reply of GetContractPdfs: status and the number of contract PDFs.
 */
public class Subscriptionagreements implements Parcelable, Serializable {

    private String status;
    private int wsValueResponse;

    public Subscriptionagreements() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getWsValueResponse() {
        return wsValueResponse;
    }

    public void setWsValueResponse(int wsValueResponse) {
        this.wsValueResponse = wsValueResponse;
    }

    /**
     * The parcel holds only wsValueResponse, in the same order writeToParcel writes it.
     */
    protected Subscriptionagreements(Parcel in) {
        // readValue hands back the boxed Integer that writeValue stored; a null result, which an
        // int field cannot hold, becomes 0, so unboxing never throws here.
        Integer value = (Integer) in.readValue(Integer.class.getClassLoader());
        wsValueResponse = value == null ? 0 : value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int is autoboxed to Integer, so writeValue tags it as an integer; e.g. 3 is written
        // and read back as 3.
        dest.writeValue(wsValueResponse);
    }

    public static final Creator<Subscriptionagreements> CREATOR = new Creator<Subscriptionagreements>() {
        @Override
        public Subscriptionagreements createFromParcel(Parcel in) {
            return new Subscriptionagreements(in);
        }

        @Override
        public Subscriptionagreements[] newArray(int size) {
            return new Subscriptionagreements[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
