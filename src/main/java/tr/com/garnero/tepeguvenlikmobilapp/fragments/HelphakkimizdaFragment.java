/*
 * Renders the description from the help response cached in HelperFunctions inside a WebView and
 * sets its own toolbar title. The page shows whichever help response was stored last.
 */
package tr.com.garnero.tepeguvenlikmobilapp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;

public class HelphakkimizdaFragment extends Fragment {

    WebView webview;

    public HelphakkimizdaFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView toolbartitle = toolbar.findViewById(R.id.toolbar_title);
        toolbartitle.setText("Hakkımızda");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_helphakkimizda, container, false);

        webview = rootView.findViewById(R.id.webview);
        String aciklama = HelperFunctions.getHelp().getWsValueResponse().getAciklama();
        // The description is inserted unescaped, so it is read as HTML; the zero margin and
        // padding on the body keep it flush with the WebView's edges.
        String content = "<html>\n<body style=\"margin:0;padding:0;\">\n" +
                aciklama +
                "</body>\n" +
                "</html>";
        // Giving utf-8 in both the MIME type and the encoding argument keeps non-ASCII characters
        // in the description from being misread.
        webview.loadData(content, "text/html; charset=utf-8", "UTF-8");

        return rootView;
    }
}
