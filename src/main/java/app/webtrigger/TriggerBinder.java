package app.webtrigger;

import android.net.Uri;

import com.quavara.shovelius.data.config.callback.CCallback;
import com.quavara.shovelius.data.config.event.Event;
import com.quavara.shovelius.data.config.property.Property;
import com.quavara.shovelius.data.config.push.Push;
import com.quavara.shovelius.data.config.webViewTriggers.UrlTrigger;
import com.quavara.shovelius.data.config.webViewTriggers.WebViewTriggers;

import app.main.core.service.callback.CallbackDispatcher;
import app.main.core.service.uri.UriChangeListener;

import java.util.HashMap;
import java.util.Map;

/**
 * On each URL change, every trigger whose address occurs in the URL dispatches its callbacks with
 * the URL's query parameters as data.
 */
public class TriggerBinder {
    public final UriChangeListener view;
    public final CallbackDispatcher callbackDispatcher;

    public TriggerBinder(UriChangeListener view, CallbackDispatcher callbackDispatcher) {
        this.view = view;
        this.callbackDispatcher = callbackDispatcher;
    }

    public void apply(WebViewTriggers webViewTriggers, CCallback[] callbacks, Property[] properties, Event[] events, Push[] pushes) {
        view.addOnUrlChangeListener(url -> {
            // Several triggers may match one URL; each one dispatches with its own fresh data map.
            for (UrlTrigger trigger : webViewTriggers.urlTriggers) {
                // This is a plain substring test, so the address may match anywhere in the URL,
                // query included.
                if (url.contains(trigger.address)) {
                    Uri uri = Uri.parse(url);
                    Map<String, String> data = new HashMap<>();
                    for (String name : uri.getQueryParameterNames()) {
                        // For a repeated parameter only the first value is kept; for example,
                        // ?a=1&a=2 gives a=1.
                        data.put(name, uri.getQueryParameter(name));
                    }
                    for (String callbackName : trigger.callbackNames) {
                        callbackDispatcher.dispatch(callbackName, callbacks, properties, events, pushes, data);
                    }
                }
            }
        });
    }
}
