/*
 * Sends one request per intent from the IntentService worker thread and broadcasts a Userlist with
 * the outcome. The request comes from REQUEST_PACKAGE and the body from HelperFunctions, and both
 * go to HttpHelper.downloadFromFeed. An "error" key in the reply fills only the error field.
 * Otherwise Gson maps the reply and the status is "Success". A thrown download, non-object text or
 * a Gson failure each give status "Hata Oluştu". Receivers get the object under "UserlistObject"
 * in the MY_SERVICE_PAYLOAD Bundle of a MY_SERVICE_MESSAGE local broadcast.
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import tr.com.garnero.tepeguvenlikmobilapp.models.userlist.Userlist;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HttpHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;

public class UserlistService extends IntentService {


    public static final String TAG = "UserlistService";

    public static final String REQUEST_PACKAGE
            = "UserlistServiceRequestPackage";
    public static final String MY_SERVICE_MESSAGE
            = "UserlistServiceMessage";
    public static final String MY_SERVICE_PAYLOAD
            = "UserlistServicePayload";

    public UserlistService() {
        // TAG names the single worker thread that processes intents one after another.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        RequestPackage requestPackage
                = intent.getParcelableExtra(REQUEST_PACKAGE);
        String response = null;

        Userlist userlist = null;
        try {
            response = HttpHelper.downloadFromFeed(requestPackage, HelperFunctions.getUserlistJSONBody());

        } catch (Exception e) {
            e.printStackTrace();
            // The non-null object signals failure, so the parsing block below is skipped when no
            // reply exists.
            userlist = new Userlist();
            userlist.setStatus("Hata Oluştu");
        }

        if (userlist == null) {
            userlist = new Userlist();
            JSONObject errorJsonObj;

            try {
                // This JSONObject only checks for an "error" key; Gson parses the full text
                // afterwards.
                errorJsonObj = new JSONObject(response.toString());

                if (errorJsonObj.has("error")) {
                    // Status is not set on this path, so receivers must look at error alongside
                    // status.
                    userlist.setError(errorJsonObj.getString("error"));
                } else {

                    // Gson throws unchecked exceptions, not JSONException, so this inner catch
                    // handles a reply that parses as JSON but does not map onto Userlist.
                    try {
                        userlist
                                = new Gson()
                                .fromJson(response, Userlist.class);
                        userlist.setStatus("Success");
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The failed assignment never happened, so userlist still refers to the
                        // empty instance and gets this status.
                        userlist.setStatus("Hata Oluştu");
                    }

                }


            } catch (JSONException e) {
                e.printStackTrace();
                // A reply that is not a JSON object falls through to here, and the empty instance
                // is sent with this status.
                userlist.setStatus("Hata Oluştu");
            }

        }

        Intent messageIntent
                = new Intent(MY_SERVICE_MESSAGE);
        Bundle messageBundle = new Bundle();


        // The model type must be Serializable, and receivers look the object up with this key.
        messageBundle.putSerializable("UserlistObject", userlist);


        messageIntent.putExtra(MY_SERVICE_PAYLOAD, messageBundle);

        // Delivery is restricted to this app's process and to receivers registered for
        // MY_SERVICE_MESSAGE.
        LocalBroadcastManager
                .getInstance(getApplicationContext())
                .sendBroadcast(messageIntent);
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
