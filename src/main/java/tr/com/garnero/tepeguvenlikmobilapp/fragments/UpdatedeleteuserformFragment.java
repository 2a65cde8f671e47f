/*
 * Shows an edit form for one user and lets the screen update or delete that user through
 * MainActivity. onCreate sets the host toolbar title, and onCreateView inflates the layout, reads
 * the info array from HelperFunctions.getUserUpdateInfo() to fill the id and three text fields,
 * then wires two click handlers. Delete first asks for confirmation in a dialog and then calls
 * runUserdeleteService, while update calls runUserupdateService only when all three fields hold
 * text. Both handlers read the subscription number from HelperFunctions.getUser() at click time.
 */
package tr.com.garnero.tepeguvenlikmobilapp.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

public class UpdatedeleteuserformFragment extends Fragment {

    /**
     * Kept as a field so the dialog's button callback, which receives a DialogInterface rather
     * than a View, can still reach the host activity.
     */
    View _view;

    /**
     * Set once in onCreateView and passed unchanged to both the delete and the update service
     * calls.
     */
    int kullaniciId;

    /**
     * Indexes used here are 0 for the id, 1 for the name, 2 for the phone and 3 for the password.
     */
    String[] userUpdateInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs in onCreate, so the host activity must already contain a toolbar with a
        // toolbar_title child, or findViewById returns null and setText throws.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView toolbarTextView = toolbar.findViewById(R.id.toolbar_title);
        toolbarTextView.setText("Kullanıcı Düzenle");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _view = inflater.inflate(R.layout.fragment_updatedeleteuserform, container, false);

        userUpdateInfo = HelperFunctions.getUserUpdateInfo();

        CardView updateUserCardView = _view.findViewById(R.id.updateusercardview);

        final EditText updatetextname = _view.findViewById(R.id.updatetextname);
        final EditText updatephone = _view.findViewById(R.id.updatephone);
        final EditText updateparola = _view.findViewById(R.id.updateparola);
        TextView deleteUserText = _view.findViewById(R.id.deleteusertext);

        // Index 0 must be integer text, for example "42" becomes 42; any non-numeric text makes
        // parseInt throw NumberFormatException and the view is never built.
        kullaniciId = Integer.parseInt(userUpdateInfo[0]);

        updatetextname.setText(userUpdateInfo[1]);
        updatephone.setText(userUpdateInfo[2]);
        updateparola.setText(userUpdateInfo[3]);

        deleteUserText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog dialog = new AlertDialog.Builder(v.getContext(), R.style.MyDialogTheme).create();
                dialog.setTitle("Kullanıcı Silinsin mi?");
                dialog.setMessage("");
                // The confirm action sits on the neutral button slot and cancel on the negative
                // slot, so "TAMAM" is the only button that sends the delete request.
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "TAMAM", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Integer subscriptionNumber = HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionDetail().getGetSubscriptionDetailResult().getSubscriptionNumber();

                        // The cast assumes the fragment is hosted by MainActivity; any other host
                        // throws ClassCastException when the button is pressed.
                        MainActivity activity = (MainActivity) _view.getContext();
                        activity.runUserdeleteService(subscriptionNumber, kullaniciId);
                        dialog.dismiss();
                    }
                });
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İPTAL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        updateUserCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check compares against the empty string only, so a field holding just spaces
                // still counts as filled and is sent as is.
                if (!Objects.equals(updatetextname.getText().toString(), "") &&
                        !Objects.equals(updatephone.getText().toString(), "") &&
                        !Objects.equals(updateparola.getText().toString(), "")) {
                    String name = updatetextname.getText().toString();
                    String phone = updatephone.getText().toString();
                    String parola = updateparola.getText().toString();
                    Integer subscriptionNumber = HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionDetail().getGetSubscriptionDetailResult().getSubscriptionNumber();

                    MainActivity activity = (MainActivity) v.getContext();
                    activity.runUserupdateService(subscriptionNumber, kullaniciId, name, phone, parola);
                }
            }
        });

        return _view;
    }
}
