/*
 * Bundles nine parts into one object so they can be passed as a single Parcel: UserDbInfo,
 * subscription list and detail wrappers, two Invoice lists, an active-invoice wrapper, a list of
 * UserUserList, a UserContract and a UserDevice. Single objects go through writeValue and
 * readValue, and the three lists go through writeList and readList. The Parcel constructor must
 * read the nine entries in the order writeToParcel writes them, because that order is the only
 * thing that separates them.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.login;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WsValueResponse implements Parcelable {

    private UserDbInfo userDbInfo;
    private UserGetSubscriptionList userGetSubscriptionList;
    private UserGetSubscriptionDetail userGetSubscriptionDetail;
    /**
     * The lists start as null, but after a Parcel round trip they are never null. writeList stores
     * a null list as a length of -1, readList then adds nothing, and the constructor has already
     * allocated an empty list, so null comes back as empty.
     */
    private List<Invoice> userClosedInvoiceList = null;
    private List<Invoice> userOpenInvoiceList = null;
    private UserActiveInvoice userActiveInvoice;
    private List<UserUserList> userUserList = null;
    private UserContract userContract;
    private UserDevice userDevice;

    public WsValueResponse() {
    }

    public UserDbInfo getUserDbInfo() {
        return userDbInfo;
    }

    public void setUserDbInfo(UserDbInfo userDbInfo) {
        this.userDbInfo = userDbInfo;
    }

    public UserGetSubscriptionList getUserGetSubscriptionList() {
        return userGetSubscriptionList;
    }

    public void setUserGetSubscriptionList(UserGetSubscriptionList userGetSubscriptionList) {
        this.userGetSubscriptionList = userGetSubscriptionList;
    }

    public UserGetSubscriptionDetail getUserGetSubscriptionDetail() {
        return userGetSubscriptionDetail;
    }

    public void setUserGetSubscriptionDetail(UserGetSubscriptionDetail userGetSubscriptionDetail) {
        this.userGetSubscriptionDetail = userGetSubscriptionDetail;
    }

    public List<Invoice> getUserClosedInvoiceList() {
        // Returns the stored list itself, so changes a caller makes to it also change this object.
        return userClosedInvoiceList;
    }

    public void setUserClosedInvoiceList(List<Invoice> userClosedInvoiceList) {
        this.userClosedInvoiceList = userClosedInvoiceList;
    }

    public List<Invoice> getUserOpenInvoiceList() {
        return userOpenInvoiceList;
    }

    public void setUserOpenInvoiceList(List<Invoice> userOpenInvoiceList) {
        this.userOpenInvoiceList = userOpenInvoiceList;
    }

    public UserActiveInvoice getUserActiveInvoice() {
        return userActiveInvoice;
    }

    public void setUserActiveInvoice(UserActiveInvoice userActiveInvoice) {
        this.userActiveInvoice = userActiveInvoice;
    }

    public List<UserUserList> getUserUserList() {
        return userUserList;
    }

    public void setUserUserList(List<UserUserList> userUserList) {
        this.userUserList = userUserList;
    }

    public UserContract getUserContract() {
        return userContract;
    }

    public UserDevice getUserDevice() {
        return userDevice;
    }

    public void setUserContract(UserContract userContract) {
        this.userContract = userContract;
    }

    public void setUserDevice(UserDevice userDevice) {
        this.userDevice = userDevice;
    }


    protected WsValueResponse(Parcel in) {
        // Order: three values, two lists, one value, one list, two values. Reading a value where a
        // list was written would read the list's length as a type tag and misparse everything
        // after it.
        userDbInfo = (UserDbInfo) in.readValue(UserDbInfo.class.getClassLoader());
        userGetSubscriptionList = (UserGetSubscriptionList) in.readValue(UserGetSubscriptionList.class.getClassLoader());
        userGetSubscriptionDetail = (UserGetSubscriptionDetail) in.readValue(UserGetSubscriptionDetail.class.getClassLoader());
        // readList fills an existing list, so the targets must not be null
        userClosedInvoiceList = new ArrayList<>();
        // readList appends the stored elements to the list passed in, reading each one with
        // readValue and the Invoice loader.
        in.readList(userClosedInvoiceList, Invoice.class.getClassLoader());
        userOpenInvoiceList = new ArrayList<>();
        in.readList(userOpenInvoiceList, Invoice.class.getClassLoader());
        // Placed after the two invoice lists to mirror writeToParcel; moving it before them would
        // shift every later read.
        userActiveInvoice = (UserActiveInvoice) in.readValue(UserActiveInvoice.class.getClassLoader());
        userUserList = new ArrayList<>();
        in.readList(userUserList, UserUserList.class.getClassLoader());
        userContract = (UserContract) in.readValue(UserContract.class.getClassLoader());
        userDevice = (UserDevice) in.readValue(UserDevice.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(userDbInfo);
        dest.writeValue(userGetSubscriptionList);
        dest.writeValue(userGetSubscriptionDetail);
        // writeList writes the size and then each element with writeValue, so every element must
        // be null or a type Parcel can write.
        dest.writeList(userClosedInvoiceList);
        dest.writeList(userOpenInvoiceList);
        dest.writeValue(userActiveInvoice);
        dest.writeList(userUserList);
        dest.writeValue(userContract);
        dest.writeValue(userDevice);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<WsValueResponse> CREATOR = new Parcelable.Creator<WsValueResponse>() {
        @Override
        public WsValueResponse createFromParcel(Parcel in) {
            return new WsValueResponse(in);
        }

        @Override
        public WsValueResponse[] newArray(int size) {
            return new WsValueResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
