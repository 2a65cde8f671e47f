/*
 * Lists customer numbers as text rows; tapping a row logs in with that number through
 * MainActivity.runLoginByCustomerNo. setData writes each Integer as decimal text. The click
 * handler reads the number back from that same text view rather than from the list, so the number
 * shown is the number used.
 */
package tr.com.garnero.tepeguvenlikmobilapp.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import tr.com.garnero.tepeguvenlikmobilapp.MainActivity;
import tr.com.garnero.tepeguvenlikmobilapp.R;

public class UsercustomernumberlistAdapter extends RecyclerView.Adapter<UsercustomernumberlistAdapter.MyViewHolder> {

    LayoutInflater inflater;
    ArrayList<Integer> mDataList;
    Context mContext;

    public UsercustomernumberlistAdapter(Context context, ArrayList<Integer> myDataList) {
        this.inflater = LayoutInflater.from(context);
        this.mDataList = myDataList;
        this.mContext = context;
    }



    @Override
    public UsercustomernumberlistAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_usercustomernumberlist, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UsercustomernumberlistAdapter.MyViewHolder holder, final int position) {
        holder.setData(mDataList.get(position), position);
        // Set again on each bind, replacing the listener left from the item this recycled row
        // showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // parseInt of the shown text gives back the bound Integer; for example, 10452
                // shown as "10452" parses to 10452. A null list entry would show "null" and throw
                // NumberFormatException here.
                myclickEvent(v,Integer.parseInt(holder.Submenulistitem.getText().toString()));

            }
        });

    }

    /**
     * The context must be a MainActivity.
     */
    private void myclickEvent(View v,int customerNo) {
        ((MainActivity) v.getContext()).runLoginByCustomerNo(customerNo);

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView Submenulistitem;

        public MyViewHolder(View itemView) {
            super(itemView);

            Submenulistitem=itemView.findViewById(R.id.Submenulistitem);

        }

        // This method will be use to set data coming from service
        public void setData(Integer current, int position) {
            Submenulistitem.setText(String.valueOf(current));
        }

    }

}
