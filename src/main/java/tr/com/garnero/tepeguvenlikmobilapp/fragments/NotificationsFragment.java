/*
 * Lists the notifications held by HelperFunctions.getNotifications() in a vertical RecyclerView
 * through NotificationsAdapter. onCreate sets the host activity's toolbar title, so the activity
 * layout must provide the toolbar and toolbar_title views before this fragment is created.
 * onCreateView copies the response list and binds it once. Nothing here refreshes the list later.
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

import java.util.ArrayList;

import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.adapters.NotificationsAdapter;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;

public class NotificationsFragment extends Fragment {
    private RecyclerView  recyclerviewnotifications;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set Toolbar title
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Bildirimler");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);

        recyclerviewnotifications = view.findViewById(R.id.recyclerviewnotifications);

        // The ArrayList constructor copies the response list, so the adapter holds its own list
        // and later changes to the cached response do not reach it. A null response list would
        // throw NullPointerException here, because there is no status or null check as in the
        // documents tabs.
        NotificationsAdapter adapter = new NotificationsAdapter(getActivity(), new ArrayList<>(HelperFunctions.getNotifications().getWsValueResponse()));
        recyclerviewnotifications.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The vertical LinearLayoutManager shows notifications in the order the response lists
        // them.
        recyclerviewnotifications.setLayoutManager(layoutManager);

        return view;
    }
}
