/*
 * Collects the old password, a new password and a repeat of it, and checks them locally. When they
 * pass, it asks MainActivity to run the password change for the signed-in customer. The toolbar
 * title is set in onCreate; the form and its submit handler are built in onCreateView.
 */
package tr.com.garnero.tepeguvenlikmobilapp.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Objects;

import tr.com.garnero.tepeguvenlikmobilapp.MainActivity;
import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;

public class ChangepasswordformFragment extends Fragment {

    public ChangepasswordformFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the host activity's toolbar with a toolbar_title child.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView toolbartitle = toolbar.findViewById(R.id.toolbar_title);
        toolbartitle.setText("Şifre Değiştir");
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_changepasswordform, container, false);

        CardView changepasswordformcardview = rootView.findViewById(R.id.changepasswordformcardview);
        final EditText oldpassword = rootView.findViewById(R.id.oldpassword);
        final EditText newpassword = rootView.findViewById(R.id.newpassword);
        final EditText newpasswordtekrar = rootView.findViewById(R.id.newpasswordtekrar);

        // The card acts as the submit button. The handler casts the view's context to
        // MainActivity, so the fragment must be hosted there. On success it sends the customer
        // code from the cached user response, then the new password and then the old one, both
        // untrimmed.
        changepasswordformcardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The checks run in order and stop at the first failure: a new password shorter
                // than six characters after trimming comes first, then an empty old or new
                // password, then a mismatch with the repeat. Example: new "abc123" with repeat
                // "abc124" passes the length check, fails the match and shows the mismatch toast.
                if (newpassword.getText().toString().trim().length() < 6)
                    Toast.makeText(rootView.getContext(), "Şifreniz en az 6 karakter olmalıdır.", Toast.LENGTH_SHORT).show();
                else if (Objects.equals(oldpassword.getText().toString(), "") || Objects.equals(newpassword.getText().toString(), "")
                        || !Objects.equals(newpassword.getText().toString(), newpasswordtekrar.getText().toString()))
                    Toast.makeText(rootView.getContext(), "Girdiğiniz şifreler uyuşmuyor. Şifreleri Tekrar Giriniz.", Toast.LENGTH_SHORT).show();
                else {
                    ((MainActivity) rootView.getContext()).runChangepasswordformService(HelperFunctions.getUser().getWsValueResponse().getUserDbInfo().getCustomerCode(),
                            newpassword.getText().toString(), oldpassword.getText().toString());
                }
            }
        });

        return rootView;
    }
}
