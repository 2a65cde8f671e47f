/*
 * Fetches a JSON reply on an IntentService worker, maps it onto a Devicestatus model and announces
 * it with a local broadcast. The steps run in order: a download through HttpHelper, an org.json
 * check for an "error" key, then Gson mapping. A failed download or malformed JSON still leaves a
 * model to send, marked by its status. A server error is marked by the model's error field
 * instead.
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import tr.com.garnero.tepeguvenlikmobilapp.models.devicestatus.Devicestatus;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HttpHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;

public class DevicestatusService extends IntentService {
    public static final String TAG = "DevicestatusService";
    public static final String REQUEST_PACKAGE = "DevicestatusServiceRequestPackage";
    /**
     * Broadcast action that receivers register for through LocalBroadcastManager.
     */
    public static final String MY_SERVICE_MESSAGE = "DevicestatusServiceMessage";
    /**
     * Extra key of the Bundle that holds the model under "DevicestatusObject".
     */
    public static final String MY_SERVICE_PAYLOAD = "DevicestatusServicePayload";

    public DevicestatusService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String feedJSON = null;
        RequestPackage requestPackage = intent.getParcelableExtra(REQUEST_PACKAGE);
        Devicestatus devicestatus = null;

        try {
            feedJSON = HttpHelper.downloadFromFeed(requestPackage, HelperFunctions.getDevicestatusJSONBody());
        } catch (Exception e) {
            e.printStackTrace();
            devicestatus = new Devicestatus();
            // This non-null model is what makes the parsing block below skip.
            devicestatus.setStatus("Hata Oluştu");
        }

        if (devicestatus == null) {
            devicestatus = new Devicestatus();
            try {
                // Reply text that is not a JSON object throws JSONException and gets the fixed
                // failure status.
                JSONObject jsonObject = new JSONObject(feedJSON.toString());
                if(jsonObject.has("error")) {
                    // Status is left untouched here, so receivers must check the error field and
                    // not only the status.
                    devicestatus.setError(jsonObject.getString("error"));
                }
                else {
                    Gson gson = new Gson();
                    devicestatus = gson.fromJson(feedJSON, Devicestatus.class);
                    devicestatus.setStatus("Success");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                devicestatus.setStatus("Hata Oluştu");
            }
        }

        Intent messageIntent = new Intent(MY_SERVICE_MESSAGE);
        Bundle bundle = new Bundle();
        bundle.putSerializable("DevicestatusObject", devicestatus);
        messageIntent.putExtra(MY_SERVICE_PAYLOAD, bundle);

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        // Delivered within this process only, to receivers registered through
        // LocalBroadcastManager.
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
