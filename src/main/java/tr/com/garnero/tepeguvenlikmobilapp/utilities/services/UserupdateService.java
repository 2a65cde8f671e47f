/*
 * Processes one request per intent on the IntentService worker thread and reports a Userupdate
 * back through a local broadcast. The RequestPackage under REQUEST_PACKAGE and a body from
 * HelperFunctions are passed to HttpHelper.downloadFromFeed. The reply is tested for an "error"
 * key, whose text becomes the status. Without that key, Gson maps the reply and the status is
 * "Success". A thrown download or non-object text yields status "Hata Oluştu". The object travels
 * under "UserupdateObject" inside the MY_SERVICE_PAYLOAD Bundle, with action MY_SERVICE_MESSAGE.
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import tr.com.garnero.tepeguvenlikmobilapp.models.userupdate.Userupdate;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HttpHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;

public class UserupdateService extends IntentService {


    public static final String TAG = "UserupdateService";

    public static final String REQUEST_PACKAGE
            = "UserupdateServiceRequestPackage";
    public static final String MY_SERVICE_MESSAGE
            = "UserupdateServiceMessage";
    public static final String MY_SERVICE_PAYLOAD
            = "UserupdateServicePayload";

    public UserupdateService() {
        // The name passed up labels the worker thread, on which intents run one at a time.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        RequestPackage requestPackage
                = intent.getParcelableExtra(REQUEST_PACKAGE);
        String response = null;

        Userupdate userupdate = null;
        try {
            response = HttpHelper.downloadFromFeed(requestPackage, HelperFunctions.getUserupdateJSONBody());

        } catch (Exception e) {
            e.printStackTrace();
            // Creating the object here marks the failure, so parsing below is skipped when there
            // is no reply.
            userupdate = new Userupdate();
            userupdate.setStatus("Hata Oluştu");
        }

        if (userupdate == null) {
            userupdate = new Userupdate();
            JSONObject errorJsonObj;

            try {
                // The reply is parsed as a JSONObject only to test for an "error" key.
                errorJsonObj = new JSONObject(response.toString());

                if (errorJsonObj.has("error")) {
                    // Status holds the server's error text on this path, so it ends as "Success",
                    // "Hata Oluştu" or that text.
                    userupdate.setStatus(errorJsonObj.getString("error"));
                } else {
                    // Gson creates a new instance from the reply, discarding the empty one.
                    userupdate = new Gson().fromJson(response, Userupdate.class);
                    userupdate.setStatus("Success");
                }


            } catch (JSONException e) {
                e.printStackTrace();
                // Text that is not a JSON object ends here, and the empty instance is sent with
                // only this status.
                userupdate.setStatus("Hata Oluştu");
            }

        }

        Intent messageIntent
                = new Intent(MY_SERVICE_MESSAGE);
        Bundle messageBundle = new Bundle();


        // Receivers use this key to read the object back, and the type must be Serializable.
        messageBundle.putSerializable("UserupdateObject", userupdate);


        messageIntent.putExtra(MY_SERVICE_PAYLOAD, messageBundle);

        // Only receivers registered for MY_SERVICE_MESSAGE inside this app's process receive the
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
