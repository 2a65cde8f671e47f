/*
 * Form for creating a new reference. The user picks a city from a spinner, enters a name and
 * phone, and ticks consent boxes; the confirm card then passes these, with the customer's code and
 * name, to MainActivity.runReferenceService. City names come from HelperFunctions.cities and each
 * code from HelperFunctions.citiesvalues at the same index, so the two lists must stay aligned.
 * Nothing is sent unless kisiselcheck is ticked and both text fields are non-empty. The click
 * handler casts the view context to MainActivity, so the fragment only works inside that activity.
 */
package tr.com.garnero.tepeguvenlikmobilapp.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import tr.com.garnero.tepeguvenlikmobilapp.MainActivity;
import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;

public class ReferenceFragment extends Fragment {

    private CheckBox kisiselcheck,elektronikcheck;
    private EditText name,phone;
    /**
     * Static, so it is shared by every instance and outlives the fragment. The selection listener
     * overwrites it with the latest spinner position.
     */
    private static int itemPos;
    private Spinner cityspinner;
    /**
     * Public and static, so it holds the city adapter built by the most recent onCreateView across
     * all instances.
     */
    public static ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set Toolbar title
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Yeni Referans Oluştur");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reference, container, false);

        adapter = new ArrayAdapter<>(view.getContext(), R.layout.spinneritem, HelperFunctions.subject);
        // The overridden getView styles only the closed spinner's selected-item view with text
        // size 16, the bordoDark colour and the gotham font. getDropDownView is not overridden, so
        // dropdown rows keep the default style. The cast works because
        // simple_spinner_dropdown_item has a TextView subclass as its root.
        adapter = new ArrayAdapter<String>(view.getContext(), android.R.layout.simple_spinner_dropdown_item, HelperFunctions.cities){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View itemView = super.getView(position, convertView, parent);
                TextView text = (TextView) itemView;
                text.setTextSize(16);
                text.setTextColor(ResourcesCompat.getColor(getResources(), R.color.bordoDark, null));
                text.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.gotham));
                return itemView;
            }
        };

        name = view.findViewById(R.id.name);
        phone = view.findViewById(R.id.phone);
        kisiselcheck = view.findViewById(R.id.kisiselcheck);
        elektronikcheck = view.findViewById(R.id.elektronikcheck);

        cityspinner = view.findViewById(R.id.cityspinner);
        cityspinner.setAdapter(adapter);
        // The listener is a static nested class, so it cannot reach instance fields and records
        // the position only into the static itemPos.
        cityspinner.setOnItemSelectedListener(new CustomOnItemSelectedListener());

        CardView confirmview = view.findViewById(R.id.referencecardview);
        confirmview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The customer code and name are read from the cached user response at tap time,
                // not when the view is created.
                String customerCode = HelperFunctions.getUser().getWsValueResponse().getUserDbInfo().getCustomerCode();
                // The code is found by looking up the selected name in cities and reading
                // citiesvalues at that index. For example, with cities A, B and codes 01, 02,
                // picking B gives index 1 and code 02. indexOf returns the first match, and a name
                // missing from cities gives -1, which makes get throw.
                String state = cityspinner.getSelectedItem().toString();
                int checkinCityIndis = HelperFunctions.cities.indexOf(state);
                String stateCode = HelperFunctions.citiesvalues.get(checkinCityIndis);
                String customerName = HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionDetail().getGetSubscriptionDetailResult().getName();
                // Personal data consent is always sent as 1, as the request goes only when its box
                // is ticked. Electronic marketing is 1 only when its box is ticked.
                int isPersonalDataApproved = 1;
                int isElectronicMarketing = 0;
                if (elektronikcheck.isChecked()){
                    isElectronicMarketing = 1;
                }

                // The length checks only reject empty fields, so whitespace-only text passes. Both
                // the city name and its code are sent.
                if (kisiselcheck.isChecked() && name.getText().toString().length()>0 && phone.getText().toString().length()>0){
                    ((MainActivity) view.getContext()).runReferenceService(customerCode,customerName,name.getText().toString(),phone.getText().toString(),state,stateCode,isElectronicMarketing,isPersonalDataApproved);

                }
            }
        });
        return view;
    }

    /**
     * onNothingSelected is left empty, so itemPos keeps its last value when the selection is
     * cleared.
     */
    public static class CustomOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            itemPos = pos;
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }

    }
    public void onDestroy() {
        super.onDestroy();
    }
}
