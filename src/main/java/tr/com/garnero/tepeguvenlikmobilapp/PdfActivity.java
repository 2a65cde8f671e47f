/*
 * Shows the user's contract document in a WebView through the Google Docs embedded viewer. Once
 * both consent boxes are ticked and the card is tapped, it sends a contract request to
 * ContractService. The contract URL and id come from the user held in HelperFunctions, and a
 * failure anywhere in setup shows an alert instead. The request body goes through HelperFunctions
 * and the RequestPackage goes in the intent; a local broadcast receiver, added in onCreate and
 * removed in onDestroy, stores the returned Contract and either opens MainActivity or shows its
 * status.
 */
package tr.com.garnero.tepeguvenlikmobilapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.github.ybq.android.spinkit.style.Circle;

import java.util.Objects;

import tr.com.garnero.tepeguvenlikmobilapp.models.contract.Contract;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.NetworkHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.ContractService;

public class PdfActivity extends Activity {

    WebView webviewpdf;
    private CardView pdfcardview;
    ProgressBar progressBar;
    Circle circle;
    /**
     * Created only when the try block gets past the user lookup, so it stays null if that lookup
     * throws; onDestroy checks for this.
     */
    ProgressDialog progDailog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);

        progressBar = findViewById(R.id.spin_kit);
        progressBar.setVisibility(View.INVISIBLE);

        webviewpdf = findViewById(R.id.webviewpdf);
        pdfcardview = findViewById(R.id.pdfcardview);

        try {
            // A null anywhere along this chain throws into the catch below, which leaves the
            // dialog, the WebView client and the card listener unset, so tapping the card then
            // does nothing.
            String myurl = HelperFunctions.getUser().getWsValueResponse().getUserContract().getContractUrl();
            // The dialog is shown at once and is not cancelable, so only onPageFinished can close
            // it (or onDestroy); onPageStarted shows it again for each later page.
            progDailog = ProgressDialog.show(this, "Yükleniyor", "Lütfen Bekleyiniz...", true);
            progDailog.setCancelable(false);

            // Encoding the whole URL escapes its :, /, ?, & and = characters, so it reaches the
            // viewer as one url parameter instead of splitting into extra parameters.
            String encodedURL = Uri.encode(myurl);

            // Wide viewport with overview mode opens the page zoomed out to the screen width, and
            // the built-in zoom controls let the user enlarge it.
            webviewpdf.getSettings().setJavaScriptEnabled(true);
            webviewpdf.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            webviewpdf.getSettings().setBuiltInZoomControls(true);
            webviewpdf.getSettings().setUseWideViewPort(true);
            webviewpdf.getSettings().setLoadWithOverviewMode(true);

            webviewpdf.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    progDailog.show();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every link loads into this same WebView and true is returned, so navigation
                    // stays inside the app; each such load fires onPageStarted and shows the
                    // dialog again.
                    view.loadUrl(url);

                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // The WebView is made visible only here, after a page has finished loading.
                    progDailog.dismiss();
                    webviewpdf.setVisibility(View.VISIBLE);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // Loading a blank page in place of the failed one starts a new load, which
                    // shows the dialog and then dismisses it again.
                    view.loadUrl("about:blank");
                    Toast.makeText(getApplicationContext(), "Hata Oluştu", Toast.LENGTH_LONG).show();
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }

            });

            String webviewurl = "http://docs.google.com/gview?embedded=true&url=" + encodedURL;
            webviewpdf.loadUrl(webviewurl);

            pdfcardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The checkboxes are looked up on each tap, and the request runs only when
                    // both are ticked; otherwise the tap does nothing and shows no message.
                    CheckBox mesafelicb = findViewById(R.id.mesafelicheck);
                    CheckBox bilgilendirmecb = findViewById(R.id.bilgilendirmecheck);
                    if (mesafelicb.isChecked() && bilgilendirmecb.isChecked()) {
                        runContractService(HelperFunctions.getUser().getWsValueResponse().getUserContract().getContractId());
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // Reached for any exception during setup. The alert only dismisses itself, and the
            // screen stays open without the document.
            AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.MyDialogTheme).create();
            alertDialog.setTitle("Sözleşme Gösterilemedi");
            alertDialog.setMessage("Sözleşme Gösterilemedi");
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "TAMAM",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            alertDialog.show();
        }

        // The receiver is registered outside the try, so it is added even when setup failed; this
        // matches the unregister in onDestroy, which has no condition.
        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(mContractBroadcastReceiver,
                        new IntentFilter("ContractServiceMessage"));
    }

    /**
     * Takes the Contract from the payload bundle and replaces the one in HelperFunctions. A status
     * of exactly "Success" opens MainActivity, and any other status, including null, becomes the
     * alert message. In both cases the spinner is hidden and touches are restored afterwards.
     */
    private BroadcastReceiver mContractBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("ContractServicePayload");

            Contract contract = (Contract) bundle
                    .getSerializable("ContractObject");

            HelperFunctions.setContract(contract);

            if (Objects.equals(HelperFunctions.getContract().getStatus(), "Success")) {
                Intent intent2 = new Intent(context, MainActivity.class);
                startActivity(intent2);
            } else {
                String resonseFromString = HelperFunctions.getContract().getStatus();
                AlertDialog alertDialog = new AlertDialog.Builder(PdfActivity.this, R.style.MyDialogTheme).create();
                alertDialog.setTitle("Sözleşme");
                alertDialog.setMessage(resonseFromString);
                alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "TAMAM",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();
            }

            setProgress(false);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progDailog != null) {
            progDailog.dismiss();
        }
        LocalBroadcastManager.getInstance(getApplicationContext())
                .unregisterReceiver(mContractBroadcastReceiver);
    }

    /**
     * With true, a new Circle spinner is shown and FLAG_NOT_TOUCHABLE makes the window ignore
     * taps, so no second request can start; false hides the spinner and clears the flag. Only the
     * receiver calls it with false.
     */
    private void setProgress(Boolean show) {
        if (show) {
            circle = new Circle();
            progressBar.setIndeterminateDrawable(circle);
            progressBar.setVisibility(View.VISIBLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            progressBar.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }


    /**
     * The contractId is placed inside the quoted contractId value, and the body is stored through
     * HelperFunctions before the network check. With network access, it turns on the progress
     * state and starts ContractService; without access, it only shows a toast and the screen stays
     * touchable.
     */
    public void runContractService(String contractId) {
        String json = String.format("{ \"wsValue\": { \"auth\": { \"appKey\": \"YOUR_APP_KEY\", \"appSecret\": \"YOUR_APP_SECRET\" }, \"serviceType\": { \"serviceName\": \"contract\" }, \"parameters\": { \"contractId\": \"%s\" } }}", contractId);
        HelperFunctions.setContractJSONBody(json);
        boolean netStat = NetworkHelper.hasNetworkAccess(this);
        if (netStat) {
            RequestPackage requestPackage = new RequestPackage();
            requestPackage.setEndPoint("https://portal.example/dosyalar/dahili/ws-mobile-beta.php");
            requestPackage.setMethod("POST");

            Intent intent = new Intent(PdfActivity.this, ContractService.class);
            intent.putExtra("ContractServiceRequestPackage", requestPackage);
            setProgress(true);
            startService(intent);
        } else {
            Toast.makeText(PdfActivity.this, "Cihazınızın İnternet Erişiminiz Kapalı", Toast.LENGTH_SHORT).show();
        }
    }
}
