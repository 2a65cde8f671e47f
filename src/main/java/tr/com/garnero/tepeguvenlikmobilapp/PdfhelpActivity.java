/*
 * Shows the document named by the "myurl" extra in a WebView through the Google Docs embedded
 * viewer, and shows load errors as a toast carrying the WebView's description.
 */
package tr.com.garnero.tepeguvenlikmobilapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class PdfhelpActivity extends Activity {

    WebView webviewpdfhelp;
    /**
     * Stays empty when the intent has no extras, so the viewer then gets an empty url value.
     */
    String myurl = "";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfhelp);

        webviewpdfhelp = findViewById(R.id.webviewpdfhelp);
        webviewpdfhelp.getSettings().setJavaScriptEnabled(true);
        webviewpdfhelp.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only the error is reported; the failed page is left in the WebView as it is.
            Toast.makeText(PdfhelpActivity.this, description, Toast.LENGTH_SHORT).show();
            }
        });

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            myurl = extras.getString("myurl");
        }

        try {
            // myurl is encoded, so its own query separators stay part of the url parameter.
            webviewpdfhelp.loadUrl("https://docs.google.com/gview?embedded=true&url="+Uri.encode(myurl));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
