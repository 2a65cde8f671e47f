/*
 * Shows a list of Table rows in a RecyclerView, one item_userlist view per row, and reports taps
 * back to the owner through MyUserlistRecyclerListener. The constructor keeps the caller's list by
 * reference, so getItemCount and onBindViewHolder read whatever that list holds at the time; after
 * changing it the caller must notify the adapter. Each view holder gets the listener when it is
 * created, looks up its four text views once, and is then reused, with onBindViewHolder refilling
 * it from the row at the given position.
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
import tr.com.garnero.tepeguvenlikmobilapp.models.userlist.Table;

public class UserlistAdapter extends RecyclerView.Adapter<UserlistAdapter.MyViewHolder> {
    ArrayList<Table> mDataList;
    LayoutInflater inflater;
    Context mContext;

    private MyUserlistRecyclerListener myUserlistRecyclerListener;
    /**
     * The hosting screen implements this. It receives the tapped row's adapter position, which can
     * index the same list it passed to the constructor.
     */
    public interface MyUserlistRecyclerListener {
        void userListItemClick(int position);
    }

    public UserlistAdapter(Context mContext, ArrayList<Table> tableArrayList, MyUserlistRecyclerListener myUserlistRecyclerListener){
        this.inflater =  LayoutInflater.from(mContext);
        mDataList = tableArrayList;
        this.mContext = mContext;
        this.myUserlistRecyclerListener = myUserlistRecyclerListener;
    }
    @Override
    public UserlistAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_userlist, parent,false);
        UserlistAdapter.MyViewHolder holder = new UserlistAdapter.MyViewHolder(view, myUserlistRecyclerListener);

        return holder;
    }

    @Override
    public void onBindViewHolder(UserlistAdapter.MyViewHolder holder, int position) {
        // Holders are recycled, so every bind must overwrite all four fields; a field left unset
        // would keep an earlier row's text.
        holder.setData( mDataList.get(position),position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView userlistitem_no;
        TextView userlistitem_name;
        TextView userlistitem_phone1;
        TextView userlistitem_parola;

        MyUserlistRecyclerListener myUserlistRecyclerListener;

        public MyViewHolder(View itemView, MyUserlistRecyclerListener myUserlistRecyclerListener) {
            super(itemView);
            this.myUserlistRecyclerListener = myUserlistRecyclerListener;

            // The lookups run once per holder, not on every bind.
            userlistitem_no = itemView.findViewById(R.id.userlistitem_no);
            userlistitem_name = itemView.findViewById(R.id.userlistitem_name);
            userlistitem_phone1 = itemView.findViewById(R.id.userlistitem_phone1);
            userlistitem_parola = itemView.findViewById(R.id.userlistitem_parola);
            itemView.setOnClickListener(this);
        }

        public void setData(Table data, int position) {
            // String.valueOf makes sure no numeric value reaches setText, which would read an int
            // as a string resource id.
            userlistitem_no.setText(String.valueOf(data.getZoneNo()));
            userlistitem_name.setText(data.getZoneAdi());
            userlistitem_phone1.setText(data.getTelefon1());
            userlistitem_parola.setText(data.getParola());
        }

        @Override
        public void onClick(View view) {  //Interface bağlantım
            // getAdapterPosition gives the row's current place after inserts or removals. It can
            // be RecyclerView.NO_POSITION (-1) while a change is still waiting for layout.
            myUserlistRecyclerListener.userListItemClick(this.getAdapterPosition());
        }
    }
}
