/*
 * Downloads a JSON reply on an IntentService worker, builds a Demands model from it and broadcasts
 * the model inside the app. An "error" key in the reply is copied to the model's error field. A
 * download failure or malformed JSON sets a fixed failure status, and a good reply sets "Success".
 * The model is sent in each of these cases.
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import tr.com.garnero.tepeguvenlikmobilapp.models.demands.Demands;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HttpHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;

public class DemandsService extends IntentService {
    public static final String TAG = "DemandsService";
    /**
     * Callers attach the RequestPackage under this key before starting the service.
     */
    public static final String REQUEST_PACKAGE = "DemandsServiceRequestPackage";
    /**
     * Action string that receivers must register for with LocalBroadcastManager.
     */
    public static final String MY_SERVICE_MESSAGE = "DemandsServiceMessage";
    public static final String MY_SERVICE_PAYLOAD = "DemandsServicePayload";

    public DemandsService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String feedJSON = null;
        RequestPackage requestPackage = intent.getParcelableExtra(REQUEST_PACKAGE);
        Demands demands = null;
        try {
            feedJSON = HttpHelper.downloadFromFeed(requestPackage, HelperFunctions.getDemandsJSONBody());
        } catch (Exception e) {
            e.printStackTrace();
            demands = new Demands();
            demands.setStatus("Hata Oluştu");
        }

        // Null here means the download returned without throwing.
        if (demands == null) {
            demands = new Demands();
            try {
                JSONObject jsonObject = new JSONObject(feedJSON.toString());
                if(jsonObject.has("error")) {
                    // No status is set on this path, so it keeps the new model's value; receivers
                    // need the error field to detect it.
                    demands.setError(jsonObject.getString("error"));
                }
                else {
                    Gson gson = new Gson();
                    // Gson returns a fresh object, which is why the status is set after mapping
                    // rather than on the placeholder.
                    demands = gson.fromJson(feedJSON, Demands.class);
                    demands.setStatus("Success");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                demands.setStatus("Hata Oluştu");
            }
        }

        Intent messageIntent = new Intent(MY_SERVICE_MESSAGE);
        Bundle bundle = new Bundle();
        bundle.putSerializable("DemandsObject", demands);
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
