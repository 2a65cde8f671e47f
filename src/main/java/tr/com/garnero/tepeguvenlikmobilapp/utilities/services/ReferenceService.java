/*
 * Fetches reference data on the IntentService worker thread, turns the JSON reply into a Reference
 * and sends it to receivers in the app by local broadcast. The RequestPackage extra gives the
 * endpoint and HelperFunctions gives the body. An error key fills the error field. A thrown
 * download or a reply that is not a JSON object gets the fixed failure status, and any other reply
 * is Gson-mapped and marked Success.
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import tr.com.garnero.tepeguvenlikmobilapp.models.reference.Reference;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HttpHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;

public class ReferenceService extends IntentService {

    public static final String TAG = "ReferenceService";
    /**
     * Extra key for the RequestPackage that the starting intent must carry.
     */
    public static final String REQUEST_PACKAGE = "ReferenceServiceRequestPackage";
    public static final String MY_SERVICE_PAYLOAD = "ReferenceServicePayload";
    /**
     * Broadcast action receivers subscribe to for the Reference result.
     */
    public static final String MY_SERVICE_MESSAGE = "ReferenceServiceMessage";

    public ReferenceService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Reference reference = null;
        RequestPackage requestPackage = intent.getParcelableExtra(REQUEST_PACKAGE);
        String jsonResponse = null;
        try {
            jsonResponse = HttpHelper.downloadFromFeed(requestPackage, HelperFunctions.getReferenceJSONBody());
        } catch (Exception e) {
            e.printStackTrace();
            reference = new Reference();
            reference.setStatus("Hata Oluştu");
        }
        // Parsing happens only when the download completed without an exception.
        if(reference == null){
            reference = new Reference();
            try {
                JSONObject jsonObject = new JSONObject(jsonResponse.toString());
                if (jsonObject.has("error")) {
                    // The server text goes to the error field, and status is not set here.
                    reference.setError(jsonObject.getString("error"));
                } else {
                    // Replaces the placeholder, so only fields present in the reply survive, plus
                    // the status set next.
                    reference = new Gson().fromJson(jsonResponse, Reference.class);
                    reference.setStatus("Success");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                reference.setStatus("Hata Oluştu");
            }
        }
        Intent messageIntent = new Intent(MY_SERVICE_MESSAGE);
        Bundle messageBundle = new Bundle();
        // The key ReferenceObject is a literal, so receivers must use the identical string.
        messageBundle.putSerializable("ReferenceObject", reference);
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
