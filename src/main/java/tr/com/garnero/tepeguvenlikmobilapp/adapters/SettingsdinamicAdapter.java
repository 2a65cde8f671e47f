/*
 * Shows notification settings, each a title with an on/off switch, and sends the settings to the
 * server whenever a switch is tapped. Binding a row sets its switch from the item's status and
 * records that status in the values map under the item's notification id. A tap updates both the
 * map and the item; setSettings then turns the whole map into one JSON-like string and passes it
 * to MainActivity.runSettingsnotificationService. The context given to the constructor must
 * therefore be a MainActivity.
 */
package tr.com.garnero.tepeguvenlikmobilapp.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import tr.com.garnero.tepeguvenlikmobilapp.MainActivity;
import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.models.settingsdinamic.WsValueResponse;

public class SettingsdinamicAdapter extends RecyclerView.Adapter<SettingsdinamicAdapter.MyViewHolder> {
    LayoutInflater inflater;
    ArrayList<WsValueResponse> mDataList;
    Context mContext;
    /**
     * Maps notification id to status "1" or "0". An id that is bound or tapped again overwrites
     * its entry, so each id appears once in the payload.
     */
    HashMap<String, String> values;

    public SettingsdinamicAdapter(Context context, ArrayList<WsValueResponse> myDataList) {
        this.inflater = LayoutInflater.from(context);
        this.mDataList = myDataList;
        this.mContext = context;
        values = new HashMap<>();
    }

    @Override
    public SettingsdinamicAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_settingsdinamic,parent,false);
        SettingsdinamicAdapter.MyViewHolder holder = new SettingsdinamicAdapter.MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(SettingsdinamicAdapter.MyViewHolder holder, int position) {
        final WsValueResponse item = mDataList.get(position);
        holder.setData(item, position);
        // A click listener rather than a checked-change listener, so the setChecked call in
        // setData during binding sends nothing; only user taps do.
        holder.switchsettingsdinamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the switch has already toggled, so isChecked is the new
                // state.
                boolean isChecked = ((SwitchCompat) v).isChecked();
                values.put(item.getNotification_id(), isChecked ? "1" : "0");
                item.setStatus(isChecked ? "1" : "0");
                setSettings(item.getNotification_id());
            }
        });
    }

    // Sends all switch states as [{"id":status,...}]
    private void setSettings(String notificationId)
    {
        // The map always holds at least the tapped entry, so the loop always leaves a trailing
        // comma for the substring to remove. For example, {"5":"1","7":"0"} gives [{"5":1,"7":0}],
        // with unquoted values, in HashMap iteration order, which is not defined.
        String str =  "[{";
        Set< Map.Entry< String,String> > st = values.entrySet();
        for (Map.Entry< String,String> me : st)
        {
            str+= "\"" + me.getKey()+ "\":" + me.getValue() + ",";
        }
        str = str.substring(0, str.length() - 1) + "}]";
        ((MainActivity) mContext).runSettingsnotificationService(str);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public View mycontainer;
        SwitchCompat switchsettingsdinamic;
        TextView textviewsettingsdinamic;

        public MyViewHolder(View itemView) {
            super(itemView);
            mycontainer = itemView;
            switchsettingsdinamic = itemView.findViewById(R.id.switchsettingsdinamic);
            textviewsettingsdinamic = itemView.findViewById(R.id.textviewsettingsdinamic);
        }

        // This method will be use to set data coming from service
        public void setData(WsValueResponse current, int position) {
            textviewsettingsdinamic.setText(current.getBaslik());
            // Integer.parseInt throws on a status that is not a whole number; any number other
            // than 1 leaves the switch off.
            switchsettingsdinamic.setChecked(Integer.parseInt(current.getStatus()) == 1);
            // Seeds the map from the item (which a tap updates), so the payload holds only rows
            // that have been bound.
            values.put(current.getNotification_id(), current.getStatus());
        }
    }


}
