/*
 * Lists help documents as PDF rows, each with a title and a PDF icon; tapping either one opens
 * PdfhelpActivity with the item's URL. onBindViewHolder fills the title through setData and
 * attaches a listener to each of the two views. Both listeners capture the bound item, so they
 * open the same document. Unlike UserdocumentsAdapter, which takes the same item type, this
 * adapter ignores the tip and treats every item's URL as a PDF link.
 */
package tr.com.garnero.tepeguvenlikmobilapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import tr.com.garnero.tepeguvenlikmobilapp.PdfhelpActivity;
import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.models.userdocuments.WsValueResponse;

public class UserdocumentsAdapter2 extends RecyclerView.Adapter<UserdocumentsAdapter2.MyViewHolder> {

    LayoutInflater inflater;
    ArrayList<WsValueResponse> mDataList;
    Context mContext;

    public UserdocumentsAdapter2(Context context, ArrayList<WsValueResponse> myDataList) {
        this.inflater = LayoutInflater.from(context);
        this.mDataList = myDataList;
        this.mContext = context;
    }


    @Override
    public UserdocumentsAdapter2.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_helpuserdocuments2, parent, false);
        UserdocumentsAdapter2.MyViewHolder holder = new UserdocumentsAdapter2.MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(UserdocumentsAdapter2.MyViewHolder holder, int position) {
        final WsValueResponse item = mDataList.get(position);
        holder.setData(item, position);
        // Both listeners are replaced on every bind, so a recycled row opens its current item's
        // document, not the previous item's.
        holder.imgPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPdf(item.getUrl());
            }
        });

        holder.documenttitle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPdf(item.getUrl());
            }
        });

    }

    private void showPdf(String url)
    {
        // The URL travels under the extra key "myurl", so the activity reading it has to use that
        // same key.
        Intent intent = new Intent(mContext, PdfhelpActivity.class);
        intent.putExtra("myurl", url);
        // Starts the activity from the context given to the constructor, with no intent flags
        // added.
        mContext.startActivity(intent);
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {


        TextView documenttitle2;
        ImageView imgPdf;

        public MyViewHolder(View itemView) {
            super(itemView);
            documenttitle2 = itemView.findViewById(R.id.documenttitle2);
            imgPdf = itemView.findViewById(R.id.imgPdf);
        }

        // This method will be use to set data coming from service
        public void setData(WsValueResponse current, int position) {
            documenttitle2.setText(current.getBaslik());
        }

    }


}
