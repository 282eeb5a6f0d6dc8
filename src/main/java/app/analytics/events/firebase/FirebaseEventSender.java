package app.analytics.events.firebase;

import com.quavara.shovelius.data.config.event.firebase.FirebaseEvent;

import java.util.Map;

/**
 * Sends a configured analytics event, substituting data into parameter values.
 */
public interface FirebaseEventSender {
    void send(FirebaseEvent event, Map<String, String> data);
}
