/*
 * Shows a campaign's details from the response cached in HelperFunctions. The subject goes into a
 * TextView. The campaign image and the campaign body are each wrapped in small HTML pages and
 * loaded into two WebViews. A reference card opens ReferenceFragment only when the campaign's form
 * value is 1; otherwise the card is hidden.
 */
package tr.com.garnero.tepeguvenlikmobilapp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import tr.com.garnero.tepeguvenlikmobilapp.MainActivity;
import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;

public class CampaigndetailsFragment extends Fragment {
    TextView subjectdetails;
    WebView webviewcampaigndetails;
    WebView webviewcampaigndetailstext;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the host activity's shared toolbar title, so that activity must provide toolbar and
        // toolbar_title.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView mTitle = toolbar.findViewById(R.id.toolbar_title);
        mTitle.setText("Kampanyalar");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_campaigndetails, container, false);

        webviewcampaigndetails     = view.findViewById(R.id.webviewcampaigndetails);
        webviewcampaigndetailstext = view.findViewById(R.id.webviewcampaigndetailstext);

        subjectdetails = view.findViewById(R.id.subjectdetails);
        subjectdetails.setText(HelperFunctions.getCampaigndetails().getWsValueResponse().getSubject());

        // The image path from the response is appended to a fixed base address. Margins and
        // borders are zeroed and max-width and max-height are 100%, so the image fills the WebView
        // without scrolling sideways.
        String resImage =  "<html>\n<body style=\"margin:0;padding:0;\">\n" +
                "<img style=\" max-width: 100%;max-height: 100%; margin:0;padding:0;border:0;\"   " +
                "src=\"https://www.campaign-host.example/" + HelperFunctions.getCampaigndetails().getWsValueResponse().getImage() + "\">\n</body>\n</html>";

        // Wide viewport together with overview mode makes the WebView zoom out to fit the page's
        // width on screen.
        webviewcampaigndetails.getSettings().setLoadWithOverviewMode(true);
        webviewcampaigndetails.getSettings().setUseWideViewPort(true);
        webviewcampaigndetails.loadData(resImage, "text/html; charset=utf-8", "UTF-8");

        // The campaign text is inserted into the body as is, so any HTML tags it contains are
        // rendered rather than shown as text.
        String resText = "<html>\n<body style=\"margin:0;padding:0;\">\n" +
                HelperFunctions.getCampaigndetails().getWsValueResponse().getText() +
                "</body>\n</html>";
        webviewcampaigndetailstext.loadData(resText,"text/html; charset=utf-8", "UTF-8");

        final CardView referencecardview = view.findViewById(R.id.referencecardview);
        // Only a form value of exactly 1 keeps the card visible and clickable. Any other value
        // removes it from the layout with GONE, so it also takes no space.
        if( HelperFunctions.getCampaigndetails().getWsValueResponse().getForm() != 1) {
            referencecardview.setVisibility(View.GONE);
        } else {
            referencecardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity mainActivity = (MainActivity) v.getContext();
                    // Navigation goes through MainActivity, so the view's context must be that
                    // activity for the cast to succeed.
                    mainActivity.displaySelectedFragment(new ReferenceFragment(), "ReferenceFragment");
                }
            });
        }

        return view;
    }
}
