package com.quavara.shovelius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quavara.shovelius.data.config.Config;
import com.quavara.shovelius.data.contryCode.GetResponse;
import com.quavara.shovelius.data.database.property.Property;
import com.quavara.shovelius.module.webview.WebViewActivity;

import app.main.core.di.webview.WebViewComponent;

import d.e.d.o.g_2;
import d.e.e.j_2;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class TriggersTest {
    /**
     * A new server per test, so queued responses never carry over between tests.
     */
    final MockWebServer server = new MockWebServer();
    final Map<String, Object> userProperties = FirebaseAnalytics.getInstance(null).a.userProperties;
    WebViewComponent component;

    /** The lookup's host is reached through the JVM's HTTP proxy, pointed at the local server. */
    @Before
    public void pointTheHttpProxyAtTheLocalServer() throws Exception {
        server.start();
        // Plain-http requests go to the proxy. That is why the request line asserted later holds
        // the absolute URL.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        component = ((ShoveliusApplication) RuntimeEnvironment.getApplication()).provideWebViewComponent();
        // Firebase user properties persist across tests and are cleared here.
        userProperties.clear();
    }

    @After
    public void restoreTheProxy() throws Exception {
        // Cleared so that later tests do not route through a proxy that has been shut down.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }

    /**
     * Polls up to 500 times at 10 ms, about 5 s in all, idling the main looper each round so
     * posted results land. On timeout it returns quietly, and the next assertion fails instead.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            Screen.idle();
        }
    }

    @Test
    public void matchingUrlChangeWritesThePropertiesOfTheCallbackAndThoseItNames() {
        WebViewActivity activity = Screen.start("{startUrl:{defaultUrl:'https://a.test/'},"
                + "webViewTriggers:{urlTriggers:[{address:'/paid',callbackNames:['paid']},{address:'/other',callbackNames:['next']}]},"
                + "callbacks:[{name:'paid',propertyName:'payer',callbackNames:['next']},{name:'next',propertyName:'level'}],"
                + "properties:[{name:'payer',firebaseProperty:{name:'payer',value:'sum amount'},databaseProperty:{name:'payer_db',value:'amount'}},"
                + "{name:'level',firebaseProperty:{name:'level',value:'gold'}}]}");
        // A page matching no trigger writes no property.
        Screen.page(activity, "https://a.test/home");
        assertTrue(userProperties.isEmpty());

        // 'paid' writes 'payer' ('sum amount' becomes "sum 10") and also runs 'next' through
        // callbackNames, which writes 'level'. Only 'payer' has a databaseProperty, so exactly one
        // record is stored.
        Screen.page(activity, "https://a.test/paid?amount=10");
        assertEquals("sum 10", userProperties.get("payer"));
        assertEquals("gold", userProperties.get("level"));
        String userId = component.idUserService.getId();
        List<g_2> records = Screen.records("properties", userId);
        assertEquals(1, records.size());
        Property record = (Property) records.get(0).value;
        assertEquals("/properties/" + userId + ":" + record.time, records.get(0).path);
        assertEquals(userId, record.userId);
        assertEquals("payer_db", record.data.name);
        assertEquals("10", record.data.value);
    }

    @Test
    public void conditionalCallbackRunsOnlyForAnAllowedCountry() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":\"success\",\"countryCode\":\"DE\"}"));
        Config config = new j_2().b("{callbacks:[{name:'de',propertyName:'p',condition:{countryCodeConditions:[{countryCode:'DE',allow:true}]}},"
                + "{name:'notDe',propertyName:'q',condition:{countryCodeConditions:[{countryCode:'DE',allow:false},{countryCode:'FR',allow:true}]}}],"
                + "properties:[{name:'p',firebaseProperty:{name:'p',value:'yes'}},{name:'q',firebaseProperty:{name:'q',value:'yes'}}]}", Config.class);
        // The dispatch waits on the country lookup. The property is absent right after the call
        // and appears only once the response is back.
        component.callbackDispatcher.dispatch("de", config.callbacks, config.properties, null, null, Collections.emptyMap());
        assertFalse(userProperties.containsKey("p"));
        await(() -> userProperties.containsKey("p"));
        assertEquals("yes", userProperties.get("p"));

        // Only one response is queued, so this reuses the cached DE result. DE is disallowed here,
        // so 'q' is never written.
        component.callbackDispatcher.dispatch("notDe", config.callbacks, config.properties, null, null, Collections.emptyMap());
        Screen.idle();
        assertFalse(userProperties.containsKey("q"));
    }

    @Test
    public void lookupIsCachedAndAFailedLookupReportsAnException() throws Exception {
        // The first request fails with 500 and the second succeeds. The failure is not cached, so
        // the next call requests again.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("{\"status\":\"success\",\"countryCode\":\"DE\"}"));
        List<Object> results = new ArrayList<>();
        component.countryCodeLoader.loadCountryCode(response -> results.add(response.countryCode), results::add);
        await(() -> !results.isEmpty());
        assertTrue(results.get(0) instanceof Exception);
        assertEquals("GET http://ip-api.com/json HTTP/1.1", server.takeRequest().getRequestLine());

        component.countryCodeLoader.loadCountryCode(response -> results.add(response.countryCode), results::add);
        await(() -> results.size() == 2);
        // The third call is answered from the cache, so the request count stays at 2.
        component.countryCodeLoader.loadCountryCode(response -> results.add(response.countryCode), results::add);
        assertEquals(List.of(results.get(0), "DE", "DE"), results);
        assertEquals(2, server.getRequestCount());
        assertEquals("DE", component.store.<GetResponse>get("COUNTRY_CODE", GetResponse.class).countryCode);
    }
}
