package com.quavara.shovelius;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.quavara.shovelius.module.webview.WebViewActivity;

import app.storage.SharedPreferencesStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void screenStartedThroughTheAppLoadsTheConfiguredStartUrl() throws Exception {
        // Both stub files are read relative to the working directory.
        WebViewActivity activity = Screen.start(Screen.intent(Screen.read("stubs/config.json"), Screen.read("stubs/installInfo.json")));
        SharedPreferencesStore store = new SharedPreferencesStore(activity);
        Uri uri = Uri.parse(Screen.loaded(activity));

        // With the query removed, only the configured base URL must remain.
        assertEquals("https://example.com/start", uri.buildUpon().clearQuery().build().toString());
        // The uid sent must be the id stored during start.
        assertEquals(store.get("ID_USER", String.class), uri.getQueryParameter("uid"));
        assertEquals(store.get("appsflyer.appsflyerId", String.class), uri.getQueryParameter("af"));
        assertEquals("token-1", uri.getQueryParameter("token"));
        assertEquals("ad-1", uri.getQueryParameter("ad"));
        // The remaining values come from the stub files' templates.
        assertEquals("Non-organic.install", uri.getQueryParameter("src"));
        assertEquals("summer", uri.getQueryParameter("campaign"));
        assertEquals("on", uri.getQueryParameter("mod"));
        // Exactly seven parameters are expected, so no extra or empty parameter may be added.
        assertEquals(7, uri.getQueryParameterNames().size());
    }
}
