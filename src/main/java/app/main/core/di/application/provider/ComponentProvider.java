package app.main.core.di.application.provider;

import app.main.core.di.webview.WebViewComponent;

/**
 * Gives screens the application's single WebViewComponent.
 */
public interface ComponentProvider {
    WebViewComponent provideWebViewComponent();
}
