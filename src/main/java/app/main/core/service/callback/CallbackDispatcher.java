package app.main.core.service.callback;

import com.quavara.shovelius.data.config.callback.CCallback;
import com.quavara.shovelius.data.config.callback.CountryCodeCondition;
import com.quavara.shovelius.data.config.event.Event;
import com.quavara.shovelius.data.config.property.Property;
import com.quavara.shovelius.data.config.push.Push;

import app.analytics.database.DatabasePropertyWriter;
import app.analytics.events.EventDispatcher;
import app.analytics.firebase.FirebasePropertyWriter;
import app.geo.CountryCodeLoader;
import app.push.PushHandler;

import java.util.Map;

/**
 * Runs the first callback of a name: its property, event and push, then the callbacks it names. A
 * callback with country code conditions runs only once the loaded country code is allowed.
 */
public class CallbackDispatcher {
    public final CountryCodeLoader countryCodeLoader;
    public final FirebasePropertyWriter firebasePropertyWriter;
    public final DatabasePropertyWriter databasePropertyWriter;
    public final EventDispatcher eventDispatcher;
    public final PushHandler pushHandler;

    public CallbackDispatcher(CountryCodeLoader countryCodeLoader,
                              FirebasePropertyWriter firebasePropertyWriter,
                              DatabasePropertyWriter databasePropertyWriter,
                              EventDispatcher eventDispatcher,
                              PushHandler pushHandler) {
        this.countryCodeLoader = countryCodeLoader;
        this.firebasePropertyWriter = firebasePropertyWriter;
        this.databasePropertyWriter = databasePropertyWriter;
        this.eventDispatcher = eventDispatcher;
        this.pushHandler = pushHandler;
    }

    /**
     * Only the first callback with this name runs; later ones with the same name are ignored. An
     * unknown name does nothing.
     */
    public void dispatch(String callbackName, CCallback[] callbacks, Property[] properties, Event[] events, Push[] pushes, Map<String, String> data) {
        for (CCallback callback : callbacks) {
            if (callback.name.equals(callbackName)) {
                // With conditions, the callback runs later inside the country code response, or
                // not at all. Load errors are only printed.
                if (callback.condition != null && callback.condition.countryCodeConditions != null) {
                    countryCodeLoader.loadCountryCode(response -> {
                        for (CountryCodeCondition condition : callback.condition.countryCodeConditions) {
                            // A matching condition runs the callback only if allow is TRUE; a null
                            // allow counts as refused. After a refused match, later conditions are
                            // still checked.
                            if (condition.countryCode.equals(response.countryCode) && Boolean.TRUE.equals(condition.allow)) {
                                run(callback, callbacks, properties, events, pushes, data);
                                return;
                            }
                        }
                    }, Exception::printStackTrace);
                } else {
                    run(callback, callbacks, properties, events, pushes, data);
                }
                // Stops after the first name match, whether it ran or not.
                return;
            }
        }
    }

    /**
     * Runs the property, then the event, then the push, then the named callbacks, all with the
     * same data map.
     */
    private void run(CCallback callback, CCallback[] callbacks, Property[] properties, Event[] events, Push[] pushes, Map<String, String> data) {
        if (callback.propertyName != null && properties != null) {
            for (Property property : properties) {
                // Only the first property with this name is written, to each platform it sets.
                if (property.name.equals(callback.propertyName)) {
                    if (property.firebaseProperty != null) {
                        firebasePropertyWriter.write(property.firebaseProperty, data);
                    }
                    if (property.databaseProperty != null) {
                        databasePropertyWriter.write(property.databaseProperty, data);
                    }
                    break;
                }
            }
        }
        if (callback.eventName != null && events != null) {
            eventDispatcher.dispatch(callback.eventName, events, data);
        }
        if (callback.pushName != null && pushes != null) {
            pushHandler.dispatch(callback.pushName, pushes, data);
        }
        // Nested names are looked up in the full list, and each nested callback checks its own
        // conditions.
        if (callback.callbackNames != null) {
            for (String name : callback.callbackNames) {
                dispatch(name, callbacks, properties, events, pushes, data);
            }
        }
    }
}
