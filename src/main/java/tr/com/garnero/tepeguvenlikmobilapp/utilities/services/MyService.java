/*
 * Performs the login request on the IntentService worker thread, maps the JSON reply to a User and
 * broadcasts it under the key userObject to receivers inside the app. The outcome is written to
 * loginStatus. A thrown download or an unparseable reply gives the fixed failure text, and an
 * error key gives the server's text. Success is set only when the mapped User has a non-null
 * wsValueResponse.
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import tr.com.garnero.tepeguvenlikmobilapp.models.login.User;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HttpHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;

public class MyService extends IntentService {

    public static final String TAG = "MyService";
    /**
     * Extra key under which callers pass the RequestPackage for the login call.
     */
    public static final String REQUEST_PACKAGE = "MyServiceRequestPackage";
    public static final String MY_SERVICE_PAYLOAD = "MyServicePayload";
    public static final String MY_SERVICE_MESSAGE = "MyServiceMessage";

    public MyService() {
        // Just pass the name of your class to super
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Set here only by the download catch, so null means a reply string is available to parse.
        User user = null;
        RequestPackage requestPackage = intent.getParcelableExtra(REQUEST_PACKAGE);
        String jsonResponse = null;
        try {
            jsonResponse = HttpHelper.downloadFromFeed(requestPackage, HelperFunctions.getLoginJSONBody());
        } catch (Exception e) {
            e.printStackTrace();
            user = new User();
            user.setLoginStatus("Hata Oluştu");
        }

        if(user == null){
            user = new User();

            try {
                JSONObject jsonObject = new JSONObject(jsonResponse.toString());

                if (jsonObject.has("error")) {
                    user.setLoginStatus(jsonObject.getString("error"));
                } else {
                    user = new Gson().fromJson(jsonResponse, User.class);
                    // For example, a reply of {} has no error key and maps to a User with a null
                    // wsValueResponse, so it gets the failure status instead of Success.
                    if (user.getWsValueResponse() == null){
                        user.setLoginStatus("Hata Oluştu");
                    } else {
                        user.setLoginStatus("Success");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                user.setLoginStatus("Hata Oluştu");
            }
        }
        Intent messageIntent = new Intent(MY_SERVICE_MESSAGE);
        Bundle messageBundle = new Bundle();
        // Receivers must read the same userObject key from the MY_SERVICE_PAYLOAD Bundle.
        messageBundle.putSerializable("userObject", user);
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
