package com.quavara.shovelius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quavara.shovelius.data.config.Config;
import com.quavara.shovelius.data.database.event.Event;
import com.quavara.shovelius.module.webview.WebViewActivity;

import app.main.core.di.webview.WebViewComponent;

import d.e.d.o.g_2;
import d.e.e.j_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    /**
     * Parameter values are templates filled from the page's query. With amount=10, 'amount' gives
     * "10" and 'amount EUR' gives "10 EUR". The 'first' event carries once:true and has no
     * parameters.
     */
    static final String EVENTS = "events:[{name:'deposit',"
            + "firebaseEvent:{name:'fb_deposit',parameters:[{name:'sum',value:'amount EUR'}]},"
            + "databaseEvent:{name:'db_deposit',parameters:[{name:'sum',value:'amount'}]},"
            + "appsflyerEvent:{name:'af_deposit',parameters:[{name:'af_revenue',value:'amount'}]}},"
            + "{name:'first',once:true,databaseEvent:{name:'db_first'},appsflyerEvent:{name:'af_first'}}]";
    /**
     * The Firebase and AppsFlyer recorders keep events between tests, which is why they are
     * cleared before each one.
     */
    final Map<String, Bundle> firebaseEvents = FirebaseAnalytics.getInstance(null).a.events;
    final WebViewComponent component = ((ShoveliusApplication) RuntimeEnvironment.getApplication()).provideWebViewComponent();
    /**
     * The same events block, parsed on its own so events can be dispatched without starting a
     * screen.
     */
    final Config config = new j_2().b("{" + EVENTS + "}", Config.class);

    @Before
    public void forgetEarlierEvents() {
        firebaseEvents.clear();
        AppsFlyerLib.getInstance().events.clear();
    }

    List<Event> databaseEvents() {
        List<Event> events = new ArrayList<>();
        String userId = component.idUserService.getId();
        // Each stored event is keyed "/events/<userId>:<time>", and the assertion checks that
        // shape for every record.
        for (g_2 node : Screen.records("events", userId)) {
            Event event = (Event) node.value;
            assertEquals("/events/" + userId + ":" + event.time, node.path);
            events.add(event);
        }
        return events;
    }

    @Test
    public void eventFromACallbackReachesAllThreeSendersWithDataSubstituted() {
        WebViewActivity activity = Screen.start("{startUrl:{defaultUrl:'https://a.test/'},"
                + "webViewTriggers:{urlTriggers:[{address:'/paid',callbackNames:['paid']}]},"
                + "callbacks:[{name:'paid',eventName:'deposit'}]," + EVENTS + "}");
        // The page reaches the event through a chain: URL trigger '/paid', then callback 'paid',
        // then event 'deposit'.
        Screen.page(activity, "https://a.test/paid?amount=10");

        assertEquals("10 EUR", firebaseEvents.get("fb_deposit").getString("sum"));
        List<Event> stored = databaseEvents();
        assertEquals(1, stored.size());
        assertEquals("db_deposit", stored.get(0).data.name);
        assertEquals("sum", stored.get(0).data.parameters.get(0).name);
        assertEquals("10", stored.get(0).data.parameters.get(0).value);
        assertEquals(Map.of("af_revenue", "10"), AppsFlyerLib.getInstance().events.get("af_deposit"));
    }

    @Test
    public void onceEventIsSentTheFirstTimeOnly() {
        // The event is dispatched twice, yet only one record and one AppsFlyer entry may result.
        component.eventDispatcher.dispatch("first", config.events, Map.of());
        component.eventDispatcher.dispatch("first", config.events, Map.of());
        List<Event> stored = databaseEvents();
        assertEquals(1, stored.size());
        assertEquals("db_first", stored.get(0).data.name);
        assertTrue(stored.get(0).data.parameters.isEmpty());
        assertEquals(Map.of(), AppsFlyerLib.getInstance().events.get("af_first"));
    }

    @Test
    public void unknownEventSendsNothing() {
        component.eventDispatcher.dispatch("missing", config.events, Map.of());
        assertTrue(firebaseEvents.isEmpty());
        assertTrue(databaseEvents().isEmpty());
        assertTrue(AppsFlyerLib.getInstance().events.isEmpty());
        // An unknown event must also leave no "EVENT_PATH/" key. Such keys are what switch the
        // start URL through urlOnEvents.
        assertTrue(component.store.preferences.getAll().keySet().stream().noneMatch(key -> key.startsWith("EVENT_PATH/")));
    }
}
