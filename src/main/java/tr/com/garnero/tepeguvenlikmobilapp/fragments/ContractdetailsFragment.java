/*
 * Fills a read-only customer details screen from the user response cached in HelperFunctions.
 * Name, subscription number, city and address come from the subscription detail result; the
 * customer number comes from the user's database info. Nothing is fetched here, so that response
 * must already be loaded before the view is created.
 */
package tr.com.garnero.tepeguvenlikmobilapp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;

public class ContractdetailsFragment extends Fragment {

    /**
     * View references bound in onCreateView from the inflated layout.
     */
    TextView contractname, contractsubscriptionnumber, contractcustomernumber, contractcity, contractaddress,
            contractjob, contractdateofbirth;

    public ContractdetailsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the host activity's toolbar with a toolbar_title child; the title is set once per
        // fragment instance.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView toolbartitle = toolbar.findViewById(R.id.toolbar_title);
        toolbartitle.setText("Müşteri Bilgilerim");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_contractdetails, container, false);

        // Each field walks the same getter chain from HelperFunctions.getUser(), so a null
        // anywhere along it ends view creation with a NullPointerException.
        contractname = rootView.findViewById(R.id.contractname);
        contractname.setText(HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionDetail().getGetSubscriptionDetailResult().getName());

        contractsubscriptionnumber = rootView.findViewById(R.id.contractsubscriptionnumber);
        // toString turns the subscription number into text before it reaches setText; the customer
        // number below is handled the same way.
        contractsubscriptionnumber.setText(HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionDetail().getGetSubscriptionDetailResult().getSubscriptionNumber().toString());

        contractcustomernumber = rootView.findViewById(R.id.contractcustomernumber);
        contractcustomernumber.setText(HelperFunctions.getUser().getWsValueResponse().getUserDbInfo().getCustomerCode().toString());

        contractcity = rootView.findViewById(R.id.contractcity);
        contractcity.setText(HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionDetail().getGetSubscriptionDetailResult().getCity());

        contractaddress = rootView.findViewById(R.id.contractaddress);
        contractaddress.setText(HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionDetail().getGetSubscriptionDetailResult().getAddress());

        return rootView;
    }
}
