/*
 * Logs a customer in by sending the number and password to a started service, then records the
 * account locally and opens the next screen when the service broadcasts its result. logincardClick
 * checks both fields, raises the waiting flag and the touch-blocking spinner, and calls
 * runClickHandler, which builds the JSON body, keeps it in HelperFunctions and starts MyService.
 * The receiver, registered in onCreate and removed in onDestroy, stores the returned User in
 * HelperFunctions and creates or updates the DataUser row for that customer number according to
 * the remember switch. It then sends tags through HelperFunctions and routes to the contract PDF
 * or the main screen. onCreate also prefills the form from the most recently logged-in row and,
 * when started with the myexit extra, first clears the remembered password of the current user.
 */
package tr.com.garnero.tepeguvenlikmobilapp;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.text.format.DateFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.github.ybq.android.spinkit.style.Circle;

import org.json.JSONObject;

import java.util.Date;
import java.util.Objects;

import tr.com.garnero.tepeguvenlikmobilapp.data.database.DataSource;
import tr.com.garnero.tepeguvenlikmobilapp.data.model.DataUser;
import tr.com.garnero.tepeguvenlikmobilapp.models.login.User;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.NetworkHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.MyService;

public class LoginActivity extends Activity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Guards against duplicate requests and lets the receiver ignore results it did not ask for;
     * it is set in logincardClick and cleared by the receiver or the no-network branch.
     */
    private boolean isWaitingForResponse = false;
    private EditText loginPassword;
    private EditText loginUsername;
    private CardView cardView;
    private SwitchCompat switchCompat;
    ProgressBar progressBar;
    Circle circle;
    /**
     * Opened and closed around each use; onCreate and the receiver each assign their own instance.
     */
    DataSource mDataSource;

    // Broadcast receiver for receive data from services
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isWaitingForResponse) return; // a login this screen did not send (e.g. MainActivity's account switch)

            Bundle b = intent.getBundleExtra("MyServicePayload");
            // Cast without a type check; the payload must carry a User under userObject.
            User user = (User) b.getSerializable("userObject");
            HelperFunctions.setUser(user);
                // Only the exact status text Success counts; Objects.equals returns false without
                // throwing when the status is null.
                if (Objects.equals(HelperFunctions.getUser().getLoginStatus(), "Success")) {


                    cardView.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.logincardenabled, null));

                // The customer number is taken from the form field, not from the response, so it
                // must parse as an int; the same integer keys the lookup and any new row.
                Integer lcustomerno = Integer.parseInt(loginUsername.getText().toString());
                mDataSource = new DataSource(context);
                mDataSource.open();
                DataUser dataUser = mDataSource.getUserByCustomerno(lcustomerno);
                // With remember on, the typed password is stored with isremember 1; with remember
                // off, an empty password is stored with isremember 0. Either way an existing row
                // is updated in place and a missing one is created, with the name taken from the
                // subscription detail in the response.
                if (switchCompat.isChecked()) {
                    if (dataUser == null) {
                        DataUser saveUser = new DataUser(
                                -1,
                                lcustomerno,
                                loginPassword.getText().toString(),
                                HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionDetail().getGetSubscriptionDetailResult().getName(),
                                0,
                                1,
                                DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date()).toString()
                        );
                        mDataSource.createDataUser(saveUser);
                    } else {
                        dataUser.setPassword(loginPassword.getText().toString());
                        dataUser.setIsremember(1);
                        // The zero-padded fields in year-to-second order make text comparison of
                        // these timestamps match time order.
                        dataUser.setLastloginedat(DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date()).toString());
                        mDataSource.updateDataUser(dataUser);
                    }
                } else {
                    if (dataUser == null) {
                        DataUser saveUser = new DataUser(
                                -1,
                                lcustomerno,
                                "",
                                HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionDetail().getGetSubscriptionDetailResult().getName(),
                                0,
                                0,
                                DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date()).toString()
                        );
                        mDataSource.createDataUser(saveUser);
                    } else {
                        dataUser.setPassword("");
                        dataUser.setIsremember(0);
                        dataUser.setLastloginedat(DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date()).toString());
                        mDataSource.updateDataUser(dataUser);
                    }
                }
                // The database is closed once all reads and writes above are done;
                // sendOnesignalTags then receives the same DataSource object.
                mDataSource.close();
                HelperFunctions.sendOnesignalTags(mDataSource, context);
                // Success leaves the card enabled but does not finish this activity; the next
                // screen is started on top of it.
                showPDFStartMainActivity(context);


            } else {
                // On failure the raw status text is shown as a toast and no local record is
                // touched.
                Toast.makeText(context, HelperFunctions.getUser().getLoginStatus(), Toast.LENGTH_SHORT).show();
                cardView.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.logincardenabled, null));
            }


            // The flag and spinner are reset in both branches so the form accepts a new tap and
            // touches reach the window again.
            isWaitingForResponse = false;
            setProgress(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        HelperFunctions.oneSignalInitialization(this);
        // Keeps the keyboard closed when the screen opens, even when the username is prefilled.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        progressBar = findViewById(R.id.spin_kit);
        progressBar.setVisibility(View.INVISIBLE);

        cardView = findViewById(R.id.logincardview);
        loginUsername = findViewById(R.id.loginusername);
        loginPassword = findViewById(R.id.loginpassword);
        // Register as receiver for the login service result
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mBroadcastReceiver,
                new IntentFilter("MyServiceMessage"));
        // The switch listener is set before the prefill below, so setChecked(true) there also
        // calls onCheckedChanged.
        switchCompat = findViewById(R.id.switchRemember);
        switchCompat.setOnCheckedChangeListener(this);
        mDataSource = new DataSource(this);
        mDataSource.open();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A myexit extra set to true marks a logout: the row for the customer number held in
            // the current global User gets its password cleared and isremember set to 0 before the
            // prefill, so the form then shows the number without the password.
            if (extras.getBoolean("myexit")) {

                Integer customerno = HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionDetail().getGetSubscriptionDetailResult().getCustomerNumber();
                DataUser dataUser = mDataSource.getUserByCustomerno(customerno);
                dataUser.setIsremember(0);
                dataUser.setPassword("");
                mDataSource.updateDataUser(dataUser);
            }
        }
        // When a row exists its number is prefilled; the password and switch are set only when
        // that row has isremember equal to 1.
        DataUser lastloginedUser = mDataSource.getLastloginedUser();
        if (lastloginedUser != null) {
            try {
                // Set lastlogined user data to loginform if exist

                loginUsername.setText(String.valueOf(lastloginedUser.getCustomerno()));
                if (lastloginedUser.getIsremember() == 1) {
                    loginPassword.setText(lastloginedUser.getPassword());
                    switchCompat.setChecked(true);
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
        mDataSource.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so results stop reaching a destroyed screen.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mBroadcastReceiver);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final int id = buttonView.getId();
        switch (id) {
            case R.id.switchRemember:
                break;

        }
    }

    public void runClickHandler(View view, String loginUserName, String loginPassword) {

        // Null and empty values are rejected here as well as in logincardClick; a rejected call
        // leaves the waiting flag and spinner as the caller set them.
        if (loginUserName != null && loginPassword != null && !loginUserName.isEmpty() && !loginPassword.isEmpty()) {

            // Create request packages
            String jsonBody = String.format("{ \"wsValue\": { \"auth\": { \"appKey\": \"YOUR_APP_KEY\", \"appSecret\": \"YOUR_APP_SECRET\" }, \"serviceType\": { \"serviceName\": \"Login\" }, \"parameters\": { \"customerNo\": %s, \"password\": %s } }}", loginUserName, JSONObject.quote(loginPassword));
            HelperFunctions.setLoginJSONBody(jsonBody);
            // With no network the service is not started, and this branch undoes what
            // logincardClick set: the card color, the waiting flag and the spinner.
            if (NetworkHelper.hasNetworkAccess(this)) {
                RequestPackage rp = new RequestPackage();
                rp.setEndPoint("https://api.example/dosyalar/dahili/ws-mobile-beta.php");
                rp.setMethod("POST");
                // Start service
                Intent i = new Intent(this, MyService.class);
                i.putExtra("MyServiceRequestPackage", rp);
                this.startService(i);
            } else {
                Toast.makeText(this, "Cihazınızın İnternet Erişiminiz Kapalı", Toast.LENGTH_SHORT).show();
                cardView.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.logincardenabled, null));
                isWaitingForResponse = false;
                setProgress(false);
            }
        }
    }

    public void logincardClick(View view) {
        final String loginUserName = loginUsername.getText().toString();
        final String loginPassword = this.loginPassword.getText().toString();
        if (!loginUserName.isEmpty() && !loginPassword.isEmpty()) {
            if (!isWaitingForResponse) {
                // The spinner and touch block go up before the request is built, so the window
                // ignores touches until the receiver or the no-network branch lowers them.
                setProgress(true);
                isWaitingForResponse = true;
                cardView.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bordoDark, null));
                runClickHandler(view, loginUserName, loginPassword);
            }
        }

    }

    public void registerClick(View view) {
        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
        startActivity(intent);
    }

    public void forgotpasswordClick(View view) {
        Intent intent = new Intent(LoginActivity.this, ForgotpasswordActivity.class);
        startActivity(intent);
    }


    /**
     * Show creates a new Circle drawable and sets FLAG_NOT_TOUCHABLE on the window; hide clears
     * that flag and removes the bar from layout with GONE.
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

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // The back key still arrives while touches are blocked, so leaving this way clears the
        // spinner and touch block as the screen closes.
        setProgress(false);
    }

    private void showPDFStartMainActivity(Context context) {
        // A contract status of 1 opens PdfActivity and any other value opens MainActivity; both
        // are started from the receiver's context without finishing this screen.
        if (HelperFunctions.getUser().getWsValueResponse().getUserContract().getStatus() == 1) {
            Intent intent = new Intent(context, PdfActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
        }
    }


}
