package com.quavara.shovelius;

import android.app.Application;

import app.main.core.di.application.provider.ComponentProvider;
import app.main.core.di.webview.WebViewComponent;

public class ShoveliusApplication extends Application implements ComponentProvider {
    public WebViewComponent webViewComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Made once in onCreate, so every screen shares these services. The field is null before
        // onCreate.
        webViewComponent = new WebViewComponent(this);
    }

    @Override
    public WebViewComponent provideWebViewComponent() {
        return webViewComponent;
    }
}
