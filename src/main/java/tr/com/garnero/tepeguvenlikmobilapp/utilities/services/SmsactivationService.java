/*
 * Performs one HTTP exchange per intent on the IntentService worker thread and hands the result
 * back to in-process listeners. onHandleIntent reads the RequestPackage stored under
 * REQUEST_PACKAGE and calls HttpHelper.downloadFromFeed with the body from HelperFunctions. It
 * then builds a Smsactivation whose status is "Success", the server's error text or "Hata Oluştu".
 * That object goes into a Bundle under "SmsactivationObject", placed under MY_SERVICE_PAYLOAD on
 * an intent with action MY_SERVICE_MESSAGE, and is sent through LocalBroadcastManager.
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import tr.com.garnero.tepeguvenlikmobilapp.models.smsactivation.Smsactivation;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HttpHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;

public class SmsactivationService extends IntentService {


    public static final String TAG = "SmsactivationService";

    public static final String REQUEST_PACKAGE
            = "SmsactivationServiceRequestPackage";
    public static final String MY_SERVICE_MESSAGE
            = "SmsactivationServiceMessage";
    public static final String MY_SERVICE_PAYLOAD
            = "SmsactivationServicePayload";

    public SmsactivationService() {
        // The IntentService name labels its single worker thread, which processes intents in
        // arrival order.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        RequestPackage requestPackage
                = intent.getParcelableExtra(REQUEST_PACKAGE);
        String response = null;

        Smsactivation smsactivation = null;
        try {
            response = HttpHelper.downloadFromFeed(requestPackage, HelperFunctions.getSmsactivationJSONBody());

        } catch (Exception e) {
            e.printStackTrace();
            // Creating the object in the catch marks the failure, so the null check below does not
            // try to parse a missing reply.
            smsactivation = new Smsactivation();
            smsactivation.setStatus("Hata Oluştu");
        }

        if (smsactivation == null) {
            smsactivation = new Smsactivation();
            JSONObject errorJsonObj;

            try {
                // The whole reply is read as a JSONObject just to test for an "error" key.
                errorJsonObj = new JSONObject(response.toString());

                if (errorJsonObj.has("error")) {
                    // The server's error text becomes the status itself, so status ends up holding
                    // "Success", "Hata Oluştu" or that text.
                    smsactivation.setStatus(errorJsonObj.getString("error"));
                } else {
                    // Gson creates a fresh object from the reply, discarding the empty one made
                    // above.
                    smsactivation = new Gson().fromJson(response, Smsactivation.class);
                    smsactivation.setStatus("Success");
                }


            } catch (JSONException e) {
                e.printStackTrace();
                // Text that is not a JSON object lands here, and the empty object goes out with
                // just this status.
                smsactivation.setStatus("Hata Oluştu");
            }

        }

        Intent messageIntent
                = new Intent(MY_SERVICE_MESSAGE);
        Bundle messageBundle = new Bundle();


        // Receivers must read the object with this same key, and the model type has to be
        // Serializable.
        messageBundle.putSerializable("SmsactivationObject", smsactivation);


        messageIntent.putExtra(MY_SERVICE_PAYLOAD, messageBundle);

        // Only receivers in this app's process registered for MY_SERVICE_MESSAGE get this
        // broadcast.
        LocalBroadcastManager
                .getInstance(getApplicationContext())
                .sendBroadcast(messageIntent);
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
