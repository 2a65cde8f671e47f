/*
 * Shows the user's subscription agreements as a list driven by a count rather than by a list of
 * items. The count read from HelperFunctions.getSubscriptionagreements().getWsValueResponse() goes
 * straight to SubscriptionagreementsAdapter. onCreate sets the toolbar title through the host
 * activity's views, and onCreateView reads the count and binds the list.
 */
package tr.com.garnero.tepeguvenlikmobilapp.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.adapters.SubscriptionagreementsAdapter;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;

public class SubscriptionagreementsFragment extends Fragment {

    private RecyclerView recyclerviewsubscriptionagreements;
    /**
     * Starts at 0 and is overwritten on each onCreateView, so it always holds the count from the
     * latest view creation.
     */
    int contractCount=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set Toolbar title
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Sözleşmelerim");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscriptionagreements, container, false);

        contractCount = HelperFunctions.getSubscriptionagreements().getWsValueResponse();
        recyclerviewsubscriptionagreements = view.findViewById(R.id.recyclerviewsubscriptionagreements);
        // The list is bound only for a positive count. For example, a count of 3 builds the
        // adapter with 3, while 0 or a negative value leaves the RecyclerView with no adapter or
        // layout manager, so it stays empty.
        if (contractCount>0){
            SubscriptionagreementsAdapter adapter = new SubscriptionagreementsAdapter(getActivity(),contractCount);
            recyclerviewsubscriptionagreements.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerviewsubscriptionagreements.setLayoutManager(layoutManager);
        }
        return view;
    }
}
