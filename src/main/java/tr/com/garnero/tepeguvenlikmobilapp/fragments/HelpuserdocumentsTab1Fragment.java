/*
 * Lists the user documents whose tip is "2" in a vertical RecyclerView through
 * UserdocumentsAdapter. onCreateView copies the shared user documents response from
 * HelperFunctions only when its status equals "Success", then keeps the matching entries. Any
 * other status gives a list holding one placeholder entry with empty url and title.
 * HelpuserdocumentsTab2Fragment follows the same steps with tip "1" and a different adapter.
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
import tr.com.garnero.tepeguvenlikmobilapp.adapters.UserdocumentsAdapter;
import tr.com.garnero.tepeguvenlikmobilapp.models.userdocuments.WsValueResponse;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;

public class HelpuserdocumentsTab1Fragment extends Fragment {

    private RecyclerView recyclerviewuserdocuments1;

    public HelpuserdocumentsTab1Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_helpuserdocuments_tab1, container, false);

        recyclerviewuserdocuments1 = view.findViewById(R.id.recyclerviewuserdocuments1);

        // wsvalueAll stays empty on the non-success path, so the filter loop adds nothing and the
        // placeholder is the only row.
        ArrayList<WsValueResponse> wsvalueAll = new ArrayList<WsValueResponse>();
        ArrayList<WsValueResponse> wsvalue = new ArrayList<WsValueResponse>();
        // Objects.equals accepts a null status, which is sent to the else branch rather than
        // throwing.
        if (Objects.equals(HelperFunctions.getUserdocuments().getStatus(), "Success")){
            wsvalueAll=new ArrayList<>(HelperFunctions.getUserdocuments().getWsValueResponse());
        }else {
            // The placeholder gives the list exactly one row, with url and title set to empty
            // strings.
            WsValueResponse wsValueResponse = new WsValueResponse();
            wsValueResponse.setUrl("");
            wsValueResponse.setBaslik("");
            wsvalue.add(wsValueResponse);
        }
        for (WsValueResponse valueResponse:wsvalueAll){
            // The tip is compared as a string, so a null tip or any value other than "2" is
            // skipped. For example, tips "1", "2", "2" give two rows.
            if (Objects.equals(valueResponse.getTip(), "2")){
                wsvalue.add(valueResponse);
            }
        }
        UserdocumentsAdapter adapter = new UserdocumentsAdapter(getActivity(), wsvalue);
        recyclerviewuserdocuments1.setAdapter(adapter);
        // A vertical LinearLayoutManager stacks the rows in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewuserdocuments1.setLayoutManager(layoutManager);

        return view;
    }
}
