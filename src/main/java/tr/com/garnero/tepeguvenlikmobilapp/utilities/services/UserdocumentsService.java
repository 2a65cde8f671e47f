/*
 * Handles each intent on the IntentService worker thread by downloading with the RequestPackage
 * from REQUEST_PACKAGE and a body from HelperFunctions. It then converts the reply into a
 * Userdocuments. A reply with an "error" key fills only the error field. Any other JSON object is
 * mapped by Gson and marked "Success". A thrown download or non-object text gives an empty object
 * with status "Hata Oluştu". The object is broadcast within the app under MY_SERVICE_MESSAGE,
 * inside a Bundle under MY_SERVICE_PAYLOAD with key "UserdocumentsObject".
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import tr.com.garnero.tepeguvenlikmobilapp.models.userdocuments.Userdocuments;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HttpHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;

public class UserdocumentsService extends IntentService {


    public static final String TAG = "UserdocumentsService";

    public static final String REQUEST_PACKAGE
            = "UserdocumentsServiceRequestPackage";
    public static final String MY_SERVICE_MESSAGE
            = "UserdocumentsServiceMessage";
    public static final String MY_SERVICE_PAYLOAD
            = "UserdocumentsServicePayload";

    public UserdocumentsService() {
        // The name given to IntentService labels the worker thread that handles queued intents in
        // order.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        RequestPackage requestPackage
                = intent.getParcelableExtra(REQUEST_PACKAGE);
        String response = null;

        Userdocuments userdocuments = null;
        try {
            response = HttpHelper.downloadFromFeed(requestPackage, HelperFunctions.getUserdocumentsJSONBody());

        } catch (Exception e) {
            e.printStackTrace();
            // Building the object in the catch tells the block below that there is no reply to
            // parse.
            userdocuments = new Userdocuments();
            userdocuments.setStatus("Hata Oluştu");
        }

        if (userdocuments == null) {
            userdocuments = new Userdocuments();
            JSONObject errorJsonObj;

            try {
                // The JSONObject is used only to detect an "error" key before Gson handles the
                // full reply.
                errorJsonObj = new JSONObject(response.toString());

                if (errorJsonObj.has("error")) {
                    // Only error is filled on this path and status is never set, so receivers need
                    // to check error too.
                    userdocuments.setError(errorJsonObj.getString("error"));
                } else {
                    // Gson replaces the empty instance with one populated from the reply.
                    userdocuments = new Gson().fromJson(response, Userdocuments.class);
                    userdocuments.setStatus("Success");
                }


            } catch (JSONException e) {
                e.printStackTrace();
                // Non-object reply text ends here, and the empty instance is sent with this status
                // only.
                userdocuments.setStatus("Hata Oluştu");
            }

        }

        Intent messageIntent
                = new Intent(MY_SERVICE_MESSAGE);
        Bundle messageBundle = new Bundle();


        // The key must match the receivers' lookup, and the model type has to be Serializable.
        messageBundle.putSerializable("UserdocumentsObject", userdocuments);


        messageIntent.putExtra(MY_SERVICE_PAYLOAD, messageBundle);

        // Only receivers inside this process registered for MY_SERVICE_MESSAGE are notified.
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
