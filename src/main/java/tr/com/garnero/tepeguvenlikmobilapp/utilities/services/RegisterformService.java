/*
 * Sends the registration form on the IntentService worker thread, maps the JSON reply to a
 * Registerform and broadcasts it inside the app. The caller starts the service with a
 * RequestPackage extra and listens for the MY_SERVICE_MESSAGE action. The status field reports the
 * outcome: Success for a mapped reply, the server's error text, or the fixed failure text when the
 * download throws or the reply will not parse.
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import tr.com.garnero.tepeguvenlikmobilapp.models.registerform.Registerform;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HttpHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;

public class RegisterformService extends IntentService {

    public static final String TAG = "RegisterformService";
    /**
     * The starting intent must carry the RequestPackage under this extra key.
     */
    public static final String REQUEST_PACKAGE = "RegisterformServiceRequestPackage";
    public static final String MY_SERVICE_PAYLOAD = "RegisterformServicePayload";
    public static final String MY_SERVICE_MESSAGE = "RegisterformServiceMessage";

    public RegisterformService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Assigned only by the download catch, so a null value here means there is a reply to
        // parse.
        Registerform registerform = null;
        RequestPackage requestPackage = intent.getParcelableExtra(REQUEST_PACKAGE);
        String jsonResponse = null;
        try {
            jsonResponse = HttpHelper.downloadFromFeed(requestPackage, HelperFunctions.getRegisterformJSONBody());
        } catch (Exception e) {
            e.printStackTrace();
            registerform = new Registerform();
            registerform.setStatus("Hata Oluştu");
        }
        if(registerform == null){
            registerform = new Registerform();
            try {
                // A reply that is not a JSON object throws here and ends in the catch, which sets
                // the failure status.
                JSONObject jsonObject = new JSONObject(jsonResponse.toString());
                if (jsonObject.has("error")) {
                    // The server's error text is stored as the status, so receivers see any value
                    // other than Success as a failure message.
                    registerform.setStatus(jsonObject.getString("error"));
                } else {
                    // Gson fills a new object from the reply and discards the empty one created
                    // above.
                    registerform = new Gson().fromJson(jsonResponse, Registerform.class);
                    registerform.setStatus("Success");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                registerform.setStatus("Hata Oluştu");
            }
        }
        Intent messageIntent = new Intent(MY_SERVICE_MESSAGE);
        Bundle messageBundle = new Bundle();
        // Receivers must read the result from the payload Bundle under this same literal key.
        messageBundle.putSerializable("RegisterformObject", registerform);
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
