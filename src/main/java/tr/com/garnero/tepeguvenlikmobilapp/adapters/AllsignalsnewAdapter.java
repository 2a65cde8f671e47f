/*
 * Builds one RecyclerView row per Table entry. onCreateViewHolder inflates item_allsignalsnew and
 * MyViewHolder looks up its three text views once, then every onBindViewHolder passes the entry at
 * that position to setData. The row count is the size of the list handed to the constructor.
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
import tr.com.garnero.tepeguvenlikmobilapp.models.allsignalsnew.Table;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;

/**
 * Shows the alarm signals of the report in the order given: signal type, its description and the
 * formatted signal date.
 */
public class AllsignalsnewAdapter extends RecyclerView.Adapter<AllsignalsnewAdapter.MyViewHolder> {

    LayoutInflater inflater;
    /**
     * The list is stored as passed, not copied, so the caller keeps it; after changing it the
     * caller must call one of the adapter's notify methods before RecyclerView redraws.
     */
    ArrayList<Table> mDataList;
    Context mContext;

    public AllsignalsnewAdapter(Context context, ArrayList<Table> myDataList) {
        this.inflater = LayoutInflater.from(context);
        this.mDataList = myDataList;
        this.mContext = context;
    }


    @Override
    public AllsignalsnewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's own layout parameters are applied.
        View view = inflater.inflate(R.layout.item_allsignalsnew, parent, false);
        AllsignalsnewAdapter.MyViewHolder holder = new AllsignalsnewAdapter.MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(AllsignalsnewAdapter.MyViewHolder holder, int position) {
        holder.setData(mDataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows; a null list would throw here, so the constructor needs a
        // non-null list.
        return mDataList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView allsignalsnewsinyalturu;
        TextView allsignalsnewsinyalaciklama;
        TextView allsignalsnewsinyaltarihi;

        public MyViewHolder(View itemView) {
            super(itemView);

            // Looked up once per created holder; recycled holders reuse these references on every
            // later bind.
            allsignalsnewsinyalturu = itemView.findViewById(R.id.allsignalsnewsinyalturu);
            allsignalsnewsinyalaciklama = itemView.findViewById(R.id.allsignalsnewsinyalaciklama);
            allsignalsnewsinyaltarihi = itemView.findViewById(R.id.allsignalsnewsinyaltarihi);
        }

        // This method will be use to set data coming from service
        public void setData(Table current, int position) {
            allsignalsnewsinyalturu.setText(current.getSinyalTuru());
            allsignalsnewsinyalaciklama.setText(current.getSinyalAciklama());
            // Only the formatted text reaches the view; the raw date string from the service is
            // never shown as is.
            allsignalsnewsinyaltarihi.setText(HelperFunctions.getFormattedDateTimeString(current.getSinyalTarihi()));
        }
    }

}
