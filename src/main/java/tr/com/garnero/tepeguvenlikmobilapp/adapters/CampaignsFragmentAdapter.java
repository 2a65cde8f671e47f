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
 * Campaign rows of the campaigns screen. Each row shows the campaign image and subject; a tap asks
 * MainActivity for the campaign's details, so the context must be MainActivity.
 */
public class CampaignsFragmentAdapter extends RecyclerView.Adapter<CampaignsFragmentAdapter.MyViewHolder> {

    LayoutInflater inflater;
    ArrayList<WsValueResponse> mDataList;
    Context mContext;

    public CampaignsFragmentAdapter(Context context, ArrayList<WsValueResponse> myDataList) {
        this.inflater = LayoutInflater.from(context);
        this.mDataList = myDataList;
        this.mContext = context;
    }


    @Override
    public CampaignsFragmentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_campaignsfragment, parent, false);
        CampaignsFragmentAdapter.MyViewHolder holder = new CampaignsFragmentAdapter.MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(CampaignsFragmentAdapter.MyViewHolder holder, int position) {
        holder.setData(mDataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView campaignsfragmentimage;
        TextView campaignsfragmentsubject;

        public MyViewHolder(View itemView) {
            super(itemView);

            campaignsfragmentimage = (ImageView) itemView.findViewById(R.id.campaignsfragmentimage);
            campaignsfragmentsubject = (TextView) itemView.findViewById(R.id.campaignsfragmentsubject);
            itemView.setOnClickListener(this);
        }

        // This method will be use to set data coming from service
        public void setData(WsValueResponse current, int position) {
            campaignsfragmentsubject.setText(current.getSubject());
            Picasso.get()
                    .load(current.getImage())
                    .into(campaignsfragmentimage);
        }

        @Override
        public void onClick(View v) {
            ((MainActivity) mContext).runCampaigndetailsService(mDataList.get(getAdapterPosition()).getId());
        }
    }

}
