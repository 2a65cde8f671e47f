/*
 * Wraps a list of signal Table rows so it can be parcelled as one unit inside Allsignalsnew.
 * writeToParcel writes the list with writeList, and the Parcel constructor reads it into a new
 * list, using Table's class loader to rebuild each row.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.allsignalsnew;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WsValueResponse implements Parcelable {

    /**
     * The field shares its name with the Table type, and it stays null until it is set or filled
     * from a parcel.
     */
    private List<Table> Table = null;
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

    public WsValueResponse() {
    }

    protected WsValueResponse(Parcel in) {
        // readList fills an existing list, so it must not be null
        this.Table = new ArrayList<>();
        // Table's class loader lets readList find the Table CREATOR and rebuild each element.
        in.readList(this.Table, Table.class.getClassLoader());
    }

    public List<Table> getTable() {
        return Table;
    }

    public void setTable(List<Table> table) {
        this.Table = table;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay the only value written, because the Parcel constructor reads nothing but this
        // list.
        dest.writeList(this.Table);
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
