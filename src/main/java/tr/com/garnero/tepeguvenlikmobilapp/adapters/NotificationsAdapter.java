/*
 * Lists notifications in a RecyclerView; each row shows a subject, a formatted creation date and
 * time, a message and an icon loaded from a URL. onCreateViewHolder inflates each row, and
 * onBindViewHolder passes the item at that position to the holder's setData, which fills every
 * view from that one item. The adapter keeps a reference to the list it is given, not a copy, so
 * changes to that list appear once the adapter is notified of them.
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

import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.models.notifications.WsValueResponse;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.MyViewHolder> {

    LayoutInflater inflater;
    ArrayList<WsValueResponse> mDataList;
    Context mContext;

    public NotificationsAdapter(Context context, ArrayList<WsValueResponse> myDataList) {
        this.inflater = LayoutInflater.from(context);
        this.mDataList = myDataList;
        this.mContext = context;
    }


    @Override
    public NotificationsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_notifications, parent, false);
        NotificationsAdapter.MyViewHolder holder = new NotificationsAdapter.MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(NotificationsAdapter.MyViewHolder holder, int position) {
        holder.setData(mDataList.get(position), position);

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView notificationssubject;
        TextView notificationscreatedDate;
        TextView notificationsmessage;
        /**
         * Filled by Picasso from the item's icon URL rather than from a local drawable.
         */
        ImageView notificationimage;


        public MyViewHolder(View itemView) {
            super(itemView);

            notificationssubject=itemView.findViewById(R.id.notificationssubject);
            notificationscreatedDate = itemView.findViewById(R.id.notificationscreatedDate);
            notificationsmessage=itemView.findViewById(R.id.notificationsmessage);
            notificationimage= itemView.findViewById(R.id.notificationimage);

        }

        // This method will be use to set data coming from service
        public void setData(WsValueResponse current, int position) {

            notificationssubject.setText(current.getSubject());
            notificationscreatedDate.setText(HelperFunctions.getFormattedDateTimeString(current.getCreatedDate()));
            notificationsmessage.setText(current.getMessage());
            // Picasso fetches the icon in the background and sets it when it arrives. A new load
            // into the same view replaces any earlier pending one, so a recycled row ends up with
            // its current item's icon.
            Picasso.get()
                    .load(current.getIcon())
                    .into(notificationimage);


        }

    }

}
