/*
 * Fetches a JSON reply over HTTP on an IntentService worker, maps it onto a Demandform model and
 * publishes that model with a local broadcast. A download error, an "error" key in the reply and
 * unparsable JSON each still yield a model, marked through its status. The broadcast therefore
 * goes out on each of these paths.
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import tr.com.garnero.tepeguvenlikmobilapp.models.demandform.Demandform;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HttpHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;

public class DemandformService extends IntentService {
    public static final String TAG = "DemandformService";
    /**
     * Extra key for the RequestPackage; a missing extra becomes null here.
     */
    public static final String REQUEST_PACKAGE = "DemandformServiceRequestPackage";
    public static final String MY_SERVICE_MESSAGE = "DemandformServiceMessage";
    public static final String MY_SERVICE_PAYLOAD = "DemandformServicePayload";

    public DemandformService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String feedJSON = null;
        RequestPackage requestPackage = intent.getParcelableExtra(REQUEST_PACKAGE);
        Demandform demandform = null;

        try {
            feedJSON = HttpHelper.downloadFromFeed(requestPackage, HelperFunctions.getDemandformJSONBody());
        } catch (Exception e) {
            e.printStackTrace();
            // Building the model here is what makes the parsing block below skip.
            demandform = new Demandform();
            demandform.setStatus("Hata Oluştu");
        }

        if (demandform == null) {
            demandform = new Demandform();
            try {
                // org.json is used only to look for an "error" key; Gson does the actual mapping.
                JSONObject jsonObject = new JSONObject(feedJSON.toString());
                if(jsonObject.has("error")) {
                    // The server's text takes the place of the status, so a receiver sees it
                    // instead of "Success".
                    demandform.setStatus(jsonObject.getString("error"));
                }
                else {
                    Gson gson = new Gson();
                    demandform = gson.fromJson(feedJSON, Demandform.class);
                    demandform.setStatus("Success");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                demandform.setStatus("Hata Oluştu");
            }
        }

        Intent messageIntent = new Intent(MY_SERVICE_MESSAGE);
        Bundle bundle = new Bundle();
        // Receivers read the model back from the MY_SERVICE_PAYLOAD bundle under
        // "DemandformObject".
        bundle.putSerializable("DemandformObject", demandform);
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
