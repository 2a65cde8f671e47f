/*
 * Renders the description from the help response cached in HelperFunctions as HTML in a WebView,
 * under its own toolbar title.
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

public class HelpbilgiguvenligiFragment extends Fragment {

    WebView webview;

    public HelpbilgiguvenligiFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView toolbartitle = toolbar.findViewById(R.id.toolbar_title);
        toolbartitle.setText("Bilgi Güvenliği Politikası");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_helpbilgiguvenligi, container, false);

        webview = rootView.findViewById(R.id.webview);
        String aciklama = HelperFunctions.getHelp().getWsValueResponse().getAciklama();
        // The description goes in as raw markup inside a body with zero margin and padding, so the
        // content sits flush with the WebView's edges.
        String content = "<html>\n<body style=\"margin:0;padding:0;\">\n" +
                aciklama +
                "</body>\n" +
                "</html>";
        // The utf-8 charset is declared in both the MIME type and the encoding argument so that
        // non-ASCII characters in the description display correctly.
        webview.loadData(content, "text/html; charset=utf-8", "UTF-8");

        return rootView;
    }
}
