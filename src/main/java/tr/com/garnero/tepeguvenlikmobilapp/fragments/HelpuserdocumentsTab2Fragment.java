/*
 * Lists the user documents whose tip is "1" in a vertical RecyclerView through
 * UserdocumentsAdapter2. onCreateView copies the user documents response held in HelperFunctions
 * only when its status is "Success", filters it by tip, and binds what remains. A failed or null
 * status shows one placeholder entry with empty url and title instead. The steps match the tab 1
 * fragment except for the tip value and the adapter class.
 */
package tr.com.garnero.tepeguvenlikmobilapp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Objects;

import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.adapters.UserdocumentsAdapter2;
import tr.com.garnero.tepeguvenlikmobilapp.models.userdocuments.WsValueResponse;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;

public class HelpuserdocumentsTab2Fragment extends Fragment {

    private RecyclerView recyclerviewuserdocuments2;

    public HelpuserdocumentsTab2Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_helpuserdocuments_tab2, container, false);


        recyclerviewuserdocuments2 = view.findViewById(R.id.recyclerviewuserdocuments2);

        // wsvalueAll is empty unless the status matches, so on failure the loop below is skipped
        // in effect and only the placeholder is shown.
        ArrayList<WsValueResponse> wsvalueAll = new ArrayList<WsValueResponse>();
        ArrayList<WsValueResponse> wsvalue = new ArrayList<WsValueResponse>();
        // Objects.equals treats a null status as not equal, so it falls into the placeholder
        // branch.
        if (Objects.equals(HelperFunctions.getUserdocuments().getStatus(), "Success")){
            wsvalueAll=new ArrayList<>(HelperFunctions.getUserdocuments().getWsValueResponse());
        }else {
            // The placeholder gives exactly one row, with url and title set to empty strings.
            WsValueResponse wsValueResponse = new WsValueResponse();
            wsValueResponse.setUrl("");
            wsValueResponse.setBaslik("");
            wsvalue.add(wsValueResponse);
        }
        for (WsValueResponse valueResponse:wsvalueAll){
            // Only the string "1" matches; a null tip or any other value is dropped. For example,
            // tips "2", "1", "1" leave two rows.
            if (Objects.equals(valueResponse.getTip(), "1")){
                wsvalue.add(valueResponse);
            }
        }
        UserdocumentsAdapter2 adapter = new UserdocumentsAdapter2(getActivity(), wsvalue);
        recyclerviewuserdocuments2.setAdapter(adapter);
        // Rows are stacked vertically in the order of the filtered list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewuserdocuments2.setLayoutManager(layoutManager);


        return view;
    }
}
