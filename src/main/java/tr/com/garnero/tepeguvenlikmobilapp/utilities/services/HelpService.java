/*
 * Fetches help data on the IntentService worker thread, one intent at a time, and broadcasts a
 * Help object to listeners inside the app. How the download ends decides the path. An exception
 * yields the fixed failure status, a reply with an error key yields that error text, and any other
 * parseable reply is mapped by Gson and marked Success.
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import tr.com.garnero.tepeguvenlikmobilapp.models.help.Help;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HttpHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;

public class HelpService extends IntentService {

    public static final String TAG = "HelpService";
    /**
     * Callers start this service with the RequestPackage stored under this extra key.
     */
    public static final String REQUEST_PACKAGE = "HelpServiceRequestPackage";
    public static final String MY_SERVICE_PAYLOAD = "HelpServicePayload";
    /**
     * Intent action that local receivers filter on to get the Help result.
     */
    public static final String MY_SERVICE_MESSAGE = "HelpServiceMessage";

    public HelpService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Help help = null;
        RequestPackage requestPackage = intent.getParcelableExtra(REQUEST_PACKAGE);
        String jsonResponse = null;
        try {
            jsonResponse = HttpHelper.downloadFromFeed(requestPackage, HelperFunctions.getHelpJSONBody());
        } catch (Exception e) {
            e.printStackTrace();
            help = new Help();
            help.setStatus("Hata Oluştu");
        }
        // Parsing runs only when the download returned without throwing.
        if(help == null){
            help = new Help();
            try {
                JSONObject jsonObject = new JSONObject(jsonResponse.toString());
                if (jsonObject.has("error")) {
                    // The server's error text is stored as the status, so any status other than
                    // "Success" is a failure message.
                    help.setStatus(jsonObject.getString("error"));
                } else {
                    // The empty Help built above is discarded here and the Gson result replaces
                    // it.
                    help = new Gson().fromJson(jsonResponse, Help.class);
                    help.setStatus("Success");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                help.setStatus("Hata Oluştu");
            }
        }
        Intent messageIntent = new Intent(MY_SERVICE_MESSAGE);
        Bundle messageBundle = new Bundle();
        // putSerializable needs Help to be Serializable. Receivers must use the literal key
        // HelpObject.
        messageBundle.putSerializable("HelpObject", help);
        messageIntent.putExtra(MY_SERVICE_PAYLOAD, messageBundle);
        LocalBroadcastManager manager =
                LocalBroadcastManager.getInstance(getApplicationContext());
        // Delivery is limited to receivers in this app's process.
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
