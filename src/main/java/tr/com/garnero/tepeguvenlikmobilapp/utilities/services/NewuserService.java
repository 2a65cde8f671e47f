/*
 * Submits the new-user request on the IntentService worker thread, turns the JSON reply into a
 * Newuser and broadcasts it within the app. The status field carries the result. It holds the
 * fixed failure text for a thrown download or an unparseable reply, the server's text when the
 * reply has an error key, and Success when Gson maps any other reply.
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import tr.com.garnero.tepeguvenlikmobilapp.models.newuser.Newuser;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HttpHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;

public class NewuserService extends IntentService {

    public static final String TAG = "NewuserService";
    /**
     * The starting intent must hold the RequestPackage under this key.
     */
    public static final String REQUEST_PACKAGE = "NewuserServiceRequestPackage";
    public static final String MY_SERVICE_PAYLOAD = "NewuserServicePayload";
    public static final String MY_SERVICE_MESSAGE = "NewuserServiceMessage";

    public NewuserService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Non-null after the try only when the download threw, and that skips parsing.
        Newuser newuser = null;
        RequestPackage requestPackage = intent.getParcelableExtra(REQUEST_PACKAGE);
        String jsonResponse = null;
        try {
            jsonResponse = HttpHelper.downloadFromFeed(requestPackage, HelperFunctions.getNewuserJSONBody());
        } catch (Exception e) {
            e.printStackTrace();
            newuser = new Newuser();
            newuser.setStatus("Hata Oluştu");
        }
        if(newuser == null){
            newuser = new Newuser();
            try {
                JSONObject jsonObject = new JSONObject(jsonResponse.toString());
                if (jsonObject.has("error")) {
                    // The error text lands in the status field, so receivers treat any status
                    // other than Success as a message.
                    newuser.setStatus(jsonObject.getString("error"));
                } else {
                    // The Gson result replaces the empty Newuser created above.
                    newuser = new Gson().fromJson(jsonResponse, Newuser.class);
                    newuser.setStatus("Success");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                newuser.setStatus("Hata Oluştu");
            }
        }
        Intent messageIntent = new Intent(MY_SERVICE_MESSAGE);
        Bundle messageBundle = new Bundle();
        // Receivers must read the object under this same inline key from the payload Bundle.
        messageBundle.putSerializable("NewuserObject", newuser);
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
