/*
 * Holds one subscription entry, the value wrapped by GetSubscriptionListResult. Only Name (String)
 * and the two numbers (Integer) have fixed types; address, city, phones and start and end times
 * are typed Object and stored as received. It can be parcelled, and the Parcel constructor reads
 * the nine values back in the order writeToParcel writes them.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.login;

import android.os.Parcel;
import android.os.Parcelable;

public class Subscription implements Parcelable {

    /**
     * Object fields hold whatever value was set, often null or a String, so callers must check the
     * type before casting.
     */
    private Object Address;
    private Object City;
    private Integer CustomerNumber;
    private String Name;
    private Object Phone1;
    private Object Phone2;
    private Object SubscriptionEndTime;
    private Integer SubscriptionNumber;
    private Object SubscriptionStartTime;

    /**
     * The Object fields are read without casts, so only Name and the two Integer fields can fail
     * here. If the order drifted so that a String reached CustomerNumber, the Integer cast would
     * throw ClassCastException; a swap among the Object fields would pass silently, e.g. Phone1
     * holding Phone2's value.
     */
    protected Subscription(Parcel in) {
        // Object's class loader is passed for the untyped fields; readValue still decodes each one
        // from the type tag that writeValue stored.
        Address = in.readValue(Object.class.getClassLoader());
        City = in.readValue(Object.class.getClassLoader());
        CustomerNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        Name = (String) in.readValue(String.class.getClassLoader());
        Phone1 = in.readValue(Object.class.getClassLoader());
        Phone2 = in.readValue(Object.class.getClassLoader());
        SubscriptionEndTime = in.readValue(Object.class.getClassLoader());
        // A null SubscriptionNumber is written with a null tag and read back as null, not 0.
        SubscriptionNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        SubscriptionStartTime = in.readValue(Object.class.getClassLoader());
    }

    public Subscription() {
    }

    public Object getAddress() {
        return Address;
    }

    public void setAddress(Object address) {
        Address = address;
    }

    public Object getCity() {
        return City;
    }

    public void setCity(Object city) {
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

    public Object getPhone1() {
        return Phone1;
    }

    public void setPhone1(Object phone1) {
        Phone1 = phone1;
    }

    public Object getPhone2() {
        return Phone2;
    }

    public void setPhone2(Object phone2) {
        Phone2 = phone2;
    }

    public Object getSubscriptionEndTime() {
        return SubscriptionEndTime;
    }

    public void setSubscriptionEndTime(Object subscriptionEndTime) {
        SubscriptionEndTime = subscriptionEndTime;
    }

    public Integer getSubscriptionNumber() {
        return SubscriptionNumber;
    }

    public void setSubscriptionNumber(Integer subscriptionNumber) {
        SubscriptionNumber = subscriptionNumber;
    }

    public Object getSubscriptionStartTime() {
        return SubscriptionStartTime;
    }

    public void setSubscriptionStartTime(Object subscriptionStartTime) {
        SubscriptionStartTime = subscriptionStartTime;
    }

    public static final Creator<Subscription> CREATOR = new Creator<Subscription>() {
        @Override
        public Subscription createFromParcel(Parcel in) {
            return new Subscription(in);
        }

        @Override
        public Subscription[] newArray(int size) {
            return new Subscription[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order defines the parcel layout, which is also the nested part that
     * GetSubscriptionListResult writes after the class name.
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
