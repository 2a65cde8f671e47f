/*
 * Runs one request per incoming intent on the IntentService worker thread and reports the outcome
 * to receivers in this process. onHandleIntent passes the caller's RequestPackage and a body from
 * HelperFunctions to HttpHelper.downloadFromFeed. It then turns the reply into a Settingsdinamic:
 * the server's error, the parsed data marked "Success", or a "Hata Oluştu" status. That object is
 * broadcast under MY_SERVICE_MESSAGE. Callers put the request under REQUEST_PACKAGE, and receivers
 * read the Bundle under MY_SERVICE_PAYLOAD and then the object under "SettingsdinamicObject".
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import tr.com.garnero.tepeguvenlikmobilapp.models.settingsdinamic.Settingsdinamic;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HttpHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;

public class SettingsdinamicService extends IntentService {


    public static final String TAG = "SettingsdinamicService";

    public static final String REQUEST_PACKAGE
            = "SettingsdinamicServiceRequestPackage";
    public static final String MY_SERVICE_MESSAGE
            = "SettingsdinamicServiceMessage";
    public static final String MY_SERVICE_PAYLOAD
            = "SettingsdinamicServicePayload";

    public SettingsdinamicService() {
        // The name passed to IntentService names its worker thread, and queued intents are handled
        // one at a time on that thread.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        RequestPackage requestPackage
                = intent.getParcelableExtra(REQUEST_PACKAGE);
        String response = null;

        Settingsdinamic settingsdinamic = null;
        try {
            response = HttpHelper.downloadFromFeed(requestPackage, HelperFunctions.getSettingsdinamicJSONBody());

        } catch (Exception e) {
            e.printStackTrace();
            // When the download throws, the object is already non-null here, so the parsing block
            // below is skipped.
            settingsdinamic = new Settingsdinamic();
            settingsdinamic.setStatus("Hata Oluştu");
        }

        if (settingsdinamic == null) {
            settingsdinamic = new Settingsdinamic();
            JSONObject errorJsonObj;

            try {
                // The reply is first read as a plain JSONObject only to check for an "error" key
                // before Gson sees the whole text.
                errorJsonObj = new JSONObject(response.toString());

                if (errorJsonObj.has("error")) {
                    // Only error is set on this path and status is left untouched, so receivers
                    // have to check error as well as status.
                    settingsdinamic.setError(errorJsonObj.getString("error"));
                } else {
                    // Gson builds a new object from the full reply, which replaces the empty one
                    // made above.
                    settingsdinamic = new Gson().fromJson(response, Settingsdinamic.class);
                    settingsdinamic.setStatus("Success");
                }


            } catch (JSONException e) {
                e.printStackTrace();
                // A reply that is not a JSON object ends here, and the empty object is sent with
                // only this status set.
                settingsdinamic.setStatus("Hata Oluştu");
            }

        }

        Intent messageIntent
                = new Intent(MY_SERVICE_MESSAGE);
        Bundle messageBundle = new Bundle();


        // putSerializable needs the model type to be Serializable, and receivers must use this
        // same key.
        messageBundle.putSerializable("SettingsdinamicObject", settingsdinamic);


        messageIntent.putExtra(MY_SERVICE_PAYLOAD, messageBundle);

        // LocalBroadcastManager delivers only inside this app's process, to receivers registered
        // for the MY_SERVICE_MESSAGE action.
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
