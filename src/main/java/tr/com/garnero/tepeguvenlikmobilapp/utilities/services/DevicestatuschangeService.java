/*
 * Runs one web request per start intent on the IntentService worker thread, maps the JSON reply to
 * a Devicestatuschange and returns it by a local broadcast inside the app. The endpoint comes from
 * the RequestPackage extra and the request body from HelperFunctions. Download failures, server
 * errors, rejected replies and parse failures each still yield an object that is broadcast, and
 * receivers tell them apart by its status and error fields.
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import tr.com.garnero.tepeguvenlikmobilapp.models.devicestatuschange.Devicestatuschange;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HttpHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;

public class DevicestatuschangeService extends IntentService {

    public static final String TAG = "DevicestatuschangeService";
    /**
     * Extra key under which the caller must put the RequestPackage parcelable before starting this
     * service.
     */
    public static final String REQUEST_PACKAGE = "DevicestatuschangeServiceRequestPackage";
    /**
     * Extra key of the Bundle carried by the result broadcast; inside it the object sits under the
     * literal key DevicestatuschangeObject.
     */
    public static final String MY_SERVICE_PAYLOAD = "DevicestatuschangeServicePayload";
    /**
     * Action of the result broadcast; receivers must register for it with LocalBroadcastManager,
     * because the message is not sent system-wide.
     */
    public static final String MY_SERVICE_MESSAGE = "DevicestatuschangeServiceMessage";

    public DevicestatuschangeService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Devicestatuschange devicestatuschange = null;
        RequestPackage requestPackage = intent.getParcelableExtra(REQUEST_PACKAGE);
        String jsonResponse = null;
        try {
            jsonResponse = HttpHelper.downloadFromFeed(requestPackage, HelperFunctions.getDevicestatuschangeJSONBody());
        } catch (Exception e) {
            e.printStackTrace();
            devicestatuschange = new Devicestatuschange();
            devicestatuschange.setStatus("Hata Oluştu");
        }
        if(devicestatuschange == null){
            devicestatuschange = new Devicestatuschange();
            try {
                JSONObject jsonObject = new JSONObject(jsonResponse.toString());
                if (jsonObject.has("error")) {
                    // The server's error text goes into the error field, while status is left as
                    // the new object has it.
                    devicestatuschange.setError(jsonObject.getString("error"));
                } else {
                    // Only the literal BASARILI in wsValueResponse counts as success, and any
                    // other value becomes the error text. A missing key makes getString throw, so
                    // the catch sets the failure status.
                    if (!Objects.equals(jsonObject.getString("wsValueResponse"), "BASARILI")){
                        devicestatuschange.setError(jsonObject.getString("wsValueResponse"));
                    } else {
                        // Gson builds a fresh object from the whole reply, replacing the empty one
                        // created above.
                        devicestatuschange = new Gson().fromJson(jsonResponse, Devicestatuschange.class);
                        devicestatuschange.setStatus("Success");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                devicestatuschange.setStatus("Hata Oluştu");
            }
        }
        Intent messageIntent = new Intent(MY_SERVICE_MESSAGE);
        Bundle messageBundle = new Bundle();
        messageBundle.putSerializable("DevicestatuschangeObject", devicestatuschange);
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
