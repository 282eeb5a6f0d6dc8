package app.analytics.events.appsflyer;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.quavara.shovelius.data.config.event.appsflyer.AppsflyerEvent;
import com.quavara.shovelius.data.config.event.appsflyer.AppsflyerEventParameter;

import d.f.a.m;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs the configured event with AppsFlyer, filling parameter values from data.
 */
public class AppsflyerEventSenderImpl implements AppsflyerEventSender {
    public final Context context;

    public AppsflyerEventSenderImpl(Context context) {
        this.context = context;
    }

    @Override
    public void send(final AppsflyerEvent event, final Map<String, String> data) {
        AppsFlyerLib.getInstance().logEvent(
                context,
                event.name,
                new HashMap<String, Object>() {
                    {
                        // Every data key found in a parameter value is replaced via m.m; keys
                        // apply in the map's iteration order, so one replacement can introduce
                        // another key. Null parameters still log the event, with no values.
                        for (AppsflyerEventParameter parameter : event.parameters != null ? event.parameters : new AppsflyerEventParameter[0]) {
                            String value = parameter.value;
                            if (data != null) {
                                for (Map.Entry<String, String> replacement : data.entrySet()) {
                                    if (value.contains(replacement.getKey())) {
                                        value = m.m(value, replacement.getKey(), replacement.getValue());
                                    }
                                }
                            }
                            // Parameters with the same name overwrite each other, keeping the
                            // last.
                            put(parameter.name, value);
                        }
                    }
                }
        );
    }
}
