/*
 * Shows the campaigns held by HelperFunctions in a vertical RecyclerView and sets the host toolbar
 * title. The title is written in onCreate, once per fragment instance. The list is rebuilt in
 * onCreateView each time the view is inflated, so it shows whatever campaigns response
 * HelperFunctions holds at that moment.
 */
package tr.com.garnero.tepeguvenlikmobilapp.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.adapters.CampaignsFragmentAdapter;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;

public class CampaignsFragment extends Fragment {

    private RecyclerView recyclerviewcampaigns;

    public CampaignsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks the toolbar up in the host activity, so this fragment needs an activity whose
        // layout contains a toolbar with a toolbar_title child.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView toolbartitle = toolbar.findViewById(R.id.toolbar_title);
        toolbartitle.setText("Kampanyalar");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_campaigns, container, false);
        recyclerviewcampaigns = rootView.findViewById(R.id.recyclerviewcampaignsfragment);

        // The campaigns are copied into a new ArrayList, so the adapter works on its own list
        // rather than on the response's collection.
        CampaignsFragmentAdapter campaignsAdapter = new CampaignsFragmentAdapter(getActivity(),
                new ArrayList<>(HelperFunctions.getCampaigns().getWsValueResponse()));
        recyclerviewcampaigns.setAdapter(campaignsAdapter);

        // A vertical LinearLayoutManager lays the rows out as one scrolling column; a RecyclerView
        // with no layout manager draws no rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewcampaigns.setLayoutManager(linearLayoutManager);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
