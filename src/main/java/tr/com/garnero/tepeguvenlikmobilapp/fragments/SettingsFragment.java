/*
 * Settings screen with two fixed rows, change password and log out, plus a list of dynamic entries
 * from HelperFunctions.getSettingsdinamic() shown through SettingsdinamicAdapter. Both fixed rows
 * hand their work to MainActivity by casting the inflated view's context, so the fragment works
 * only when hosted there. onCreate sets the toolbar title through the activity's views before this
 * fragment has any view, so the toolbar must already exist in the activity layout.
 */
package tr.com.garnero.tepeguvenlikmobilapp.fragments;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import tr.com.garnero.tepeguvenlikmobilapp.MainActivity;
import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.adapters.SettingsdinamicAdapter;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;

public class SettingsFragment extends Fragment {

    private RecyclerView recyclerviewsettingsdinamic;

    LinearLayout changepasswordlayout;
    CardView exitcardview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set Toolbar title
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Ayarlar");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

           changepasswordlayout= view.findViewById(R.id.changepasswordlayout);
           exitcardview= view.findViewById(R.id.exitcardview);

        // The handler uses the outer view captured from onCreateView, not the clicked view v, to
        // reach MainActivity. It passes true to exitTologinScreen.
        exitcardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)view.getContext()).exitTologinScreen(true);
            }
        });

        // Opening the password form is left to MainActivity.startChangepasswordformFragment; this
        // fragment only forwards the tap.
        changepasswordlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)view.getContext()).startChangepasswordformFragment();
            }
        });

        recyclerviewsettingsdinamic = view.findViewById(R.id.recyclerviewsettingsdinamic);

        // The response list is copied into a new ArrayList for the adapter. A null list would
        // throw NullPointerException here, since it is not checked.
        SettingsdinamicAdapter adapter = new SettingsdinamicAdapter(getActivity(), new ArrayList<>(HelperFunctions.getSettingsdinamic().getWsValueResponse()));
        recyclerviewsettingsdinamic.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewsettingsdinamic.setLayoutManager(layoutManager);


        return view;
    }
}
