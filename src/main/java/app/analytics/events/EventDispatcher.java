package app.analytics.events;

import com.quavara.shovelius.data.config.event.Event;

import java.util.Map;

/**
 * Routes a named event to each sender its configuration names.
 */
public interface EventDispatcher {
    void dispatch(String eventName, Event[] events, Map<String, String> data);
}
