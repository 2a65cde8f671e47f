/*
 * Holds the detail of one subscription as nine values: customer and subscription numbers as
 * Integers, and name, address, city, two phone numbers and start and end times as Strings. It can
 * be passed as a Parcelable, and the Parcel constructor reads the nine values back in the fixed
 * order that writeToParcel writes them.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.login;

import android.os.Parcel;
import android.os.Parcelable;

public class GetSubscriptionDetailResult implements Parcelable {

    /**
     * The times and phone numbers are plain strings; nothing in this class parses or validates
     * them.
     */
    private String Address;
    private String City;
    private Integer CustomerNumber;
    private String Name;
    private String Phone1;
    private String Phone2;
    private String SubscriptionEndTime;
    private Integer SubscriptionNumber;
    private String SubscriptionStartTime;

    /**
     * The read order (Address, City, CustomerNumber, Name, Phone1, Phone2, SubscriptionEndTime,
     * SubscriptionNumber, SubscriptionStartTime) must match writeToParcel exactly. If the two
     * numbers were read out of step with the strings, the Integer cast on the third value would
     * meet a String and throw ClassCastException, while two swapped strings such as Phone1 and
     * Phone2 would only exchange contents.
     */
    protected GetSubscriptionDetailResult(Parcel in) {
        Address = (String) in.readValue(String.class.getClassLoader());
        City = (String) in.readValue(String.class.getClassLoader());
        // Both number fields are nullable Integers; a null one is written with a null tag and read
        // back as null, not 0.
        CustomerNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        Name = (String) in.readValue(String.class.getClassLoader());
        Phone1 = (String) in.readValue(String.class.getClassLoader());
        Phone2 = (String) in.readValue(String.class.getClassLoader());
        SubscriptionEndTime = (String) in.readValue(String.class.getClassLoader());
        SubscriptionNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        SubscriptionStartTime = (String) in.readValue(String.class.getClassLoader());
    }

    public GetSubscriptionDetailResult() {
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public Integer getCustomerNumber() {
        return CustomerNumber;
    }

    public void setCustomerNumber(Integer customerNumber) {
        CustomerNumber = customerNumber;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPhone1() {
        return Phone1;
    }

    public void setPhone1(String phone1) {
        Phone1 = phone1;
    }

    public String getPhone2() {
        return Phone2;
    }

    public void setPhone2(String phone2) {
        Phone2 = phone2;
    }

    public String getSubscriptionEndTime() {
        return SubscriptionEndTime;
    }

    public void setSubscriptionEndTime(String subscriptionEndTime) {
        SubscriptionEndTime = subscriptionEndTime;
    }

    public Integer getSubscriptionNumber() {
        return SubscriptionNumber;
    }

    public void setSubscriptionNumber(Integer subscriptionNumber) {
        SubscriptionNumber = subscriptionNumber;
    }

    public String getSubscriptionStartTime() {
        return SubscriptionStartTime;
    }

    public void setSubscriptionStartTime(String subscriptionStartTime) {
        SubscriptionStartTime = subscriptionStartTime;
    }

    public static final Creator<GetSubscriptionDetailResult> CREATOR = new Creator<GetSubscriptionDetailResult>() {
        @Override
        public GetSubscriptionDetailResult createFromParcel(Parcel in) {
            return new GetSubscriptionDetailResult(in);
        }

        @Override
        public GetSubscriptionDetailResult[] newArray(int size) {
            return new GetSubscriptionDetailResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Changing this order changes the parcel layout and requires the same change in the protected
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(Address);
        dest.writeValue(City);
        dest.writeValue(CustomerNumber);
        dest.writeValue(Name);
        dest.writeValue(Phone1);
        dest.writeValue(Phone2);
        dest.writeValue(SubscriptionEndTime);
        dest.writeValue(SubscriptionNumber);
        dest.writeValue(SubscriptionStartTime);
    }
}
