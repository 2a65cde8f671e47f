/*
 * Loads notifications on the IntentService worker thread, converts the JSON reply to a
 * Notifications object and broadcasts it to receivers in the app. Intents are handled one after
 * another, each producing one broadcast on the MY_SERVICE_MESSAGE action. Server errors go to the
 * error field. Download and parse failures set the fixed failure status, and a mapped reply is
 * marked Success.
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import tr.com.garnero.tepeguvenlikmobilapp.models.notifications.Notifications;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HttpHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;

public class NotificationsService extends IntentService {

    public static final String TAG = "NotificationsService";
    /**
     * Callers place the RequestPackage under this extra key when starting the service.
     */
    public static final String REQUEST_PACKAGE = "NotificationsServiceRequestPackage";
    public static final String MY_SERVICE_PAYLOAD = "NotificationsServicePayload";
    /**
     * Action that in-app receivers register for with LocalBroadcastManager.
     */
    public static final String MY_SERVICE_MESSAGE = "NotificationsServiceMessage";

    public NotificationsService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Stays null unless the download throws; the check below uses this to decide whether to
        // parse.
        Notifications notifications = null;
        RequestPackage requestPackage = intent.getParcelableExtra(REQUEST_PACKAGE);
        String jsonResponse = null;
        try {
            jsonResponse = HttpHelper.downloadFromFeed(requestPackage, HelperFunctions.getNotificationsJSONBody());
        } catch (Exception e) {
            e.printStackTrace();
            notifications = new Notifications();
            notifications.setStatus("Hata Oluştu");
        }
        if(notifications == null){
            notifications = new Notifications();
            try {
                JSONObject jsonObject = new JSONObject(jsonResponse.toString());
                if (jsonObject.has("error")) {
                    // Only the error field is set on this path, and status is left as the new
                    // object has it.
                    notifications.setError(jsonObject.getString("error"));
                } else {
                    // Gson maps the whole reply into a new object, which replaces the empty one
                    // created above.
                    notifications = new Gson().fromJson(jsonResponse, Notifications.class);
                    notifications.setStatus("Success");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                notifications.setStatus("Hata Oluştu");
            }
        }
        Intent messageIntent = new Intent(MY_SERVICE_MESSAGE);
        Bundle messageBundle = new Bundle();
        // Receivers look the result up under this inline key inside the MY_SERVICE_PAYLOAD Bundle.
        messageBundle.putSerializable("NotificationsObject", notifications);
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
