/*
 * Shows the user's open and closed invoices in two RecyclerViews, reading both lists from the user
 * response cached in HelperFunctions. Tapping the hemenodeview card opens a web address in an
 * external viewer. onCreateView always hides telekomabonetextlayout, then shows either the unpaid
 * list layout or its empty-state text depending on whether the open list has entries. An
 * InvoiceAdapter is attached to each list only when that list is non-null and non-empty, with true
 * passed for open invoices and false for closed ones. The fragment itself is the click listener,
 * and onClick routes by view id.
 */
package tr.com.garnero.tepeguvenlikmobilapp.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.adapters.InvoiceAdapter;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;

public class InvoicesFragment extends Fragment implements View.OnClickListener {

    private CardView cardView;
    private RecyclerView recyclerviewopeninvoicelist,recyclerviewclosedinvoicelist;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set Toolbar title
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Fatura Sorgulama");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoices, container, false);

        // Hidden on every path, whatever the invoice data contains.
        view.findViewById(R.id.telekomabonetextlayout).setVisibility(View.GONE);
        // A null list and an empty list are treated the same. Exactly one of odenmemislayout and
        // odenmemisyoktextlayout stays visible: the list layout when there are open invoices,
        // otherwise the empty-state text.
        if (HelperFunctions.getUser().getWsValueResponse().getUserOpenInvoiceList()==null || HelperFunctions.getUser().getWsValueResponse().getUserOpenInvoiceList().size()==0){
            view.findViewById(R.id.odenmemislayout).setVisibility(View.GONE);
        }else {
            view.findViewById(R.id.odenmemisyoktextlayout).setVisibility(View.GONE);
        }

        cardView = view.findViewById(R.id.hemenodeview);
        cardView.setOnClickListener(this);

        recyclerviewopeninvoicelist = view.findViewById(R.id.recyclerviewopeninvoicelist);
        recyclerviewclosedinvoicelist = view.findViewById(R.id.recyclerviewclosedinvoicelist);

        // These start empty and are replaced by copies only when the matching source list has
        // entries. They are raw ArrayList types, so element types are not checked here.
        ArrayList wsValueResponsesOpenList = new ArrayList();
        ArrayList wsValueResponsesClosedList = new ArrayList();



        // Same test as the visibility check above, so the open list gets an adapter exactly when
        // odenmemislayout is visible.
        if (HelperFunctions.getUser().getWsValueResponse().getUserOpenInvoiceList()!=null && HelperFunctions.getUser().getWsValueResponse().getUserOpenInvoiceList().size()>0){
            List userOpenInvoiceList = HelperFunctions.getUser().getWsValueResponse().getUserOpenInvoiceList();
            wsValueResponsesOpenList = new ArrayList(userOpenInvoiceList);
            InvoiceAdapter adapter = new InvoiceAdapter(getActivity(), wsValueResponsesOpenList,true);
            recyclerviewopeninvoicelist.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerviewopeninvoicelist.setLayoutManager(layoutManager);
        }


        // The closed list has no empty-state layout of its own. When this list is null or empty,
        // its RecyclerView is left without an adapter or a layout manager.
        if (HelperFunctions.getUser().getWsValueResponse().getUserClosedInvoiceList()!=null && HelperFunctions.getUser().getWsValueResponse().getUserClosedInvoiceList().size()>0){
            List userClosedInvoiceList = HelperFunctions.getUser().getWsValueResponse().getUserClosedInvoiceList();
            wsValueResponsesClosedList = new ArrayList(userClosedInvoiceList);
            InvoiceAdapter adapter = new InvoiceAdapter(getActivity(), wsValueResponsesClosedList,false);
            recyclerviewclosedinvoicelist.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerviewclosedinvoicelist.setLayoutManager(layoutManager);
        }

        return view;
    }

    @Override
    public void onClick(View view) {
        // Only hemenodeview is registered with this listener, so other ids never reach the switch.
        switch(view.getId()){
            case R.id.hemenodeview:
                // ACTION_VIEW with an https Uri hands the address to whichever installed app
                // handles it. If no app can handle it, startActivity throws
                // ActivityNotFoundException.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://payments.example")));
                break;
        }
    }
}
