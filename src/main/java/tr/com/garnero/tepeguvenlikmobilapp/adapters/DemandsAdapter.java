/*
 * Feeds a list of demands into a RecyclerView. Each created row inflates item_demands and keeps
 * its three text views in MyViewHolder, and each bind copies the subject, message and created date
 * of the demand at that position into them. The date goes through
 * HelperFunctions.getFormattedDateTimeString before it is displayed, and the row count follows the
 * list size.
 */
package tr.com.garnero.tepeguvenlikmobilapp.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.models.demands.WsValueResponse;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;

/**
 * Shows the customer's demands in the order given, each with subject, message and formatted
 * creation date.
 */
public class DemandsAdapter extends RecyclerView.Adapter<DemandsAdapter.MyViewHolder> {

    LayoutInflater inflater;
    /**
     * Stored as passed; the caller keeps ownership and must notify the adapter after changing the
     * list.
     */
    ArrayList<WsValueResponse> mDataList;
    Context mContext;

    public DemandsAdapter(Context context, ArrayList<WsValueResponse> myDataList) {
        this.inflater = LayoutInflater.from(context);
        this.mDataList = myDataList;
        this.mContext = context;
    }


    @Override
    public DemandsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row; parent only supplies layout
        // parameters.
        View view = inflater.inflate(R.layout.item_demands, parent, false);
        DemandsAdapter.MyViewHolder holder = new DemandsAdapter.MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(DemandsAdapter.MyViewHolder holder, int position) {
        holder.setData(mDataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Zero when the list is empty; the list itself must not be null.
        return mDataList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView demandssubject;
        TextView demandsmessage;
        TextView demandscreatedDate;

        public MyViewHolder(View itemView) {
            super(itemView);

            // findViewById returns null when the layout lacks an id, and setData would then throw,
            // so these ids must stay in item_demands.
            demandssubject = itemView.findViewById(R.id.demandssubject);
            demandsmessage = itemView.findViewById(R.id.demandsmessage);
            demandscreatedDate = itemView.findViewById(R.id.demandscreatedDate);
        }

        // This method will be use to set data coming from service
        public void setData(WsValueResponse current, int position) {
            demandssubject.setText(current.getSubject());
            demandsmessage.setText(current.getMessage());
            // A date without a time of day is shown as a date only.
            demandscreatedDate.setText(HelperFunctions.getFormattedDateTimeString(current.getCreatedDate()));
        }
    }

}
