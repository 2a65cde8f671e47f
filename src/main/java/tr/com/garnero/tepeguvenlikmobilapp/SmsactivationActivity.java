/*
 * Takes the SMS activation code the user types and sends it as a smsActivation request to
 * SmsactivationService. smsClick reads the field, and runSmsactivationService builds the JSON
 * body, stores it through HelperFunctions and starts the service. A spinner and an untouchable
 * window cover the wait. A local broadcast receiver, registered in onCreate and removed in
 * onDestroy, stores the returned Smsactivation; on "Success" a dialog leads to LoginActivity, and
 * otherwise the returned status is shown.
 */
package tr.com.garnero.tepeguvenlikmobilapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.github.ybq.android.spinkit.style.Circle;

import org.json.JSONObject;

import java.util.Objects;

import tr.com.garnero.tepeguvenlikmobilapp.models.smsactivation.Smsactivation;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.NetworkHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.SmsactivationService;

public class SmsactivationActivity extends Activity {

    private EditText smsActivationCode;
    ProgressBar progressBar;
    Circle circle;
    private CardView cardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smsactivation);

        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(mSmsactivationBroadcastReceiver,
                        new IntentFilter("SmsactivationServiceMessage"));

        LocalBroadcastManager.getInstance(getApplicationContext());

        smsActivationCode = findViewById(R.id.smsActivationCode);


        progressBar = findViewById(R.id.spin_kit);
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Both branches show a dialog, but only the success dialog navigates. A status of exactly
     * "Success" counts as success, and any other value, including null, is shown as text.
     * setProgress(false) runs right after either dialog is shown, not when it is dismissed.
     */
    private BroadcastReceiver mSmsactivationBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("SmsactivationServicePayload");

            Smsactivation smsactivation = (Smsactivation) bundle
                    .getSerializable("SmsactivationObject");

            HelperFunctions.setSmsactivation(smsactivation);

            if (Objects.equals(HelperFunctions.getSmsactivation().getStatus(), "Success")) {
                AlertDialog alertDialog = new AlertDialog.Builder(SmsactivationActivity.this, R.style.MyDialogTheme).create();
                alertDialog.setTitle("Üyelik");
                alertDialog.setMessage("Üyeliğiniz Tamamlanmıştır");
                alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "TAMAM",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The login screen opens on top, and this activity is not finished
                                // here.
                                Intent intent2 = new Intent(SmsactivationActivity.this, LoginActivity.class);
                                startActivity(intent2);
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();
            } else {
                String resonseFromString = HelperFunctions.getSmsactivation().getStatus();
                AlertDialog alertDialog = new AlertDialog.Builder(SmsactivationActivity.this, R.style.MyDialogTheme).create();
                alertDialog.setTitle("SMS Aktivasyon");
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
        LocalBroadcastManager.getInstance(getApplicationContext())
                .unregisterReceiver(mSmsactivationBroadcastReceiver);
    }

    /**
     * A code such as 482913 is sent as a bare JSON number. A code such as 012345 (leading zero) or
     * A1B2 fails the pattern and is sent as a quoted string, so its exact characters are kept.
     */
    private static String jsonNumberOrString(String value) {
        if (value.matches("-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?")) {
            return value;
        }
        return JSONObject.quote(value);
    }

    /**
     * With true, a new spinner is shown and the window ignores taps; false reverses both, and only
     * the receiver calls it that way.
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
     * An empty field does nothing and shows no message. Any other text, including spaces alone, is
     * sent.
     */
    public void smsClick(View view) {
        String smscodeval = smsActivationCode.getText().toString();

        if (!Objects.equals(smscodeval, "")) {
            runSmsactivationService(smscodeval);
        }
    }

    /**
     * The body is stored through HelperFunctions before the network check. With access, the
     * progress state turns on and SmsactivationService starts with a RequestPackage holding the
     * endpoint and POST; without access, only a toast appears.
     */
    public void runSmsactivationService(String smscodeval) {
        String json = String.format("{ \"wsValue\": { \"auth\": { \"appKey\": \"YOUR_APP_KEY\", \"appSecret\": \"YOUR_APP_SECRET\" }, \"serviceType\": { \"serviceName\": \"smsActivation\" }, \"parameters\": { \"smsActivationCode\": %s } }}", jsonNumberOrString(smscodeval));
        HelperFunctions.setSmsactivationJSONBody(json);
        boolean netStat = NetworkHelper.hasNetworkAccess(this);
        if (netStat) {
            RequestPackage requestPackage = new RequestPackage();
            requestPackage.setEndPoint("https://portal.example/dosyalar/dahili/ws-mobile-beta.php");
            requestPackage.setMethod("POST");

            Intent intent = new Intent(SmsactivationActivity.this, SmsactivationService.class);
            intent.putExtra("SmsactivationServiceRequestPackage", requestPackage);
            setProgress(true);
            startService(intent);
        } else {
            Toast.makeText(SmsactivationActivity.this, "Cihazınızın İnternet Erişiminiz Kapalı", Toast.LENGTH_SHORT).show();
        }
    }
}
