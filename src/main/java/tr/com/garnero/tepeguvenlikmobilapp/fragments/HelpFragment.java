/*
 * Shows the customer number and four help entries. Tapping an entry passes a fixed type code to
 * startService, which picks the MainActivity request to run. The codes are helphakkimizda 1,
 * helpkisiselveriler 2, helpsss 3 and helpbilgiguvenligi 4.
 */
package tr.com.garnero.tepeguvenlikmobilapp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tr.com.garnero.tepeguvenlikmobilapp.MainActivity;
import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;

public class HelpFragment extends Fragment {

    TextView helpcustomerno, helphakkimizda, helpbilgiguvenligi, helpkisiselveriler, helpsss;

    public HelpFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the host activity's toolbar with a toolbar_title child.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView toolbartitle = toolbar.findViewById(R.id.toolbar_title);
        toolbartitle.setText("Yardım");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_help, container, false);

        helpcustomerno = rootView.findViewById(R.id.helpcustomerno);
        helphakkimizda = rootView.findViewById(R.id.helphakkimizda);
        helpbilgiguvenligi = rootView.findViewById(R.id.helpbilgiguvenligi);
        helpkisiselveriler = rootView.findViewById(R.id.helpkisiselveriler);
        helpsss = rootView.findViewById(R.id.helpsss);

        // The customer code comes from the user response cached in HelperFunctions, so that
        // response must be loaded before this view is built.
        helpcustomerno.setText(HelperFunctions.getUser().getWsValueResponse().getUserDbInfo().getCustomerCode());

        helphakkimizda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                startService(rootView, 1);
            }
        });
        helpkisiselveriler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                startService(rootView, 2);
            }
        });
        helpsss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                startService(rootView, 3);
            }
        });
        helpbilgiguvenligi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                startService(rootView, 4);
            }
        });

        return rootView;
    }

    /**
     * Dispatches on type: 3 goes to runHelpsssService with the type, and -1 goes to
     * runUserdocumentsService with no argument. Any other value, here 1, 2 or 4, goes to
     * runHelpService with the type. Casting the context requires the fragment to be hosted in
     * MainActivity.
     */
    private void startService(View rootView, final int type) {
        MainActivity mainActivity = ((MainActivity) rootView.getContext());
        if (type == 3) // sss
            mainActivity.runHelpsssService(type);
        else if (type == -1) // userdocuments
            mainActivity.runUserdocumentsService();
        else
            mainActivity.runHelpService(type);
    }
}
