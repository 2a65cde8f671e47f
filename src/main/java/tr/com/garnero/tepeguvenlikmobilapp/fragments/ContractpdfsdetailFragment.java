/*
 * Displays a contract PDF whose bytes HelperFunctions already holds, using the PDFView widget from
 * the AndroidPdfViewer library, and sets the toolbar title.
 */
package tr.com.garnero.tepeguvenlikmobilapp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;

public class ContractpdfsdetailFragment extends Fragment {

    PDFView pdfView;
    byte[] contractPdfBytes;

    public ContractpdfsdetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView toolbartitle = toolbar.findViewById(R.id.toolbar_title);
        toolbartitle.setText("Sözleşmelerim");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_contractpdfsdetail, container, false);

        // The bytes are read each time the view is inflated, so the contract last stored in
        // HelperFunctions is the one shown.
        byte[] contractpdfsdetail = HelperFunctions.getContractpdfsdetail();
        pdfView = rootView.findViewById(R.id.pdfView);
        // fromBytes only prepares a configurator; load is what starts the rendering.
        pdfView.fromBytes(contractpdfsdetail).load();

        return rootView;
    }

}
