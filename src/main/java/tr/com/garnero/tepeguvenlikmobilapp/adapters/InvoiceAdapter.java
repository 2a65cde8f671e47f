/*
 * Shows invoices in a RecyclerView, one row per invoice, with its number, formatted invoice and
 * last payment dates, and an amount in lira. The constructor reorders the given list once.
 * onCreateViewHolder inflates a row, and its holder looks up the four text views; onBindViewHolder
 * then passes the item at each position to the holder's setData. The isOpenInvoiceList flag is
 * fixed at construction and picks which amount every row shows.
 */
package tr.com.garnero.tepeguvenlikmobilapp.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.models.login.Invoice;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.MyViewHolder> {

    LayoutInflater inflater;
    ArrayList<Invoice> mDataList;
    Context mContext;
    /**
     * True shows each invoice's remaining amount, false its full amount.
     */
    boolean isOpenInvoiceList;

    public InvoiceAdapter(Context context, ArrayList<Invoice> myDataList, boolean isOpenInvoiceList) {
        // Newest invoices first
        Collections.sort(myDataList, new Comparator<Invoice>() {
            @Override
            public int compare(Invoice lhs, Invoice rhs) {
                return -1 * lhs.getInvoiceDate().compareToIgnoreCase(rhs.getInvoiceDate());
            }
        });

        this.inflater = LayoutInflater.from(context);
        this.mDataList = myDataList;
        this.mContext = context;
        this.isOpenInvoiceList = isOpenInvoiceList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_invoice, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.setData(mDataList.get(position), position);


    }


    @Override
    public int getItemCount() {
        // Counts the list sorted in the constructor, so positions follow that order.
        return mDataList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView No;
        TextView InvoiceDate;
        TextView LastPaymentDate;
        TextView Amount;


        public MyViewHolder(View itemView) {
            super(itemView);

            No = itemView.findViewById(R.id.invoiceitem_no);
            InvoiceDate = itemView.findViewById(R.id.invoiceitem_invoicedate);
            LastPaymentDate = itemView.findViewById(R.id.invoiceitem_lastpaymentdate);
            Amount = itemView.findViewById(R.id.invoiceitem_amount);

        }

        // This method will be use to set data coming from service
        public void setData(Invoice current, int position) {
            InvoiceDate.setText(HelperFunctions.getFormattedDateString(current.getInvoiceDate()));
            LastPaymentDate.setText(HelperFunctions.getFormattedDateString(current.getLastPaymentDate()));
            No.setText(current.getInvoiceNo());
            // Double.valueOf parses the chosen amount string and %.2f rounds it to two decimals in
            // the default locale. For example, "1234.5" becomes "1234.50 ₺", or "1234,50 ₺" where
            // the locale uses a comma. A non-numeric string throws NumberFormatException.
            String strAmount = String.format("%.2f", Double.valueOf(isOpenInvoiceList ? current.getRemainingAmount() : current.getAmount())) + " ₺";
            Amount.setText(strAmount);

        }

    }


}
