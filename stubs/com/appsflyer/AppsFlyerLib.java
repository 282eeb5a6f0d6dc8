// Stand-in for the ad-attribution service: keeps the listener it is given and records events;
// it reports no conversion by itself.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    public String uid;
    public AppsFlyerConversionListener conversionListener;
    public final Map<String, Map<String, Object>> events = new LinkedHashMap<>();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public String getAppsFlyerUID(Context context) {
        if (uid == null) {
            uid = UUID.randomUUID().toString();
        }
        return uid;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        conversionListener = listener;
        return this;
    }

    /**
     * Only logs; the real SDK starts and calls the conversion listener.
     */
    public void start(Context context) {
        Log.d("AppsFlyerLib", "start");
    }

    public void logEvent(Context context, String name, Map<String, Object> values) {
        events.put(name, values);
        Log.d("AppsFlyerLib", "event " + name + " " + values);
    }
}
