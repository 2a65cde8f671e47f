/*
 * Shows a given number of contract cards for the logged-in user, each with the user's subscription
 * number and customer code, a numbered contract label and a view link. Only a count is stored, so
 * rows differ by position alone. Tapping a card's view area asks MainActivity to fetch that
 * contract's PDF details by the row's position. The view's context must be a MainActivity, and
 * HelperFunctions.getUser() must already hold the subscription and customer data when rows bind.
 */
package tr.com.garnero.tepeguvenlikmobilapp.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tr.com.garnero.tepeguvenlikmobilapp.MainActivity;
import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;

public class SubscriptionagreementsAdapter extends RecyclerView.Adapter<SubscriptionagreementsAdapter.MyViewHolder> {
    LayoutInflater inflater;
    /**
     * The number of rows; no list backs this adapter, and every row reads the same user data.
     */
    int contractCount;
    Context mContext;


    public SubscriptionagreementsAdapter(Context context, int Count) {
        this.inflater = LayoutInflater.from(context);
        this.contractCount = Count;
        this.mContext = context;
    }

    @Override
    public SubscriptionagreementsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_subscriptionagreements, parent, false);
        SubscriptionagreementsAdapter.MyViewHolder holder = new SubscriptionagreementsAdapter.MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(SubscriptionagreementsAdapter.MyViewHolder holder, final int position) {
        holder.setData(position);
        holder.viewcontractview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myclickEvent(v, position);

            }
        });


    }

    private void myclickEvent(View v, int position) {
        ((MainActivity) v.getContext()).runContractpdfsdetailService(position);

    }

    @Override
    public int getItemCount() {
        return this.contractCount;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView subscriptionumber;
        TextView customercode;
        TextView description;
        TextView viewcontract;

        CardView viewcontractview;

        public MyViewHolder(View itemView) {
            super(itemView);
            subscriptionumber = itemView.findViewById(R.id.subscriptionumber);
            customercode = itemView.findViewById(R.id.customercode);
            description = itemView.findViewById(R.id.description);
            viewcontract = itemView.findViewById(R.id.viewcontract);

            viewcontractview = itemView.findViewById(R.id.viewcontractview);

        }

        // This method will be use to set data coming from service
        public void setData(int position) {
            // Same value on every row, read through the stored user's subscription list result.
            subscriptionumber.setText(String.valueOf(HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionList().getGetSubscriptionListResult().getSubscription().getSubscriptionNumber()));
            customercode.setText(String.valueOf(HelperFunctions.getUser().getWsValueResponse().getUserDbInfo().getCustomerCode()));
            // Numbers contracts from one: position 0 shows "Sözleşme - 1" and position 2 shows
            // "Sözleşme - 3".
            description.setText("Sözleşme - " + String.valueOf(position + 1));
            viewcontract.setText("Görüntüle");

        }

    }

}
