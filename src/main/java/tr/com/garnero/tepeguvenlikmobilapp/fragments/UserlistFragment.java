/*
 * Lists the user's accounts in a vertical RecyclerView and routes navigation through MainActivity.
 * Rows come from the table of the first element in HelperFunctions.getUserlist()'s response; they
 * are copied into listItems, which is passed to the adapter along with this fragment as its click
 * listener. A row tap calls userListItemClick with a position that is looked up in the same list,
 * and the row's ID, zone name, phone and password are passed to startUpdatedeleteuserformFragment.
 * The add card opens the add-user form.
 */
package tr.com.garnero.tepeguvenlikmobilapp.fragments;

import android.os.Bundle;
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

import tr.com.garnero.tepeguvenlikmobilapp.MainActivity;
import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.adapters.UserlistAdapter;
import tr.com.garnero.tepeguvenlikmobilapp.models.userlist.Table;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;

/**
 * Implements the adapter's listener so that each row reports a tap back here by its position.
 */
public class UserlistFragment extends Fragment implements UserlistAdapter.MyUserlistRecyclerListener{

    private RecyclerView recyclerviewuserlist;

    private View view;

    private UserlistAdapter ad;
    /**
     * The adapter is built from this same list, so a position reported by the adapter indexes the
     * matching row here.
     */
    private ArrayList<Table> listItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView toolbarTextView = toolbar.findViewById(R.id.toolbar_title);
        toolbarTextView.setText("Kullanıcılarım");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_userlist, container, false);

        recyclerviewuserlist = view.findViewById(R.id.recyclerviewuserlist);

        // This checks for a null or empty response and a null first element. When the check
        // fails, no adapter is set, listItems stays null, and only the add card works.
        if (HelperFunctions.getUserlist().getWsValueResponse() != null &&
                !HelperFunctions.getUserlist().getWsValueResponse().isEmpty() &&
                (HelperFunctions.getUserlist().getWsValueResponse().get(0) != null)) {
            // Copies the table into a new list; if getTable() returns null, the ArrayList
            // constructor throws NullPointerException.
            listItems = new ArrayList<>(HelperFunctions.getUserlist().getWsValueResponse().get(0).getTable());

            ad = new UserlistAdapter(getActivity(), listItems, this);

            recyclerviewuserlist.setAdapter(ad);

            // The RecyclerView needs both an adapter and a layout manager before it lays out any
            // rows.
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());

            llm.setOrientation(LinearLayoutManager.VERTICAL);

            recyclerviewuserlist.setLayoutManager(llm);
        }

        CardView addUserCardView = view.findViewById(R.id.addusercardview);
        addUserCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity activity = (MainActivity) v.getContext();
                activity.startAdduserformFragment();
            }
        });

        return view;
    }

    @Override
    public void userListItemClick(int position) {
        Table table = listItems.get(position);
        MainActivity activity = (MainActivity) view.getContext();
        // Passes the four values in the order ID, zone name, phone, password.
        activity.startUpdatedeleteuserformFragment(table.getID(), table.getZoneAdi(), table.getTelefon1(), table.getParola());
    }
}
