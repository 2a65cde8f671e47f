/*
 * Downloads a JSON reply through HttpHelper on an IntentService worker, converts it to a
 * Campaigndetails model and sends that model to local listeners. Each handled outcome leaves a
 * status on the model. A failed download gets the fixed failure text, an "error" key in the reply
 * gets the server's text, malformed JSON gets the same failure text, and a good reply gets
 * "Success".
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import tr.com.garnero.tepeguvenlikmobilapp.models.campaigndetails.Campaigndetails;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HttpHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;

public class CampaigndetailsService extends IntentService {
    public static final String TAG = "CampaigndetailsService";
    /**
     * Key of the RequestPackage parcelable the caller must attach to the starting intent.
     */
    public static final String REQUEST_PACKAGE = "CampaigndetailsServiceRequestPackage";
    public static final String MY_SERVICE_MESSAGE = "CampaigndetailsServiceMessage";
    /**
     * Key of the Bundle extra; inside it the model sits under "CampaigndetailsObject".
     */
    public static final String MY_SERVICE_PAYLOAD = "CampaigndetailsServicePayload";

    public CampaigndetailsService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String feedJSON = null;
        // A missing extra yields null here, and that null is passed to HttpHelper as it is.
        RequestPackage requestPackage = intent.getParcelableExtra(REQUEST_PACKAGE);
        Campaigndetails campaigndetails = null;

        try {
            feedJSON = HttpHelper.downloadFromFeed(requestPackage, HelperFunctions.getCampaigndetailsJSONBody());
        } catch (Exception e) {
            e.printStackTrace();
            campaigndetails = new Campaigndetails();
            campaigndetails.setStatus("Hata Oluştu");
        }

        // Entered only if the download did not throw; the failure branch above already produced
        // the model to send.
        if (campaigndetails == null) {
            campaigndetails = new Campaigndetails();
            try {
                // org.json is used only to check for an "error" key; text that is not a JSON
                // object goes to the JSONException handler.
                JSONObject jsonObject = new JSONObject(feedJSON.toString());
                if(jsonObject.has("error")) {
                    // The server's error text is stored as the status, so receivers see it in place
                    // of "Success".
                    campaigndetails.setStatus(jsonObject.getString("error"));
                }
                else {
                    Gson gson = new Gson();
                    campaigndetails = gson.fromJson(feedJSON, Campaigndetails.class);
                    campaigndetails.setStatus("Success");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                campaigndetails.setStatus("Hata Oluştu");
            }
        }

        Intent messageIntent = new Intent(MY_SERVICE_MESSAGE);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CampaigndetailsObject", campaigndetails);
        messageIntent.putExtra(MY_SERVICE_PAYLOAD, bundle);

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        // Sent inside the process only, so only receivers registered through LocalBroadcastManager
        // in this app get it.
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
