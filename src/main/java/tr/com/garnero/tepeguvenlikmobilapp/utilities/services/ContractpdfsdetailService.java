/*
 * Downloads a byte array through HttpHelperByteArray on an IntentService worker and hands it to
 * HelperFunctions.setContractpdfsdetail instead of putting it in the broadcast. On failure null is
 * handed over instead. An empty-payload local broadcast then signals completion, so receivers read
 * the result from HelperFunctions once MY_SERVICE_MESSAGE arrives.
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HttpHelperByteArray;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;

public class ContractpdfsdetailService extends IntentService {
    public static final String TAG = "ContractpdfsdetailService";
    public static final String REQUEST_PACKAGE = "ContractpdfsdetailServiceRequestPackage";
    public static final String MY_SERVICE_MESSAGE = "ContractpdfsdetailServiceMessage";
    public static final String MY_SERVICE_PAYLOAD = "ContractpdfsdetailServicePayload";

    public ContractpdfsdetailService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        byte[] pdfBytes = null;
        RequestPackage requestPackage = intent.getParcelableExtra(REQUEST_PACKAGE);
        // Set only when the download throws; it decides whether null or the received bytes are
        // handed on.
        boolean isError = false;

        try {
            pdfBytes = HttpHelperByteArray.downloadFromFeed(requestPackage, HelperFunctions.getContractpdfsdetailJSONBody());
        } catch (Exception e) {
            e.printStackTrace();
            isError = true;
        }

        // Stored before the broadcast, so a receiver reacting to it reads this request's result.
        if (isError)
            HelperFunctions.setContractpdfsdetail(null);
        else
            HelperFunctions.setContractpdfsdetail(pdfBytes);

        Intent messageIntent = new Intent(MY_SERVICE_MESSAGE);
        Bundle bundle = new Bundle();
        // The bundle is empty; the broadcast only signals completion and does not say whether the
        // download failed.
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
