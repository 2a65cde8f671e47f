/*
 * Executes one request per intent on the IntentService worker thread and broadcasts a Userdelete
 * describing the outcome. The RequestPackage taken from REQUEST_PACKAGE and a body from
 * HelperFunctions go to HttpHelper.downloadFromFeed. The reply is probed for an "error" key. If
 * the key is present, its text becomes the status. Otherwise the reply is mapped with Gson and
 * marked "Success". When the download throws or the reply is not a JSON object, the status is
 * "Hata Oluştu". Receivers find the object under "UserdeleteObject" inside the MY_SERVICE_PAYLOAD
 * Bundle of a MY_SERVICE_MESSAGE local broadcast.
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import tr.com.garnero.tepeguvenlikmobilapp.models.userdelete.Userdelete;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HttpHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;

public class UserdeleteService extends IntentService {


    public static final String TAG = "UserdeleteService";

    public static final String REQUEST_PACKAGE
            = "UserdeleteServiceRequestPackage";
    public static final String MY_SERVICE_MESSAGE
            = "UserdeleteServiceMessage";
    public static final String MY_SERVICE_PAYLOAD
            = "UserdeleteServicePayload";

    public UserdeleteService() {
        // TAG names the worker thread, which takes queued intents one at a time.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        RequestPackage requestPackage
                = intent.getParcelableExtra(REQUEST_PACKAGE);
        String response = null;

        Userdelete userdelete = null;
        try {
            response = HttpHelper.downloadFromFeed(requestPackage, HelperFunctions.getUserdeleteJSONBody());

        } catch (Exception e) {
            e.printStackTrace();
            // With the object already set, the null check below skips parsing, since no reply text
            // exists after a thrown download.
            userdelete = new Userdelete();
            userdelete.setStatus("Hata Oluştu");
        }

        if (userdelete == null) {
            userdelete = new Userdelete();
            JSONObject errorJsonObj;

            try {
                // This parse only serves the "error" key check; Gson reads the full text
                // separately.
                errorJsonObj = new JSONObject(response.toString());

                if (errorJsonObj.has("error")) {
                    // The status field carries the server's error text here, so it holds
                    // "Success", "Hata Oluştu" or that text.
                    userdelete.setStatus(errorJsonObj.getString("error"));
                } else {
                    // Gson builds a new instance from the reply, replacing the empty one.
                    userdelete = new Gson().fromJson(response, Userdelete.class);
                    userdelete.setStatus("Success");
                }


            } catch (JSONException e) {
                e.printStackTrace();
                // A reply that is not a JSON object leaves the empty instance, which is sent with
                // only this status.
                userdelete.setStatus("Hata Oluştu");
            }

        }

        Intent messageIntent
                = new Intent(MY_SERVICE_MESSAGE);
        Bundle messageBundle = new Bundle();


        // Receivers read the object back with this key, and the model type must be Serializable.
        messageBundle.putSerializable("UserdeleteObject", userdelete);


        messageIntent.putExtra(MY_SERVICE_PAYLOAD, messageBundle);

        // The broadcast is limited to this app's process and to receivers registered for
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
