/*
 * Downloads a JSON reply on an IntentService worker, converts it to a Contract model and
 * broadcasts it to local receivers. The reply is checked with org.json for an "error" key before
 * Gson maps it. Every handled path leaves a status on the model: "Success", the server's error
 * text, or a fixed failure text.
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import tr.com.garnero.tepeguvenlikmobilapp.models.contract.Contract;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HttpHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;

public class ContractService extends IntentService {
    public static final String TAG = "ContractService";
    /**
     * Extra key for the RequestPackage the caller attaches.
     */
    public static final String REQUEST_PACKAGE = "ContractServiceRequestPackage";
    public static final String MY_SERVICE_MESSAGE = "ContractServiceMessage";
    public static final String MY_SERVICE_PAYLOAD = "ContractServicePayload";

    public ContractService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String feedJSON = null;
        RequestPackage requestPackage = intent.getParcelableExtra(REQUEST_PACKAGE);
        Contract contract = null;

        try {
            // A blocking call, which is acceptable because onHandleIntent runs on the
            // IntentService worker thread.
            feedJSON = HttpHelper.downloadFromFeed(requestPackage, HelperFunctions.getContractJSONBody());
        } catch (Exception e) {
            e.printStackTrace();
            contract = new Contract();
            contract.setStatus("Hata Oluştu");
        }

        // Reached with a null model only after a download that did not throw.
        if (contract == null) {
            contract = new Contract();
            try {
                JSONObject jsonObject = new JSONObject(feedJSON.toString());
                if(jsonObject.has("error")) {
                    // The server's message replaces the status, so receivers must treat any status
                    // other than "Success" as a failure.
                    contract.setStatus(jsonObject.getString("error"));
                }
                else {
                    Gson gson = new Gson();
                    // Gson returns a new object, so the placeholder from above is dropped and the
                    // status is set afterwards.
                    contract = gson.fromJson(feedJSON, Contract.class);
                    contract.setStatus("Success");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                contract.setStatus("Hata Oluştu");
            }
        }

        Intent messageIntent = new Intent(MY_SERVICE_MESSAGE);
        Bundle bundle = new Bundle();
        // The model travels as a Serializable under "ContractObject" inside the MY_SERVICE_PAYLOAD
        // bundle.
        bundle.putSerializable("ContractObject", contract);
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
