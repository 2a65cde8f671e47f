/*
 * Groups a list of Table rows and parcels it as one list, so a Userlist can carry several such
 * groups. writeToParcel writes each Table with writeList, and the protected constructor reads them
 * back in order through Table's CREATOR.
 */
package tr.com.garnero.tepeguvenlikmobilapp.models.userlist;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WsValueResponse implements Parcelable{


    private List<Table> Table = null;


    public WsValueResponse() {
        //constructor
    }

    protected WsValueResponse(Parcel in) {
        // readList adds into the given list, so it must exist
        Table = new ArrayList<>();
        // Table.class here names the Table type, not the field of the same name, so its class
        // loader finds Table's CREATOR.
        in.readList(Table, Table.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(Table);
    }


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

    /**
     * 
     * @return
     *     The Table
     */
    public List<Table> getTable() {
        return Table;
    }

    /**
     * 
     * @param Table
     *     The Table
     */
    public void setTable(List<Table> Table) {
        this.Table = Table;
    }

}
