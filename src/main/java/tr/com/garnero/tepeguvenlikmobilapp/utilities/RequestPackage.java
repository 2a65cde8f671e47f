/*
 * Holds one web-service request: an endpoint, an HTTP method name that defaults to GET, and a
 * string map of form params. getEncodedParams flattens the map into a URL-encoded query string.
 * For Parcelable, writeToParcel writes the endpoint, the method, the param count and then each key
 * and value in map iteration order. The Parcel constructor reads them back in exactly that order,
 * so the two methods must change together. CREATOR rebuilds instances through that constructor.
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * One request to the web service (endpoint, method, form params); Parcelable so it travels as an
 * intent extra to the services.
 */
public class RequestPackage implements Parcelable {

    private String endPoint;
    private String method = "GET";
    /**
     * A HashMap, so the order of pairs in the encoded string and in the parcel follows its
     * iteration order, not the order in which params were put.
     */
    private Map<String, String> params = new HashMap<>();

    public RequestPackage() {
    }

    public String getEndpoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * Returns the live map rather than a copy; callers add params by putting into it, since there
     * is no setter.
     */
    public Map<String, String> getParams() {
        return params;
    }

    /**
     * The params as URL-encoded key=value pairs joined by '&'; "" when there are none.
     */
    public String getEncodedParams() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value still yields its key with an empty value, so {a=null} encodes as "a=".
            String value = entry.getValue() == null ? "" : entry.getValue();
            try {
                // The separator goes before every pair but the first. For example {a=1, b="x y"}
                // gives "a=1&b=x+y", since URLEncoder writes a space as '+'.
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append("=")
                        .append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // Needed only because encode declares a checked exception; UTF-8 is a charset
                // every Java platform must support.
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    protected RequestPackage(Parcel in) {
        endPoint = in.readString();
        method = in.readString();
        // The count written before the entries tells how many key/value pairs follow; zero leaves
        // params empty.
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            // Key first, then value, mirroring writeToParcel.
            params.put(key, in.readString());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(endPoint);
        dest.writeString(method);
        dest.writeInt(params.size());
        for (Map.Entry<String, String> entry : params.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are flattened.
        return 0;
    }

    public static final Creator<RequestPackage> CREATOR = new Creator<RequestPackage>() {
        @Override
        public RequestPackage createFromParcel(Parcel in) {
            return new RequestPackage(in);
        }

        @Override
        public RequestPackage[] newArray(int size) {
            return new RequestPackage[size];
        }
    };
}
