package app.analytics.events.appsflyer;

import com.quavara.shovelius.data.config.event.appsflyer.AppsflyerEvent;

import java.util.Map;

public interface AppsflyerEventSender {
    void send(AppsflyerEvent event, Map<String, String> data);
}
