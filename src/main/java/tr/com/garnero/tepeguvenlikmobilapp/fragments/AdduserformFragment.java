/*
 * Shows the add-user form and sends its contents to the host activity. onCreate sets the shared
 * toolbar title. onCreateView wires a card that acts as the submit button. When tapped, the card
 * hands the name, phone and password, plus the logged-in account's subscription number, to
 * MainActivity.runNewuserService.
 */
package tr.com.garnero.tepeguvenlikmobilapp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Objects;

import tr.com.garnero.tepeguvenlikmobilapp.MainActivity;
import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;

public class AdduserformFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reaches into the host activity's layout, so the activity must already have a toolbar
        // containing toolbar_title when this fragment is created.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView mTitle = toolbar.findViewById(R.id.toolbar_title);
        mTitle.setText("Kullanıcı Ekleme");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_adduserform, container, false);

        final CardView adduserformcardview = view.findViewById(R.id.adduserformcardview);
        final EditText textname   = view.findViewById(R.id.textname);
        final EditText phone      = view.findViewById(R.id.phone);
        final EditText parola     = view.findViewById(R.id.parola);

        adduserformcardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three fields must be non-empty for anything to happen. If any is empty, the
                // tap does nothing and shows no message. Text made only of spaces still counts as
                // filled.
                if( !Objects.equals(textname.getText().toString(), "")  &&
                        !Objects.equals(phone.getText().toString(), "")     &&
                        !Objects.equals(parola.getText().toString(), "")) {

                    String Textname = textname.getText().toString();
                    String Phone = phone.getText().toString();
                    String Parola = parola.getText().toString();

                    // Walks the stored login response held by HelperFunctions, so a user must
                    // already be loaded there; the subscription number comes from that cached
                    // result, not from the form.
                    Integer SubscriptionNumber = HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionDetail().getGetSubscriptionDetailResult().getSubscriptionNumber();
                    // The cast requires the view's context to be a MainActivity; any other host
                    // would throw ClassCastException here.
                    MainActivity mainActivity = (MainActivity) v.getContext();
                    mainActivity.runNewuserService(SubscriptionNumber, Textname, Phone, Parola);
                }
            }
        });

        return view;
    }
}
