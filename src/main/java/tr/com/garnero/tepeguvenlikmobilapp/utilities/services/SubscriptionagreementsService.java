/*
 * Turns each intent into one request sent with HttpHelper.downloadFromFeed on the IntentService
 * worker thread, using the RequestPackage under REQUEST_PACKAGE and a body from HelperFunctions.
 * The reply is checked for an "error" key with a plain JSONObject. Without that key, Gson maps the
 * reply onto Subscriptionagreements and the status is set to "Success". If the download throws or
 * the reply is not a JSON object, an empty object with status "Hata Oluştu" is used instead. The
 * chosen object travels in a Bundle under MY_SERVICE_PAYLOAD with key
 * "SubscriptionagreementsObject". It is sent as a local broadcast with action MY_SERVICE_MESSAGE.
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import tr.com.garnero.tepeguvenlikmobilapp.models.subscriptionagreements.Subscriptionagreements;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HttpHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;

public class SubscriptionagreementsService extends IntentService {


    public static final String TAG = "SubscriptionagreementsService";

    public static final String REQUEST_PACKAGE
            = "SubscriptionagreementsServiceRequestPackage";
    public static final String MY_SERVICE_MESSAGE
            = "SubscriptionagreementsServiceMessage";
    public static final String MY_SERVICE_PAYLOAD
            = "SubscriptionagreementsServicePayload";

    public SubscriptionagreementsService() {
        // Passing TAG to IntentService names the worker thread that runs onHandleIntent for each
        // queued intent in turn.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        RequestPackage requestPackage
                = intent.getParcelableExtra(REQUEST_PACKAGE);
        String response = null;

        Subscriptionagreements subscriptionagreements = null;
        try {
            response = HttpHelper.downloadFromFeed(requestPackage, HelperFunctions.getSubscriptionagreementsJSONBody());

        } catch (Exception e) {
            e.printStackTrace();
            // The object created here doubles as a failure flag, so the parsing block below runs
            // only after a completed download.
            subscriptionagreements = new Subscriptionagreements();
            subscriptionagreements.setStatus("Hata Oluştu");
        }

        if (subscriptionagreements == null) {
            subscriptionagreements = new Subscriptionagreements();
            try {
                // The reply is parsed here only to look for an "error" key; Gson reparses the full
                // text afterwards.
                JSONObject errorJsonObj = new JSONObject(response.toString());

                // The server's "error" text goes into status, so it sits where "Success" would
                // otherwise be.
                if (errorJsonObj.has("error")) {
                    subscriptionagreements.setStatus(errorJsonObj.getString("error"));
                } else {
                    // The Gson result takes the place of the empty instance, so its fields come
                    // only from the reply and the status set next.
                    subscriptionagreements = new Gson().fromJson(response, Subscriptionagreements.class);
                    subscriptionagreements.setStatus("Success");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Reached when the reply text is not a JSON object; the empty instance is sent
                // with this status alone.
                subscriptionagreements.setStatus("Hata Oluştu");
            }
        }

        Intent messageIntent
                = new Intent(MY_SERVICE_MESSAGE);
        Bundle messageBundle = new Bundle();


        // This key and MY_SERVICE_PAYLOAD together form the path receivers follow to reach the
        // object, which must be Serializable.
        messageBundle.putSerializable("SubscriptionagreementsObject", subscriptionagreements);


        messageIntent.putExtra(MY_SERVICE_PAYLOAD, messageBundle);

        // The intent never leaves this app's process and reaches only receivers registered for
        // MY_SERVICE_MESSAGE.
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
