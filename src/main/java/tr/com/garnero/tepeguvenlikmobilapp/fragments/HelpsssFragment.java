/*
 * Builds one HTML page of question and answer pairs from the list in HelperFunctions.getHelpsss()
 * and shows it in a WebView. onCreate sets the host activity's toolbar title, which needs the
 * toolbar views in the activity layout. onCreateView joins all entries in list order into a single
 * string and then loads the page once.
 */
package tr.com.garnero.tepeguvenlikmobilapp.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.models.helpsss.WsValueResponse;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;

public class HelpsssFragment extends Fragment {

    WebView webview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set Toolbar title
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("S.S.S");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_helpsss, container, false);
        webview = view.findViewById(R.id.webview);
        String text;
        // Starts as an empty string, so an empty list produces a page with an empty body.
        String all="";
        for (WsValueResponse wsValueResponse : HelperFunctions.getHelpsss().getWsValueResponse()) {
            // Each entry adds an h3 heading from getSoru followed by getCevap inserted raw. For
            // example, entries (A, x) and (B, y) give "<h3>A</h3>x<h3>B</h3>y".
            all = all+"<h3>"+wsValueResponse.getSoru()+"</h3>"+wsValueResponse.getCevap();
        }
        text = "<html>\n" +
                "<body style=\"margin:0;padding:0;\">\n" +
                all+
                "</body>\n" +
                "</html>" ;
        // The charset is declared as UTF-8 in both the MIME type and the encoding argument, so
        // non-ASCII text is decoded consistently.
        webview.loadData(text, "text/html; charset=utf-8", "UTF-8");
        return view;
    }
}
