/*
 * Collects a customer number and citizen ID, sends them as a forgot-password request through a
 * started service, and shows the outcome when that service broadcasts back. A tap on the card runs
 * forgotpasswordcardClick, which sets the waiting flag, darkens the card and calls
 * runForgotpasswordService. That method builds the JSON body, stores it in HelperFunctions, and
 * starts ForgotpasswordService with a RequestPackage naming the endpoint and method. The local
 * broadcast receiver, registered in onCreate and removed in onDestroy, stores the returned object
 * in HelperFunctions, shows a dialog or toast, and resets the card color, waiting flag and
 * progress overlay. The waiting flag is the shared state that stops a second request while one is
 * pending.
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
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.github.ybq.android.spinkit.style.Circle;

import tr.com.garnero.tepeguvenlikmobilapp.models.forgotpassword.Forgotpassword;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.NetworkHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.ForgotpasswordService;

public class ForgotpasswordActivity extends Activity {
    /**
     * Set on a valid tap and cleared by the receiver or the no-network branch; while it is true,
     * further taps on the card do nothing.
     */
    private boolean isWaitingForResponse = false;
    EditText forgotpasswordcustomerno;
    EditText forgotpasswordcitizenid;
    private CardView cardView;
    ProgressBar progressBar;
    Circle circle;

     // Broadcast receiver for receive data from services
    private BroadcastReceiver mForgotpasswordBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String forgotpasswordServiceResult = "";
            Bundle b = intent.getBundleExtra("ForgotpasswordServicePayload");
            Forgotpassword forgotpassword = (Forgotpassword) b.getSerializable("ForgotpasswordObject");
            // The object is stored globally first, so the lines below read the status and response
            // back through HelperFunctions rather than through the local variable.
            HelperFunctions.setForgotpassword(forgotpassword);
            if ("Success".equals(HelperFunctions.getForgotpassword().getStatus())) {

                // Responses shorter than two characters are replaced by the fixed fallback text:
                // an empty or one-character response shows that text, while a two-character
                // response is shown as returned.
                forgotpasswordServiceResult = HelperFunctions.getForgotpassword().getWsValueResponse().length() < 2 ? "Hata" : HelperFunctions.getForgotpassword().getWsValueResponse();
                AlertDialog alertDialog = new AlertDialog.Builder(ForgotpasswordActivity.this, R.style.MyDialogTheme).create();
                alertDialog.setTitle("Şifre Durumu");
                // A final copy is needed because the button listener below is an anonymous class
                // that captures it.
                final String _forgotpasswordServiceResult = forgotpasswordServiceResult;
                alertDialog.setMessage(forgotpasswordServiceResult);
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "TAMAM",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Only a response containing this fixed phrase, compared after
                                // lowercasing, opens the login screen on dismiss; any other
                                // message just closes the dialog and leaves this screen open.
                                if (_forgotpasswordServiceResult.toLowerCase().contains("gönderilmiştir")) {
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    startActivity(intent);

                                }
                            }
                        });
                alertDialog.show();

            } else {
                // Any status other than Success is shown to the user as the raw status text.
                Toast.makeText(context, HelperFunctions.getForgotpassword().getStatus(), Toast.LENGTH_SHORT).show();
            }
            // These three resets run for both outcomes, so the card looks enabled, a new tap is
            // accepted and touches reach the window again.
            cardView.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.logincardenabled, null));
            isWaitingForResponse = false;
            setProgress(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpassword);

        cardView = findViewById(R.id.forgotpasswordcardview);
        forgotpasswordcustomerno = findViewById(R.id.forgotpasswordcustomerno);
        forgotpasswordcitizenid = findViewById(R.id.forgotpasswordcitizenid);
        progressBar = findViewById(R.id.spin_kit);
        // The spinner stays hidden until setProgress shows it with a new Circle drawable.
        progressBar.setVisibility(View.INVISIBLE);
    // Register as receiver for the service result

        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mForgotpasswordBroadcastReceiver,
                new IntentFilter("ForgotpasswordServiceMessage"));
    }

    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate, so a destroyed activity is
        // no longer called with results.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mForgotpasswordBroadcastReceiver);
    }

    public void forgotpasswordcardClick(View view) {
        final String customerNo = forgotpasswordcustomerno.getText().toString();
        final String citizenId = forgotpasswordcitizenid.getText().toString();
        // Both fields must be non-empty; otherwise the tap is ignored and no message is shown.
        if (!customerNo.isEmpty() && !citizenId.isEmpty()) {
            if (!isWaitingForResponse) {
                    isWaitingForResponse = true;
                    // The darker card color marks the request as pending until the receiver or the
                    // no-network branch restores the enabled color.
                    cardView.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bordoDark, null));
                    runForgotpasswordService(customerNo, citizenId);
            }
        }
    }

    /**
     * Showing the spinner sets FLAG_NOT_TOUCHABLE so the window ignores touches while it runs, and
     * hiding clears that flag; each show creates a fresh Circle drawable.
     */
    private void setProgress(Boolean show) {
        if (show) {
            circle = new Circle();
            progressBar.setIndeterminateDrawable(circle);
            progressBar.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            progressBar.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

    }


    public void runForgotpasswordService(String customerNo, String citizenId) {
        // Create request packages
        String jsonBody = String.format("{ \"wsValue\": { \"auth\": { \"appKey\": \"YOUR_APP_KEY\", \"appSecret\": \"YOUR_APP_SECRET\" }, \"serviceType\": { \"serviceName\": \"forgotPassword\" }, \"parameters\": { \"customerNo\": %s ,\"citizenID\": %s } }}", customerNo, citizenId);
        // The body goes into HelperFunctions rather than into the Intent, which carries only the
        // RequestPackage.
        HelperFunctions.setForgotpasswordJSONBody(jsonBody);
        // Without network access no service starts, and the card and flag are reset here instead;
        // the overlay is not touched because it is only shown just before startService.
        if (NetworkHelper.hasNetworkAccess(this)) {
            RequestPackage rp = new RequestPackage();
            rp.setEndPoint("https://api.example/dosyalar/dahili/ws-mobile-beta.php");
            rp.setMethod("POST");
            // Start service
            Intent i = new Intent(this, ForgotpasswordService.class);
            i.putExtra("ForgotpasswordServiceRequestPackage", rp);
            // The touch-blocking overlay goes up just before the service starts and comes down in
            // the receiver.
            setProgress(true);
            this.startService(i);
        } else {
            Toast.makeText(this, "Cihazınızın İnternet Erişiminiz Kapalı", Toast.LENGTH_SHORT).show();
            cardView.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.logincardenabled, null));
            isWaitingForResponse = false;
        }

    }

}
