/*
 * Shows a help page in a WebView, using HTML text taken from the help response that
 * HelperFunctions holds. onCreate sets the title in the host activity's toolbar, so the activity
 * layout must already contain R.id.toolbar with an R.id.toolbar_title child. onCreateView then
 * wraps the response's description in a bare html/body shell and loads it.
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
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;

public class HelpkisiselverilerFragment extends Fragment {

    WebView webview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set Toolbar title
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Kişisel Verilerin Korunması");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_helpkisiselveriler, container, false);
        webview = view.findViewById(R.id.webview);
        String text;
        // The description is inserted as it is, so any markup it contains is rendered as HTML.
        // Zero margin and padding on body let the content reach the WebView edges.
        text = "<html>\n" +
                "<body style=\"margin:0;padding:0;\">\n" +
                HelperFunctions.getHelp().getWsValueResponse().getAciklama()+
                "</body>\n" +
                "</html>" ;
        // The charset is given both in the MIME type and as the encoding argument, so non-ASCII
        // characters in the title text and the content are decoded as UTF-8.
        webview.loadData(text, "text/html; charset=utf-8", "UTF-8");
        return view;
    }
}
