/*
 * Binds campaign rows to a RecyclerView and turns a tap into a campaign-details request. The
 * package-private constructor takes the row layout, so the same holder code serves item_campaigns
 * through the public constructor and item_campaignsfragment through CampaignsFragmentAdapter.
 * Binding sets the subject text and lets Picasso fetch the image URL into the row. The click
 * handler reads the campaign id from mDataList and passes it to
 * MainActivity.runCampaigndetailsService.
 */
package tr.com.garnero.tepeguvenlikmobilapp.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import tr.com.garnero.tepeguvenlikmobilapp.MainActivity;
import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.models.campaigns.WsValueResponse;

/**
 * Campaign rows of the home screen (and, in another row layout, of the campaigns screen). Each row
 * shows the campaign image and subject; a tap asks MainActivity for the campaign's details, so the
 * context must be MainActivity.
 */
public class CampaignsAdapter extends RecyclerView.Adapter<CampaignsAdapter.MyViewHolder> {

    LayoutInflater inflater;
    ArrayList<WsValueResponse> mDataList;
    Context mContext;
    /**
     * Layout resource inflated for every row; fixed at construction.
     */
    int rowLayout;

    public CampaignsAdapter(Context context, ArrayList<WsValueResponse> myDataList) {
        this(context, myDataList, R.layout.item_campaigns);
    }

    /**
     * Package-private, so only classes in this package can choose the row layout;
     * CampaignsFragmentAdapter does so.
     */
    CampaignsAdapter(Context context, ArrayList<WsValueResponse> myDataList, int rowLayout) {
        this.inflater = LayoutInflater.from(context);
        this.mDataList = myDataList;
        this.mContext = context;
        this.rowLayout = rowLayout;
    }


    @Override
    public CampaignsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Whichever layout is used must contain views with the ids campaignsimage and
        // campaignssubject, because the holder looks both up in every row.
        View view = inflater.inflate(rowLayout, parent, false);
        CampaignsAdapter.MyViewHolder holder = new CampaignsAdapter.MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(CampaignsAdapter.MyViewHolder holder, int position) {
        holder.setData(mDataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView campaignsimage;
        TextView campaignssubject;

        public MyViewHolder(View itemView) {
            super(itemView);

            campaignsimage = itemView.findViewById(R.id.campaignsimage);
            campaignssubject = itemView.findViewById(R.id.campaignssubject);
            // The holder itself is the listener, so one listener is set per created row, not on
            // every bind.
            itemView.setOnClickListener(this);
        }

        // This method will be use to set data coming from service
        public void setData(WsValueResponse current, int position) {
            campaignssubject.setText(current.getSubject());
            // Picasso loads asynchronously; a new request on a recycled ImageView replaces the
            // earlier one for that view, so a scrolled row does not keep another campaign's image.
            Picasso.get()
                    .load(current.getImage())
                    .into(campaignsimage);
        }

        @Override
        public void onClick(View v) {
            ((MainActivity) mContext).runCampaigndetailsService(mDataList.get(getAdapterPosition()).getId());
        }
    }

}
