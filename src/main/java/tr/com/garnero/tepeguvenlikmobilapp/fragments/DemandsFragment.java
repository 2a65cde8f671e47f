/*
 * Lists the customer's requests from the demands response cached in HelperFunctions, and offers a
 * floating button that opens DemandformFragment through MainActivity. When the response status is
 * not "Success", one placeholder row carrying the error text is shown through the same adapter
 * instead of the list.
 */
package tr.com.garnero.tepeguvenlikmobilapp.fragments;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import tr.com.garnero.tepeguvenlikmobilapp.MainActivity;
import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.adapters.DemandsAdapter;
import tr.com.garnero.tepeguvenlikmobilapp.models.demands.WsValueResponse;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;

public class DemandsFragment extends Fragment {

    private RecyclerView recyclerviewdemands;

    public DemandsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView toolbartitle = toolbar.findViewById(R.id.toolbar_title);
        toolbartitle.setText("Taleplerim");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_demands, container, false);

        FloatingActionButton fab = rootView.findViewById(R.id.fab);
        // The button's context is cast to MainActivity, which shows a new DemandformFragment under
        // the tag "DemandformFragment".
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment demandformFragment = new DemandformFragment();
                ((MainActivity) rootView.getContext()).displaySelectedFragment(demandformFragment, "DemandformFragment");
            }
        });

        recyclerviewdemands = rootView.findViewById(R.id.recyclerviewdemands);
        DemandsAdapter demandsAdapter;

        // Objects.equals lets a null status fall into the error branch instead of throwing.
        if (Objects.equals(HelperFunctions.getDemands().getStatus(), "Success"))
            demandsAdapter = new DemandsAdapter(getActivity(),
                    new ArrayList<>(HelperFunctions.getDemands().getWsValueResponse()));
        else {
            // The placeholder reuses the demand model so that DemandsAdapter can draw it like any
            // other row. It carries the error text as its message, an empty subject, and today's
            // date formatted yyyy-MM-dd in the device's default locale.
            ArrayList<WsValueResponse> error = new ArrayList<>();
            WsValueResponse wsValueResponse = new WsValueResponse();
            wsValueResponse.setMessage(HelperFunctions.getDemands().getError());
            wsValueResponse.setSubject("");
            wsValueResponse.setCreatedDate(new SimpleDateFormat("yyyy-MM-dd",
                    Locale.getDefault()).format(new Date()));
            error.add(wsValueResponse);
            demandsAdapter = new DemandsAdapter(getActivity(), error);
        }
        recyclerviewdemands.setAdapter(demandsAdapter);

        // A vertical LinearLayoutManager stacks the requests, or the single error row, in one
        // scrolling column.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewdemands.setLayoutManager(linearLayoutManager);

        return rootView;
    }
}
