package app.analytics.events.database;

import com.quavara.shovelius.data.config.event.database.DatabaseEvent;

import java.util.Map;

/**
 * Writes a configured event, with data substituted into its parameter values.
 */
public interface DatabaseEventSender {
    void send(DatabaseEvent event, Map<String, String> data);
}
