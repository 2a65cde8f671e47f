/*
 * Handles each queued intent on the IntentService worker thread by sending the caller's
 * RequestPackage through HttpHelper.downloadFromFeed, with a body built by HelperFunctions. The
 * text that comes back becomes a Settingsnotification. It is a Gson-parsed object marked "Success"
 * when the reply has no "error" key. Otherwise it is an empty object whose status carries the
 * server's error text or "Hata Oluştu". The result goes out as a local broadcast with action
 * MY_SERVICE_MESSAGE. The object sits inside a Bundle stored under MY_SERVICE_PAYLOAD, keyed
 * "SettingsnotificationObject". Callers must supply the request under REQUEST_PACKAGE.
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import tr.com.garnero.tepeguvenlikmobilapp.models.settingsnotification.Settingsnotification;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HttpHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;

public class SettingsnotificationService extends IntentService {


    public static final String TAG = "SettingsnotificationService";

    public static final String REQUEST_PACKAGE
            = "SettingsnotificationServiceRequestPackage";
    public static final String MY_SERVICE_MESSAGE
            = "SettingsnotificationServiceMessage";
    public static final String MY_SERVICE_PAYLOAD
            = "SettingsnotificationServicePayload";

    public SettingsnotificationService() {
        // TAG doubles as the worker thread's name; intents sent while one is running wait their
        // turn on that thread.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        RequestPackage requestPackage
                = intent.getParcelableExtra(REQUEST_PACKAGE);
        String response = null;

        Settingsnotification settingsnotification = null;
        try {
            response = HttpHelper.downloadFromFeed(requestPackage, HelperFunctions.getSettingsnotificationJSONBody());

        } catch (Exception e) {
            e.printStackTrace();
            // A thrown download leaves response null, and creating the object here is what makes
            // the check below skip parsing.
            settingsnotification = new Settingsnotification();
            settingsnotification.setStatus("Hata Oluştu");
        }

        if (settingsnotification == null) {
            settingsnotification = new Settingsnotification();
            try {
                // This parse exists only to look for an "error" key; the full text is parsed again
                // by Gson if none is found.
                JSONObject errorJsonObj = new JSONObject(response.toString());

                // The server's "error" text goes into status, so it sits where "Success" would
                // otherwise be.
                if (errorJsonObj.has("error")) {
                    settingsnotification.setStatus(errorJsonObj.getString("error"));
                } else {
                    // The Gson result replaces the empty instance, so fields come only from the
                    // reply plus the status set next.
                    settingsnotification = new Gson().fromJson(response, Settingsnotification.class);
                    settingsnotification.setStatus("Success");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Reached when the reply is not a JSON object; the empty instance is sent with
                // this status alone.
                settingsnotification.setStatus("Hata Oluştu");
            }
        }

        Intent messageIntent
                = new Intent(MY_SERVICE_MESSAGE);
        Bundle messageBundle = new Bundle();


        // The model type must implement Serializable for this call to compile, and the key here is
        // what receivers look up.
        messageBundle.putSerializable("SettingsnotificationObject", settingsnotification);


        messageIntent.putExtra(MY_SERVICE_PAYLOAD, messageBundle);

        // The broadcast stays inside this app's process and reaches only receivers registered for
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
