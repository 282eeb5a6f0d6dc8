package app.analytics.events;

import com.quavara.shovelius.data.Constant;
import com.quavara.shovelius.data.config.event.Event;

import app.analytics.events.appsflyer.AppsflyerEventSender;
import app.analytics.events.database.DatabaseEventSender;
import app.analytics.events.firebase.FirebaseEventSender;
import app.main.core.service.logging.LoggingService;
import app.storage.KeyValueStore;

import java.util.Map;

public class EventDispatcherImpl implements EventDispatcher {
    public final FirebaseEventSender firebaseSender;
    public final DatabaseEventSender databaseSender;
    public final AppsflyerEventSender appsflyerSender;
    public final KeyValueStore storage;
    public final LoggingService eventLog;

    public EventDispatcherImpl(KeyValueStore storage,
                               LoggingService eventLog,
                               FirebaseEventSender firebaseSender,
                               DatabaseEventSender databaseSender,
                               AppsflyerEventSender appsflyerSender) {
        this.firebaseSender = firebaseSender;
        this.databaseSender = databaseSender;
        this.appsflyerSender = appsflyerSender;
        this.storage = storage;
        this.eventLog = eventLog;
    }

    @Override
    public void dispatch(String eventName, Event[] events, Map<String, String> data) {
        // Only the first event with a matching name is used; no match means nothing is logged or
        // sent.
        Event event = null;
        for (Event e : events) {
            if (e.name.equals(eventName)) {
                event = e;
                break;
            }
        }
        if (event == null) {
            return;
        }
        // A once event already marked in storage is dropped before logging or sending.
        if (event.once != null && event.once && storage.contains(Constant.EVENT_PATH + "/" + event.name)) {
            return;
        }
        eventLog.logEvent(event.name);
        // Each sender runs only if its event section is present, so an event may reach none, some
        // or all of them.
        if (event.firebaseEvent != null) {
            firebaseSender.send(event.firebaseEvent, data);
        }
        if (event.databaseEvent != null) {
            databaseSender.send(event.databaseEvent, data);
        }
        if (event.appsflyerEvent != null) {
            appsflyerSender.send(event.appsflyerEvent, data);
        }
        // Any non-null once marks the event, even false, but only true blocks later dispatches.
        if (event.once != null) {
            storage.put(Constant.EVENT_PATH + "/" + event.name, "");
        }
    }
}
