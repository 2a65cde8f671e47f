/*
 * Sends a request through HttpHelper on an IntentService worker, turns the JSON reply into a
 * Changepasswordform model and hands it to local broadcast receivers. The reply is first opened
 * with org.json only to test for an "error" key. If that key is absent, Gson maps the whole text
 * onto a new model. Every outcome the method handles is reported the same way, through the model's
 * status inside the MY_SERVICE_PAYLOAD bundle.
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import tr.com.garnero.tepeguvenlikmobilapp.models.changepasswordform.Changepasswordform;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HttpHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;

public class ChangepasswordformService extends IntentService {
    public static final String TAG = "ChangepasswordformService";
    /**
     * Callers must place the RequestPackage parcelable under this key; getParcelableExtra returns
     * null when it is missing.
     */
    public static final String REQUEST_PACKAGE = "ChangepasswordformServiceRequestPackage";
    /**
     * Broadcast action; only receivers registered for it through LocalBroadcastManager see the
     * result.
     */
    public static final String MY_SERVICE_MESSAGE = "ChangepasswordformServiceMessage";
    public static final String MY_SERVICE_PAYLOAD = "ChangepasswordformServicePayload";

    public ChangepasswordformService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String feedJSON = null;
        RequestPackage requestPackage = intent.getParcelableExtra(REQUEST_PACKAGE);
        Changepasswordform changepasswordform = null;

        try {
            // The JSON body comes from HelperFunctions, not from the intent, so the intent
            // supplies only the RequestPackage.
            feedJSON = HttpHelper.downloadFromFeed(requestPackage, HelperFunctions.getChangepasswordformJSONBody());
        } catch (Exception e) {
            e.printStackTrace();
            changepasswordform = new Changepasswordform();
            changepasswordform.setStatus("Hata Oluştu");
        }

        // True only when the download returned normally; a thrown exception has already produced
        // the failure model above.
        if (changepasswordform == null) {
            // A placeholder, so the error and JSONException branches have an object to set the
            // status on.
            changepasswordform = new Changepasswordform();
            try {
                JSONObject jsonObject = new JSONObject(feedJSON.toString());
                if(jsonObject.has("error")) {
                    // The server's error text is stored as the status, so receivers see it in place
                    // of "Success".
                    changepasswordform.setStatus(jsonObject.getString("error"));
                }
                else {
                    Gson gson = new Gson();
                    // Status is written after Gson, because Gson builds a new object.
                    changepasswordform = gson.fromJson(feedJSON, Changepasswordform.class);
                    changepasswordform.setStatus("Success");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                changepasswordform.setStatus("Hata Oluştu");
            }
        }

        Intent messageIntent = new Intent(MY_SERVICE_MESSAGE);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ChangepasswordformObject", changepasswordform);
        messageIntent.putExtra(MY_SERVICE_PAYLOAD, bundle);

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        localBroadcastManager.sendBroadcast(messageIntent);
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
