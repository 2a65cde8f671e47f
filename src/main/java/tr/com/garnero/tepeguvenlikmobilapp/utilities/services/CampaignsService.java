/*
 * Downloads a JSON reply on an IntentService worker, turns it into a Campaigns model and
 * broadcasts it inside the app. Control runs the download, then an org.json check for an "error"
 * key, then Gson mapping. A failed download, a server error or malformed JSON still puts a model
 * with a status into the broadcast, so receivers read that status to learn the outcome.
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import tr.com.garnero.tepeguvenlikmobilapp.models.campaigns.Campaigns;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HttpHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;

public class CampaignsService extends IntentService {
    public static final String TAG = "CampaignsService";
    /**
     * Extra key for the RequestPackage handed to HttpHelper.
     */
    public static final String REQUEST_PACKAGE = "CampaignsServiceRequestPackage";
    public static final String MY_SERVICE_MESSAGE = "CampaignsServiceMessage";
    /**
     * Bundle extra key; the model inside is stored under "CampaignsObject".
     */
    public static final String MY_SERVICE_PAYLOAD = "CampaignsServicePayload";

    public CampaignsService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String feedJSON = null;
        RequestPackage requestPackage = intent.getParcelableExtra(REQUEST_PACKAGE);
        Campaigns campaigns = null;

        try {
            feedJSON = HttpHelper.downloadFromFeed(requestPackage, HelperFunctions.getCampaignsJSONBody());
        } catch (Exception e) {
            e.printStackTrace();
            // Creating the model here marks the download as failed, which makes the parsing block
            // below skip.
            campaigns = new Campaigns();
            campaigns.setStatus("Hata Oluştu");
        }

        if (campaigns == null) {
            campaigns = new Campaigns();
            try {
                // A reply that is not a JSON object throws JSONException and ends with the fixed
                // failure status.
                JSONObject jsonObject = new JSONObject(feedJSON.toString());
                if(jsonObject.has("error")) {
                    // The server's error text is stored as the status, so receivers see it in place
                    // of "Success".
                    campaigns.setStatus(jsonObject.getString("error"));
                }
                else {
                    Gson gson = new Gson();
                    // Status is set after parsing because Gson returns a fresh object.
                    campaigns = gson.fromJson(feedJSON, Campaigns.class);
                    campaigns.setStatus("Success");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                campaigns.setStatus("Hata Oluştu");
            }
        }

        Intent messageIntent = new Intent(MY_SERVICE_MESSAGE);
        Bundle bundle = new Bundle();
        // The key string here must match what receivers pass when reading the Bundle back.
        bundle.putSerializable("CampaignsObject", campaigns);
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
