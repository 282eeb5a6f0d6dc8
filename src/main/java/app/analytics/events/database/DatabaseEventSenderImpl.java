package app.analytics.events.database;

import com.quavara.shovelius.data.config.event.database.DatabaseEvent;
import com.quavara.shovelius.data.config.event.database.DatabaseEventParameter;
import com.quavara.shovelius.data.database.event.Event;
import com.quavara.shovelius.data.database.event.EventData;
import com.quavara.shovelius.data.database.event.EventParameter;

import app.main.core.service.user.IdUserService;

import d.e.d.o.g_2;
import d.e.d.o.i_2;
import d.f.a.m;

import java.util.ArrayList;
import java.util.Map;

public class DatabaseEventSenderImpl implements DatabaseEventSender {
    public final g_2 database;
    public final IdUserService idUserService;

    public DatabaseEventSenderImpl(IdUserService idUserService) {
        this.idUserService = idUserService;
        this.database = i_2.a().b();
    }

    @Override
    public void send(DatabaseEvent event, Map<String, String> data) {
        // One timestamp serves both the stored record and its key, so they always agree.
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<EventParameter> parameters = new ArrayList<>();
        // Null parameters still store the event, with an empty parameter list.
        if (event.parameters != null) {
            for (DatabaseEventParameter parameter: event.parameters) {
                String value = parameter.value;
                if (data != null) {
                    // Keys are replaced in the map's iteration order, so a replacement can
                    // introduce a later key.
                    for (Map.Entry<String, String> entry : data.entrySet()) {
                        if (value.contains(entry.getKey())) {
                            value = m.m(value, entry.getKey(), entry.getValue());
                        }
                    }
                }
                parameters.add(new EventParameter(parameter.name, value));
            }
        }
        EventData eventData = new EventData(event.name, parameters);
        Event e = new Event(idUserService.getId(), currentTimeMillis, eventData);
        // Records go under "events" keyed by id and time, e.g. id u1 at 1500 gives "u1:1500"; two
        // sends for one id in the same millisecond share a key.
        database.a("events")
                .a(idUserService.getId() + ":" + currentTimeMillis)
                .c(
                        e
                );
    }
}
