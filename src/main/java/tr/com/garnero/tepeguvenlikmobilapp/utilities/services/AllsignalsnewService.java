/*
 * Fetches a JSON reply over HTTP on a background worker, maps it to an Allsignalsnew model and
 * reports the outcome with a local broadcast. The RequestPackage from the starting intent goes
 * through HttpHelper, and the reply is checked with org.json for an "error" key before Gson maps
 * it. A download failure, a server error, bad JSON and success all end in the same broadcast.
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import tr.com.garnero.tepeguvenlikmobilapp.models.allsignalsnew.Allsignalsnew;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HttpHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;

public class AllsignalsnewService extends IntentService {
    public static final String TAG = "AllsignalsnewService";
    /**
     * Callers put the RequestPackage parcelable under this key before starting the service.
     */
    public static final String REQUEST_PACKAGE = "AllsignalsnewServiceRequestPackage";
    public static final String MY_SERVICE_MESSAGE = "AllsignalsnewServiceMessage";
    public static final String MY_SERVICE_PAYLOAD = "AllsignalsnewServicePayload";

    public AllsignalsnewService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String feedJSON = null;
        RequestPackage requestPackage = intent.getParcelableExtra(REQUEST_PACKAGE);
        Allsignalsnew allsignalsnew = null;

        try {
            feedJSON = HttpHelper.downloadFromFeed(requestPackage, HelperFunctions.getAllsignalsnewJSONBody());
        } catch (Exception e) {
            e.printStackTrace();
            allsignalsnew = new Allsignalsnew();
            allsignalsnew.setStatus("Hata Oluştu");
        }

        // The model is still null only when the download returned without throwing; a failed
        // download skips all parsing.
        if (allsignalsnew == null) {
            allsignalsnew = new Allsignalsnew();
            try {
                JSONObject jsonObject = new JSONObject(feedJSON.toString());
                if(jsonObject.has("error")) {
                    // Only the error field is set here, and status keeps the value a new model
                    // has, so receivers must check the error field as well.
                    allsignalsnew.setError(jsonObject.getString("error"));
                }
                else {
                    try {
                        Gson gson = new Gson();
                        allsignalsnew = gson.fromJson(feedJSON, Allsignalsnew.class);
                        allsignalsnew.setStatus("Success");
                    } catch (Exception e) {
                        e.printStackTrace();
                        allsignalsnew.setStatus("Hata Oluştu");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                allsignalsnew.setStatus("Hata Oluştu");
            }
        }

        Intent messageIntent = new Intent(MY_SERVICE_MESSAGE);
        Bundle bundle = new Bundle();
        bundle.putSerializable("AllsignalsnewObject", allsignalsnew);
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
