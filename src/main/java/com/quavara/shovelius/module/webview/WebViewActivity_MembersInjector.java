/*
 * Sets the two injectable fields of WebViewActivity from Dagger providers when injectMembers is
 * called. The presenter is fetched and assigned before the logging service, and the static inject
 * methods let a component assign either field on its own.
 */
package com.quavara.shovelius.module.webview;

import app.main.core.service.logging.LoggingService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  public final Provider<WebViewPresenter> webViewPresenterProvider;

  public final Provider<LoggingService> loggingServiceProvider;

  public WebViewActivity_MembersInjector(
      Provider<WebViewPresenter> webViewPresenterProvider,
      Provider<LoggingService> loggingServiceProvider) {
    this.webViewPresenterProvider = webViewPresenterProvider;
    this.loggingServiceProvider = loggingServiceProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<WebViewPresenter> webViewPresenterProvider,
      Provider<LoggingService> loggingServiceProvider) {
    return new WebViewActivity_MembersInjector(webViewPresenterProvider, loggingServiceProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Calling get() here is where the WebViewPresenter instance comes from, so any work its
    // provider triggers happens before loggingService is set.
    injectWebViewPresenter(instance, webViewPresenterProvider.get());
    injectLoggingService(instance, loggingServiceProvider.get());
  }

  public static void injectWebViewPresenter(WebViewActivity instance,
      WebViewPresenter webViewPresenter) {
    instance.webViewPresenter = webViewPresenter;
  }

  public static void injectLoggingService(WebViewActivity instance, LoggingService loggingService) {
    instance.loggingService = loggingService;
  }
}
