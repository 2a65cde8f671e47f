/*
 * Sends the forgot-password request on the IntentService worker thread, converts the JSON reply
 * into a Forgotpassword object and broadcasts it inside the app. Success here means only that the
 * reply parses as a JSON object with no error key. The status field then carries Success, the
 * server's error text or the fixed failure text.
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import tr.com.garnero.tepeguvenlikmobilapp.models.forgotpassword.Forgotpassword;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HttpHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;

public class ForgotpasswordService extends IntentService {

    public static final String TAG = "ForgotpasswordService";
    public static final String REQUEST_PACKAGE = "ForgotpasswordServiceRequestPackage";
    public static final String MY_SERVICE_PAYLOAD = "ForgotpasswordServicePayload";
    public static final String MY_SERVICE_MESSAGE = "ForgotpasswordServiceMessage";

    public ForgotpasswordService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Left null after a good download and set only in the catch, so the null test below
        // decides whether the reply is parsed.
        Forgotpassword forgotpassword = null;
        RequestPackage requestPackage = intent.getParcelableExtra(REQUEST_PACKAGE);
        String jsonResponse = null;
        try {
            jsonResponse = HttpHelper.downloadFromFeed(requestPackage, HelperFunctions.getForgotpasswordJSONBody());
        } catch (Exception e) {
            e.printStackTrace();
            forgotpassword = new Forgotpassword();
            forgotpassword.setStatus("Hata Oluştu");
        }
        if(forgotpassword == null){
            forgotpassword = new Forgotpassword();
            try {
                // Throws JSONException for a reply that is not a JSON object, which sends control
                // to the catch that sets the fixed failure status.
                JSONObject jsonObject = new JSONObject(jsonResponse.toString());
                if (jsonObject.has("error")) {
                    // The server's error text is stored as the status, so any status other than
                    // "Success" is a failure message.
                    forgotpassword.setStatus(jsonObject.getString("error"));
                } else {
                    // For a reply without an error key, Gson maps its fields into a new object,
                    // and only then is the status overwritten with Success.
                    forgotpassword = new Gson().fromJson(jsonResponse, Forgotpassword.class);
                    forgotpassword.setStatus("Success");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                forgotpassword.setStatus("Hata Oluştu");
            }
        }
        Intent messageIntent = new Intent(MY_SERVICE_MESSAGE);
        Bundle messageBundle = new Bundle();
        // Receivers read the object from the payload Bundle under this inline key, so their key
        // must match it exactly.
        messageBundle.putSerializable("ForgotpasswordObject", forgotpassword);
        messageIntent.putExtra(MY_SERVICE_PAYLOAD, messageBundle);
        LocalBroadcastManager manager =
                LocalBroadcastManager.getInstance(getApplicationContext());
        manager.sendBroadcast(messageIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}
