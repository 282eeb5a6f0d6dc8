// Stand-in for the analytics service: records events and user properties in memory and logs them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();
    public final Recorder a = new Recorder();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    public static class Recorder {
        public final Map<String, Bundle> events = new LinkedHashMap<>();
        public final Map<String, Object> userProperties = new LinkedHashMap<>();

        public void d(String origin, String name, Bundle parameters, boolean b1, boolean b2, Long time) {
            events.put(name, parameters);
            Log.d("FirebaseAnalytics", "event " + name + " " + parameters);
        }

        public void g(String origin, String name, Object value, boolean b) {
            userProperties.put(name, value);
            Log.d("FirebaseAnalytics", "user property " + name + " = " + value);
        }
    }
}
