/*
 * Carries one campaign's subject, image, text and form number and round-trips them through a
 * Parcel. writeToParcel and the protected constructor must list the fields in the same order,
 * because a Parcel stores values by position, not by name.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.campaigndetails;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One campaign's details; form 1 shows the reference card.
 */
public class WsValueResponse implements Parcelable {

    private String subject;
    private String image;
    private String text;
    /**
     * Primitive, so it is 0 until set, unlike the three strings, which start as null.
     */
    private int form;

    public WsValueResponse() {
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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getForm() {
        return form;
    }

    public void setForm(int form) {
        this.form = form;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected WsValueResponse(Parcel in) {
        subject = (String) in.readValue(String.class.getClassLoader());
        image = (String) in.readValue(String.class.getClassLoader());
        text = (String) in.readValue(String.class.getClassLoader());
        // writeValue boxed the int as an Integer, so it is read back as an Integer and unboxed
        // into form.
        form = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means adding a writeValue here and a readValue at the same position in
        // the Parcel constructor.
        dest.writeValue(subject);
        dest.writeValue(image);
        dest.writeValue(text);
        dest.writeValue(form);
    }

    /**
     * Looked up by this exact name when the object is read from a Parcel; createFromParcel simply
     * calls the protected constructor.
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
