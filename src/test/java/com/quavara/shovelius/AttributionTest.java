package com.quavara.shovelius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.appsflyer.AppsFlyerLib;

import app.attribution.AppsFlyerAttributionSource;
import app.main.core.di.webview.WebViewComponent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AttributionTest {
    /**
     * Both the success and the failure callbacks add here, so a test reads results of either kind
     * in arrival order.
     */
    final List<Object> answers = new ArrayList<>();

    /** The failure state is static in AppsFlyerAttributionSource, so it is put back after each test. */
    @After
    public void forgetTheFailure() {
        AppsFlyerAttributionSource.conversionFailure = null;
        AppsFlyerAttributionSource.failureCallbacks.clear();
    }

    /**
     * Returns the application's component, which gives the test the same store and attribution
     * source the started screen used.
     */
    static WebViewComponent startScreen() {
        Screen.start("{startUrl:{defaultUrl:'https://a.test/'}}");
        return ((ShoveliusApplication) RuntimeEnvironment.getApplication()).provideWebViewComponent();
    }

    @Test
    public void deliveredConversionReachesSubscribersAndIsAnsweredFromTheCacheLater() {
        WebViewComponent component = startScreen();
        // The AppsFlyer id is expected to be stored by the time the screen has started.
        assertNotNull(component.store.get("appsflyer.appsflyerId", String.class));
        component.attributionSource.subscribe(answers::add, answers::add);
        // Subscribing alone delivers nothing; results arrive only once the conversion listener
        // fires.
        assertEquals(List.of(), answers);

        AppsFlyerLib.getInstance().conversionListener.onConversionDataSuccess(Map.of("af_status", "Non-organic"));
        assertEquals(List.of(Map.of("af_status", "Non-organic")), answers);

        // A second source started after a delivered conversion registers no listener with
        // AppsFlyerLib. It still answers a new subscriber with the stored map, which lands at
        // index 1.
        AppsFlyerAttributionSource next = new AppsFlyerAttributionSource(RuntimeEnvironment.getApplication(), component.store);
        next.start();
        assertNull(AppsFlyerLib.getInstance().conversionListener);
        next.subscribe(answers::add, answers::add);
        assertEquals(Map.of("af_status", "Non-organic"), answers.get(1));
    }

    @Test
    public void deliveredFailureReachesTheFailureCallbackAsAnException() {
        WebViewComponent component = startScreen();
        component.attributionSource.subscribe(answers::add, answers::add);
        // The failure text becomes the message of the Exception passed to the failure callback. It
        // is also stored under "appsflyer.exception".
        AppsFlyerLib.getInstance().conversionListener.onConversionDataFail("no network");
        assertEquals(1, answers.size());
        assertEquals("no network", ((Exception) answers.get(0)).getMessage());
        assertEquals("no network", component.store.get("appsflyer.exception", String.class));
    }
}
