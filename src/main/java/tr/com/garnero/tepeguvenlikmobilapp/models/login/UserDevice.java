/*
 * Carries two Integers (Brand, Model) and two Strings (DeviceControl, DeviceStatus) through a
 * Parcel. writeToParcel and the Parcel constructor both go Brand, Model, DeviceControl,
 * DeviceStatus, and all four may be null.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.login;

import android.os.Parcel;
import android.os.Parcelable;

public class UserDevice implements Parcelable {

    /**
     * Brand and Model are boxed Integers, so they may be null; any meaning of their numbers is not
     * set here.
     */
    private Integer Brand;
    private Integer Model;
    private String DeviceControl;
    private String DeviceStatus;

    public UserDevice() {
    }

    public Integer getBrand() {
        return Brand;
    }

    public Integer getModel() {
        return Model;
    }

    public void setBrand(Integer brand) {
        Brand = brand;
    }

    public void setModel(Integer model) {
        Model = model;
    }

    public String getDeviceControl() {
        return DeviceControl;
    }

    public void setDeviceControl(String deviceControl) {
        DeviceControl = deviceControl;
    }

    public String getDeviceStatus() {
        return DeviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        DeviceStatus = deviceStatus;
    }

    protected UserDevice(Parcel p) {
        // Reads follow the write order in writeToParcel. The order of getters and setters in the
        // class does not matter, but reading Model and DeviceControl in swapped places would cast
        // a String to Integer and throw.
        Brand = (Integer) p.readValue(Integer.class.getClassLoader());
        Model = (Integer) p.readValue(Integer.class.getClassLoader());
        DeviceControl = (String) p.readValue(String.class.getClassLoader());
        DeviceStatus = (String) p.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(Brand);
        dest.writeValue(Model);
        dest.writeValue(DeviceControl);
        dest.writeValue(DeviceStatus);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<UserDevice> CREATOR = new Parcelable.Creator<UserDevice>() {
        @Override
        public UserDevice createFromParcel(Parcel in) {
            return new UserDevice(in);
        }

        @Override
        public UserDevice[] newArray(int size) {
            // newArray is used by the framework to size arrays of this type when unparcelling
            // them; every slot starts out null.
            return new UserDevice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
