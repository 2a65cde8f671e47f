/*
 * Carries seven profile values through a Parcel: four Strings (CustomerCode, CitizenID,
 * LastLogonTime, Email) and three Integers (CampaignEmail, CampaignSMS, Notification).
 * writeToParcel writes them in declaration order and the Parcel constructor must read them back in
 * exactly that order. CREATOR rebuilds instances, and every field may be null.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.login;

import android.os.Parcel;
import android.os.Parcelable;

public class UserDbInfo implements Parcelable {

    private String CustomerCode;
    private String CitizenID;
    private String LastLogonTime;
    private String Email;
    /**
     * The three Integer fields are boxed, so each can be null as well as hold a number, and null
     * survives a Parcel round trip.
     */
    private Integer CampaignEmail;
    private Integer CampaignSMS;
    private Integer Notification;

    public UserDbInfo() {
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }

    public String getCitizenID() {
        return CitizenID;
    }

    public void setCitizenID(String citizenId) {
        CitizenID = citizenId;
    }

    public String getLastLogonTime() {
        return LastLogonTime;
    }

    public void setLastLogonTime(String lastLogonTime) {
        LastLogonTime = lastLogonTime;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public Integer getCampaignEmail() {
        return CampaignEmail;
    }

    public void setCampaignEmail(Integer campaignEmail) {
        CampaignEmail = campaignEmail;
    }

    public Integer getCampaignSMS() {
        return CampaignSMS;
    }

    public void setCampaignSMS(Integer campaignSms) {
        CampaignSMS = campaignSms;
    }

    public Integer getNotification() {
        return Notification;
    }

    public void setNotification(Integer notification) {
        Notification = notification;
    }


    protected UserDbInfo(Parcel in) {
        // This order must match writeToParcel value for value. For example, if CampaignEmail were
        // read fourth, the value read there would be Email's String, and the cast to Integer would
        // throw ClassCastException.
        CustomerCode = (String) in.readValue(String.class.getClassLoader());
        CitizenID = (String) in.readValue(String.class.getClassLoader());
        LastLogonTime = (String) in.readValue(String.class.getClassLoader());
        Email = (String) in.readValue(String.class.getClassLoader());
        CampaignEmail = (Integer) in.readValue(Integer.class.getClassLoader());
        CampaignSMS = (Integer) in.readValue(Integer.class.getClassLoader());
        Notification = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeValue call writes a type tag and then the value, so the Parcel holds seven
        // tagged entries in order.
        dest.writeValue(CustomerCode);
        dest.writeValue(CitizenID);
        dest.writeValue(LastLogonTime);
        dest.writeValue(Email);
        dest.writeValue(CampaignEmail);
        dest.writeValue(CampaignSMS);
        dest.writeValue(Notification);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<UserDbInfo> CREATOR = new Parcelable.Creator<UserDbInfo>() {
        @Override
        public UserDbInfo createFromParcel(Parcel in) {
            return new UserDbInfo(in);
        }

        @Override
        public UserDbInfo[] newArray(int size) {
            return new UserDbInfo[size];
        }
    };

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
