/*
 * Collects customer number, citizen ID, email, phone and a repeated password, checks them on the
 * device, and sends a newCustomer request to RegisterformService. The card's click listener builds
 * the JSON body and stores it through HelperFunctions, then starts the service with a
 * RequestPackage. A spinner and an untouchable window cover the wait. A local broadcast receiver,
 * registered in onCreate and removed in onDestroy, stores the returned Registerform and either
 * opens SMS activation or shows the returned status. The agreement sentence carries a link that
 * opens the contract page through an ACTION_VIEW intent.
 */
package tr.com.garnero.tepeguvenlikmobilapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.github.ybq.android.spinkit.style.Circle;

import org.json.JSONObject;

import java.util.Objects;

import tr.com.garnero.tepeguvenlikmobilapp.models.registerform.Registerform;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.NetworkHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.RegisterformService;

public class RegisterActivity extends Activity {

    TextView customerNo;
    TextView citizenID;
    TextView email;
    TextView phone;
    TextView password;
    TextView password2;
    CheckBox agreecheck;
    private CardView cardView;
    ProgressBar progressBar;
    Circle circle;
    private boolean isWaitingForResponse = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        agreecheck = findViewById(R.id.agreecheck);
        customerNo = findViewById(R.id.customerNo);
        citizenID = findViewById(R.id.citizenID);
        email = findViewById(R.id.email);
        phone = findViewById(R.id.phone);
        password = findViewById(R.id.password);
        password2 = findViewById(R.id.passwor2);
        cardView = findViewById(R.id.registercardview);

        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String customernoval = customerNo.getText().toString();
                String citizenidval = citizenID.getText().toString();
                String emailval = email.getText().toString();
                String phoneval = phone.getText().toString();
                String passwordval = password.getText().toString();
                String password2val = password2.getText().toString();

                // The passwords are compared before anything else, and a mismatch shows a toast
                // and stops the click.
                if (!Objects.equals(passwordval, password2val)) {
                    Toast.makeText(RegisterActivity.this, "Girdiğiniz şifreler uyuşmuyor. Şifreleri Tekrar Giriniz.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Only customer number, citizen ID, email and phone are tested for emptiness; the
                // password fields are covered by the equality test above. If the box is unticked
                // or any of these fields is empty, the tap does nothing and shows no message.
                if (agreecheck.isChecked() && !Objects.equals(customernoval, "") && !Objects.equals(citizenidval, "") && !Objects.equals(emailval, "") && !Objects.equals(phoneval, "")) {
                    runRegisterformService(customernoval, citizenidval, emailval, phoneval, passwordval);
                }
            }
        });

        TextView textView = findViewById(R.id.agreetext);
        SpannableString ss = new SpannableString("Online Hizmet Sözleşmesi hakkında bilgilendirmeyi okudum, onay veriyorum.");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/dosyalar/dahili/sozlesme.php"));
                startActivity(myIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.WHITE);
                ds.setUnderlineText(true);
            }
        };

        // Offsets 0 to 24 cover exactly "Online Hizmet Sözleşmesi" (6 + 1 + 6 + 1 + 10
        // characters), so only that phrase is clickable. Changing the sentence means counting
        // these bounds again.
        ss.setSpan(clickableSpan, 0, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        progressBar = findViewById(R.id.spin_kit);
        progressBar.setVisibility(View.INVISIBLE);

        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(mRegisterformBroadcastReceiver,
                        new IntentFilter("RegisterformServiceMessage"));
    }

    /**
     * Takes the Registerform from the payload bundle and keeps it in HelperFunctions. A status of
     * exactly "Success" opens SmsactivationActivity, and any other status, including null, becomes
     * the alert message. setProgress(false) runs after either branch, and this is what makes the
     * window touchable again.
     */
    private BroadcastReceiver mRegisterformBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("RegisterformServicePayload");

            Registerform registerform = (Registerform) bundle
                    .getSerializable("RegisterformObject");

            HelperFunctions.setRegisterform(registerform);

            if (Objects.equals(HelperFunctions.getRegisterform().getStatus(), "Success")) {
                Intent intent2 = new Intent(RegisterActivity.this, SmsactivationActivity.class);
                startActivity(intent2);
            } else {
                String resonseFromString = HelperFunctions.getRegisterform().getStatus();
                AlertDialog alertDialog = new AlertDialog.Builder(RegisterActivity.this, R.style.MyDialogTheme).create();
                alertDialog.setTitle("Hesap Oluştur");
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
                .unregisterReceiver(mRegisterformBroadcastReceiver);
    }

    /**
     * Changes only the card's background colour; it sends nothing and nothing resets the colour.
     */
    public void registercardClick(View cardview) {
        cardView.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bordoDark, null));
    }

    /**
     * Opens LoginActivity on top of this screen without finishing it.
     */
    public void customerLoginClick(View cardview) {
        Intent intent2 = new Intent(RegisterActivity.this, LoginActivity.class);
        startActivity(intent2);
    }

    /**
     * customerNo and citizenID pass through jsonNumberOrString, so input made only of digits is
     * sent as a JSON number, while password, email and phone are always JSON strings. The body is
     * stored through HelperFunctions before the network check, so it is replaced even when no
     * request is sent.
     */
    public void runRegisterformService(String customerno, String citizenid, String email, String phone, String password) {
        // String values are quoted and escaped so user input cannot alter the JSON structure
        String json = String.format("{ \"wsValue\": { \"auth\": { \"appKey\": \"YOUR_APP_KEY\", \"appSecret\": \"YOUR_APP_SECRET\" }, \"serviceType\": { \"serviceName\": \"newCustomer\" }, \"parameters\": { \"customerNo\": %s , \"password\": %s , \"citizenID\": %s , \"email\": %s , \"phone\": %s } }}", jsonNumberOrString(customerno), JSONObject.quote(password), jsonNumberOrString(citizenid), JSONObject.quote(email), JSONObject.quote(phone));
        HelperFunctions.setRegisterformJSONBody(json);
        boolean netStat = NetworkHelper.hasNetworkAccess(this);
        if (netStat) {
            RequestPackage requestPackage = new RequestPackage();
            requestPackage.setEndPoint("https://portal.example/dosyalar/dahili/ws-mobile-beta.php");
            requestPackage.setMethod("POST");

            Intent intent = new Intent(RegisterActivity.this, RegisterformService.class);
            intent.putExtra("RegisterformServiceRequestPackage", requestPackage);
            // Progress is switched on just before the service starts, so taps are ignored until
            // the receiver clears the flag.
            setProgress(true);
            startService(intent);
        } else {
            Toast.makeText(RegisterActivity.this, "Cihazınızın İnternet Erişiminiz Kapalı", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the text unchanged when it matches JSON number syntax, and otherwise as a quoted,
     * escaped JSON string. For example, "12345" gives 12345 and "-1.5e3" stays as it is. "0123"
     * breaks the no-leading-zero rule and becomes a quoted "0123", and empty text becomes "". A
     * null value would throw.
     */
    private static String jsonNumberOrString(String value) {
        if (value.matches("-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?")) {
            return value;
        }
        return JSONObject.quote(value);
    }

    /**
     * With true, a new spinner is shown and FLAG_NOT_TOUCHABLE blocks all taps on the window;
     * false hides the spinner and clears the flag, and only the receiver makes that call.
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
}
