/*
 * Requests Helpsss data on the IntentService worker thread and broadcasts the outcome as a Helpsss
 * object inside the app. The caller supplies the endpoint as a RequestPackage extra, and
 * HelperFunctions supplies the body. On a reply without an error key, Gson fills the object and
 * its status becomes Success. Thrown downloads and unparseable replies get the fixed failure text,
 * and server errors get their own text as status.
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import tr.com.garnero.tepeguvenlikmobilapp.models.helpsss.Helpsss;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HttpHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;

public class HelpsssService extends IntentService {

    public static final String TAG = "HelpsssService";
    /**
     * The starting intent must carry the RequestPackage under this key.
     */
    public static final String REQUEST_PACKAGE = "HelpsssServiceRequestPackage";
    public static final String MY_SERVICE_PAYLOAD = "HelpsssServicePayload";
    /**
     * Action string receivers register for to receive the Helpsss result.
     */
    public static final String MY_SERVICE_MESSAGE = "HelpsssServiceMessage";

    public HelpsssService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Non-null only if the download threw, and in that case the parse block below is skipped.
        Helpsss helpsss = null;
        RequestPackage requestPackage = intent.getParcelableExtra(REQUEST_PACKAGE);
        String jsonResponse = null;
        try {
            jsonResponse = HttpHelper.downloadFromFeed(requestPackage, HelperFunctions.getHelpsssJSONBody());
        } catch (Exception e) {
            e.printStackTrace();
            helpsss = new Helpsss();
            helpsss.setStatus("Hata Oluştu");
        }
        if(helpsss == null){
            helpsss = new Helpsss();
            try {
                // A reply that is not a JSON object throws JSONException here and ends in the
                // catch below.
                JSONObject jsonObject = new JSONObject(jsonResponse.toString());
                if (jsonObject.has("error")) {
                    // The server's error text is stored as the status, so any status other than
                    // "Success" is a failure message.
                    helpsss.setStatus(jsonObject.getString("error"));
                } else {
                    // Replaces the placeholder object, so the result holds only what Gson read
                    // from the reply plus the status set next.
                    helpsss = new Gson().fromJson(jsonResponse, Helpsss.class);
                    helpsss.setStatus("Success");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                helpsss.setStatus("Hata Oluştu");
            }
        }
        Intent messageIntent = new Intent(MY_SERVICE_MESSAGE);
        Bundle messageBundle = new Bundle();
        // The Bundle key is written inline rather than as a constant, so receivers must repeat
        // this exact string.
        messageBundle.putSerializable("HelpsssObject", helpsss);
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
