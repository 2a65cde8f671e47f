// Stands in for the OneSignal push SDK, which is not served with the support library here.
package com.onesignal;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** Plain stand-in: remembers the initialization and the tags sent; nothing leaves the device. */
public class OneSignal {

    private static Context appContext;
    private static final JSONObject tags = new JSONObject();

    public static void init(Context context) {
        appContext = context;
    }

    public static boolean isInitialized() {
        return appContext != null;
    }

    /** Merges the given tags into those sent so far. */
    public static synchronized void sendTags(JSONObject newTags) {
        Iterator<String> keys = newTags.keys();
        try {
            while (keys.hasNext()) {
                String key = keys.next();
                tags.put(key, newTags.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** A copy of every tag received so far. */
    public static synchronized JSONObject getTags() {
        try {
            return new JSONObject(tags.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
