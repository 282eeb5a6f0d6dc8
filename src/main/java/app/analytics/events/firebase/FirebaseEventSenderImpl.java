package app.analytics.events.firebase;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quavara.shovelius.data.config.event.firebase.FirebaseEvent;
import com.quavara.shovelius.data.config.event.firebase.FirebaseEventParameter;

import d.f.a.m;

import java.util.Map;

/**
 * Sends the event to Firebase Analytics with every parameter stored as a string.
 */
public class FirebaseEventSenderImpl implements FirebaseEventSender {
    public Context context;

    public FirebaseEventSenderImpl(Context context) {
        this.context = context;
    }

    @Override
    public void send(FirebaseEvent event, Map<String, String> data) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        Bundle bundle = new Bundle();

        // Null parameters still send the event, with an empty bundle.
        if (event.parameters != null) {
            for (FirebaseEventParameter parameter: event.parameters) {
                String value = parameter.value;
                if (data != null) {
                    // Keys are replaced in the map's iteration order; a duplicate parameter name
                    // keeps the last value.
                    for (Map.Entry<String, String> entry : data.entrySet()) {
                        if (value.contains(entry.getKey())) {
                            value = m.m(value, entry.getKey(), entry.getValue());
                        }
                    }
                }
                bundle.putString(parameter.name, value);
            }
        }
        firebaseAnalytics.a.d(null, event.name, bundle, false, true, null);
    }
}
