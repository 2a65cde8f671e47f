/*
 * Carries status, contractUrl and contractId through a Parcel. writeToParcel writes them in that
 * order and the Parcel constructor reads them back in the same order. Any of the three may be
 * null, since each goes through writeValue.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.login;

import android.os.Parcel;
import android.os.Parcelable;

public class UserContract implements Parcelable {

    /**
     * Boxed Integer instead of int lets a missing status stay null; writeValue tags it as null
     * instead of writing a number.
     */
    private Integer status;
    private String contractUrl;
    private String contractId;

    public UserContract() {
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    protected UserContract(Parcel in) {
        // Reads must follow the write order status, contractUrl, contractId. Swapping the two
        // String reads would not fail; it would silently exchange the url and the id, because both
        // are tagged as String.
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        contractUrl = (String) in.readValue(String.class.getClassLoader());
        contractId = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeValue(contractUrl);
        dest.writeValue(contractId);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<UserContract> CREATOR = new Parcelable.Creator<UserContract>() {
        @Override
        public UserContract createFromParcel(Parcel in) {
            return new UserContract(in);
        }

        @Override
        public UserContract[] newArray(int size) {
            return new UserContract[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
