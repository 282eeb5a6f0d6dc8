/*
 * Drives WebViewView from launch data: its constructor runs the service initializer and registers
 * itself as the view's create listener, and when OnCreateView fires it reads config, install info,
 * messaging token and advertising id from the view. If the config carries both a modifiers limit
 * and modifiers, ModifiersLimitService decides whether modifiers apply; otherwise the flow
 * continues with no modification. configureAndShow then applies progress bar, keyboard, modifier,
 * logging, trigger, focus and history settings, installs the back handler, and finally loads
 * either the cached last URL or a freshly built start URL.
 */
package com.quavara.shovelius.module.webview;

import android.net.Uri;

import com.quavara.shovelius.data.Constant;
import com.quavara.shovelius.data.config.Config;
import com.quavara.shovelius.data.config.keyboardConfig.KeyboardConfig;
import com.quavara.shovelius.data.config.progressBarConfig.ProgressBarConfig;
import com.quavara.shovelius.data.installInfo.InstallInfo;

import app.main.core.service.base.ServiceInitializer;
import app.storage.KeyValueStore;
import app.main.core.service.callback.CallbackDispatcher;
import app.webview.focus.FocusHandler;
import app.main.core.service.history.HistoryService;
import app.main.core.service.limit.ModifiersLimitService;
import app.main.core.service.logging.LoggingService;
import app.main.core.service.modifier.ModifierService;
import app.deeplink.StartUrlBuilder;
import app.main.core.service.title.LoggingTitleService;
import app.webtrigger.TriggerBinder;
import app.main.core.service.uri.LoggingUriService;
import app.main.core.service.user.IdUserService;
import app.main.core.view.listener.create.OnCreateViewListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WebViewPresenter implements OnCreateViewListener {

    public final IdUserService idUserService;
    public final KeyValueStore cacheService;
    public final ModifiersLimitService modifiersLimitService;
    public final WebViewView view;
    public final StartUrlBuilder startUriService;
    public final ModifierService modifierService;
    public final LoggingTitleService loggingTitleService;
    public final LoggingService loggingService;
    public final LoggingUriService loggingUriService;
    public final TriggerBinder triggersService;
    public final FocusHandler focusService;
    public final HistoryService historyService;

    public WebViewPresenter(WebViewView view,
                            IdUserService idUserService,
                            KeyValueStore cacheService,
                            LoggingService loggingService,
                            CallbackDispatcher callbackDispatcher,
                            TriggerBinder triggersService,
                            ModifiersLimitService modifiersLimitService,
                            ModifierService modifierService,
                            LoggingUriService loggingUriService,
                            LoggingTitleService loggingTitleService,
                            StartUrlBuilder startUriService,
                            FocusHandler focusService,
                            ServiceInitializer serviceInitializer,
                            HistoryService historyService) {
        this.view = view;
        this.idUserService = idUserService;
        this.loggingService = loggingService;
        this.cacheService = cacheService;
        this.modifiersLimitService = modifiersLimitService;
        this.modifierService = modifierService;
        this.loggingUriService = loggingUriService;
        this.loggingTitleService = loggingTitleService;
        this.startUriService = startUriService;
        this.triggersService = triggersService;
        this.focusService = focusService;
        this.historyService = historyService;

        // Services are initialised before the listener is registered, so they are ready by the
        // time the view reports creation.
        serviceInitializer.init();
        this.view.setOnCreateViewListener(this);
    }

    /**
     * True only when a limit exists and at least one modifier is present; for example, a non-null
     * limit with a modifiers array of length 0 gives false, so no limit check is made.
     */
    private boolean checkModifiers(Config config) {
        return config.modifiersLimit != null &&
                !(config.modifiers == null || config.modifiers.length == 0);
    }

    /**
     * Steps run in a fixed order and the page load in show comes last, so all settings and
     * listeners are in place before the first URL starts loading.
     */
    private void configureAndShow(Config config, String messagingToken, String advertisingId, InstallInfo installInfo, Boolean hasModification) {
        ProgressBarConfig progressBarConfig = config.progressBarConfig;
        setProgressBarConfig(progressBarConfig);

        KeyboardConfig keyboardConfig = config.keyboardConfig;
        setKeyboardConfig(keyboardConfig);

        // Modifiers are applied only when the limit check reported true; both fallback paths in
        // OnCreateView pass false.
        if (hasModification) {
            modifierService.applyModifiers(config.modifiers);
        }

        loggingUriService.start();
        loggingTitleService.start();

        // Triggers need both webViewTriggers and callbacks; properties, events and pushes are
        // passed through as they are and may be null.
        if (config.webViewTriggers != null && config.callbacks != null) {
            triggersService.apply(config.webViewTriggers, config.callbacks, config.properties, config.events, config.pushes);
        }

        if (config.focuses != null) {
            focusService.applyFocuses(config.focuses);
        }


        if (config.historyConfig != null) {
            historyService.apply(config.historyConfig);
        }

        setOnButtonBackListener();

        show(config, messagingToken, advertisingId, installInfo, hasModification);
    }

    private void setKeyboardConfig(KeyboardConfig keyboardConfig) {
        if (keyboardConfig != null && keyboardConfig.defaultKeyboard != null) {
            // Matched by exact, case-sensitive string; any other value leaves the window's soft
            // input mode as it was.
            if (keyboardConfig.defaultKeyboard.equals("keyboardNotResizeContent")) {
                view.setKeyboardNotResizeContent();
            }
            if (keyboardConfig.defaultKeyboard.equals("keyboardResizeContent")) {
                view.setKeyboardResizeContent();
            }
        }
    }

    private void setOnButtonBackListener() {
        // Back first walks whatever history view.canGoBack reports, which in WebViewActivity
        // covers the WebView list and the restored URLs, and closes the application only when none
        // is left.
        view.setOnButtonBackListener(() -> {
            if (view.canGoBack()) {
                view.goBack();
            } else {
                view.closeApplication();
            }
        });
    }

    private void setProgressBarConfig(ProgressBarConfig progressBarConfig) {
        if (progressBarConfig != null) {
            view.setProgressBarConfig(progressBarConfig);
        }
    }

    private void show(Config config, String messagingToken, String advertisingId, InstallInfo installInfo, Boolean hasModification) {
        // The start URI is built in every case, even when a cached URL ends up being loaded
        // instead.
        final Uri uri = startUriService.buildUri(
                config.startUrl,
                this.idUserService.getId(),
                messagingToken,
                advertisingId,
                installInfo,
                hasModification);
        if (config.historyConfig != null && config.historyConfig.cache) {
            if (this.cacheService.contains(Constant.WEB_VIEW_LAST_URLS)) {
                // The cached URLs but the last one become the history, the last one is loaded
                final String[] urls = this.cacheService.get(Constant.WEB_VIEW_LAST_URLS, String[].class);
                String[] historyUrls = new String[0];
                // Example: cached [a, b, c] gives history [a, b] and loads c; a single cached URL
                // gives an empty history and loads that URL.
                if (urls.length >= 2) {
                    final List<String> list = new ArrayList<>(Arrays.asList(urls));
                    historyUrls = list.subList(0, urls.length - 1).toArray(new String[0]);
                }
                view.addUrlsToHistory(historyUrls);
                view.loadUrl(urls[urls.length - 1]);
            } else {
                // Caching is enabled but nothing is stored yet, so the freshly built start URI is
                // used.
                view.loadUrl(uri.toString());
            }
        } else {
            view.loadUrl(uri.toString());
        }
    }

    @Override
    public void OnCreateView() {
        // All four values come from the activity's launch intent extras.
        final Config config = view.getConfig();
        final InstallInfo installInfo = view.getInstallInfo();
        final String messagingToken = view.getMessagingToken();
        final String advertisingId = view.getAdvertisingId();

        // The modifier check may finish asynchronously. On error it prints the stack trace and
        // shows the page without modifiers.
        if (checkModifiers(config)) {
            modifiersLimitService.check(config.modifiersLimit,
                    (Boolean hasModification) -> configureAndShow(config, messagingToken, advertisingId, installInfo, hasModification),
                    (Throwable error) -> {
                        error.printStackTrace();
                        configureAndShow(config, messagingToken, advertisingId, installInfo, false);
                    });
        } else {
            configureAndShow(config, messagingToken, advertisingId, installInfo, false);
        }
    }
}
