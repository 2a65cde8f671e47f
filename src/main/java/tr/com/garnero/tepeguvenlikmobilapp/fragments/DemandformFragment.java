/*
 * Builds the request form: a subject spinner fed from HelperFunctions.subject, a message box, the
 * customer number and a submit card. On submit, the chosen subject and the customer's city are
 * mapped to service values and passed, with contact details from the cached user response, to
 * MainActivity.runDemandformService. A draft message and subject position kept in HelperFunctions
 * are restored when the view is built. They are cleared after a send and in onDestroy.
 */
package tr.com.garnero.tepeguvenlikmobilapp.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import tr.com.garnero.tepeguvenlikmobilapp.MainActivity;
import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;

public class DemandformFragment extends Fragment {

    EditText demandformmessage;
    private Spinner demandformmemnuniyetspinner;
    /**
     * Static, so each onCreateView replaces the adapter shared by every instance of this fragment.
     */
    public static ArrayAdapter<String> adapter;
    /**
     * Written by CustomOnItemSelectedListener on each selection; it is static so the static nested
     * listener can reach it.
     */
    private static int itemPos;

    public DemandformFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView toolbartitle = toolbar.findViewById(R.id.toolbar_title);
        toolbartitle.setText("Talep Formu");
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_demandform, container, false);

        adapter = new ArrayAdapter<>(rootView.getContext(), R.layout.spinneritem, HelperFunctions.subject);
        // Only getView is overridden, so the collapsed spinner shows the chosen subject at size 16
        // in the bordoDark colour and gotham_bold font. The dropdown rows keep the platform's
        // dropdown item style.
        adapter = new ArrayAdapter<String>(rootView.getContext(), android.R.layout.simple_spinner_dropdown_item, HelperFunctions.subject) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                ((TextView) v).setTextColor(ResourcesCompat.getColor(getResources(),R.color.bordoDark, null));
                ((TextView) v).setTypeface(ResourcesCompat.getFont(rootView.getContext(), R.font.gotham_bold));
                return v;
            }
        };

        demandformmessage = rootView.findViewById(R.id.demandformmessage);
        // A non-null draft message brings back text left from an earlier visit.
        if (HelperFunctions.demandformfragmentmessage != null)
            demandformmessage.setText(HelperFunctions.demandformfragmentmessage);

        TextView demandformcustomerno = rootView.findViewById(R.id.demandformcustomerno);
        demandformcustomerno.setText(HelperFunctions.getUser().getWsValueResponse().getUserDbInfo().getCustomerCode());

        demandformmemnuniyetspinner = rootView.findViewById(R.id.demandformmemnuniyetspinner);
        demandformmemnuniyetspinner.setAdapter(adapter);
        demandformmemnuniyetspinner.setOnItemSelectedListener(new CustomOnItemSelectedListener());

        CardView demandformcardview = rootView.findViewById(R.id.demandformcardview);
        demandformcardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                String subject = demandformmemnuniyetspinner.getSelectedItem().toString();
                // The spinner's items are the strings of HelperFunctions.subject, so indexOf turns
                // the selected text back into its position. subjectvalues is read at that same
                // position: the third subject gives index 2, and subjectvalues.get(2) is sent as
                // the subject id.
                int subjectOrder = HelperFunctions.subject.indexOf(subject);

                String customerCode = HelperFunctions.getUser().getWsValueResponse().getUserDbInfo().getCustomerCode();
                String cityEng = HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionDetail().getGetSubscriptionDetailResult().getCity();
                // cities and citiesvalues are parallel lists. The English city name from the
                // subscription is found in cities, and the entry at the same index in citiesvalues
                // is sent with it.
                int cityEngIndex = HelperFunctions.cities.indexOf(cityEng);
                String city = HelperFunctions.citiesvalues.get(cityEngIndex);
                String email = HelperFunctions.getUser().getWsValueResponse().getUserDbInfo().getEmail();
                String name = HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionDetail().getGetSubscriptionDetailResult().getName();
                String phone = HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionDetail().getGetSubscriptionDetailResult().getPhone1();

                // An empty message sends nothing and shows no feedback. After a send, both draft
                // fields are cleared so the next visit starts blank.
                if (demandformmessage.getText().toString().length() > 0) {
                    int subjectOrderIds = HelperFunctions.subjectvalues.get(subjectOrder);
                    ((MainActivity) rootView.getContext()).runDemandformService(subjectOrderIds, demandformmessage.getText().toString(),
                            customerCode, cityEng, city, email, name, phone);
                    HelperFunctions.demandformfragmentmessage = null;
                    HelperFunctions.demandformfragmentsubjectorder = null;
                }
            }
        });

        // Runs after the listener is attached, so the restored position also reaches itemPos. The
        // restore checks only the message, so the draft subject order is expected to be set
        // whenever the message is.
        if (HelperFunctions.demandformfragmentmessage != null)
            demandformmemnuniyetspinner.setSelection(HelperFunctions.demandformfragmentsubjectorder);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the draft when this fragment is destroyed, so it lasts no longer than this
        // instance.
        HelperFunctions.demandformfragmentmessage = null;
        HelperFunctions.demandformfragmentsubjectorder = null;
    }

    /**
     * Stores the chosen position in the outer class's static itemPos; onNothingSelected leaves it
     * unchanged.
     */
    public static class CustomOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

        public CustomOnItemSelectedListener() {
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            itemPos = pos;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
