/*
 * Holds one campaign-list row with three strings, passed between components as a Parcelable. The
 * strings are written and read in the order id, subject, image. CampaignsAdapter shows the subject
 * and image and sends the id on a tap.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.campaigns;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One campaign row: id is the CampaignID that CampaignDetail takes; image is the image URL.
 */
public class WsValueResponse implements Parcelable {

    /**
     * Kept as a String and passed on unchanged when a row is tapped.
     */
    private String id;
    private String subject;
    private String image;

    public WsValueResponse() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected WsValueResponse(Parcel in) {
        // Each readValue takes the next slot, so the order here must match writeToParcel exactly;
        // swapping two lines would silently swap the strings.
        id = (String) in.readValue(String.class.getClassLoader());
        subject = (String) in.readValue(String.class.getClassLoader());
        image = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(subject);
        dest.writeValue(image);
    }

    /**
     * Must stay public, static and named CREATOR so that Android can find it when unparceling.
     */
    public static final Creator<WsValueResponse> CREATOR = new Creator<WsValueResponse>() {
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
