package app.main.core.di.webview;

import android.app.Application;

import com.quavara.shovelius.module.webview.WebViewActivity;
import com.quavara.shovelius.module.webview.WebViewActivity_MembersInjector;
import com.quavara.shovelius.module.webview.WebViewPresenter;

import app.analytics.database.DatabasePropertySink;
import app.analytics.events.EventDispatcherImpl;
import app.analytics.events.appsflyer.AppsflyerEventSenderImpl;
import app.analytics.events.database.DatabaseEventSenderImpl;
import app.analytics.events.firebase.FirebaseEventSenderImpl;
import app.analytics.firebase.FirebasePropertySink;
import app.attribution.AppsFlyerAttributionSource;
import app.client.core.services.notification.NotificationSender;
import app.client.core.services.settings.PushSettings;
import app.deeplink.StartUrlBuilderImpl;
import app.geo.HttpCountryCodeLoader;
import app.main.core.service.base.ServiceInitializer;
import app.main.core.service.callback.CallbackDispatcher;
import app.main.core.service.history.HistoryService;
import app.main.core.service.limit.ModifiersLimitService;
import app.main.core.service.logging.LoggingService;
import app.main.core.service.modifier.ModifierService;
import app.main.core.service.title.LoggingTitleService;
import app.main.core.service.uri.LoggingUriService;
import app.main.core.service.user.IdUserService;
import app.push.PushDispatcher;
import app.storage.SharedPreferencesStore;
import app.webtrigger.TriggerBinder;
import app.webview.focus.WebViewFocusHandler;

/**
 * Hand-written component: makes the app-wide objects once, and the per-screen services around
 * each WebViewActivity it injects.
 */
public class WebViewComponent {
    public final SharedPreferencesStore store;
    public final LoggingService loggingService;
    public final IdUserService idUserService;
    public final HttpCountryCodeLoader countryCodeLoader;
    public final EventDispatcherImpl eventDispatcher;
    public final FirebasePropertySink firebasePropertySink;
    public final DatabasePropertySink databasePropertySink;
    public final PushDispatcher pushDispatcher;
    public final CallbackDispatcher callbackDispatcher;
    public final AppsFlyerAttributionSource attributionSource;
    public final ServiceInitializer serviceInitializer;
    public final StartUrlBuilderImpl startUrlBuilder;

    /**
     * Each service is made after the ones passed to it. All of them share one store and one
     * logging service.
     */
    public WebViewComponent(Application application) {
        store = new SharedPreferencesStore(application);
        loggingService = new LoggingService();
        idUserService = new IdUserService(store);
        countryCodeLoader = new HttpCountryCodeLoader(store);
        // Events fan out to Firebase, the database sender and AppsFlyer through one dispatcher.
        eventDispatcher = new EventDispatcherImpl(store, loggingService,
                new FirebaseEventSenderImpl(application),
                new DatabaseEventSenderImpl(idUserService),
                new AppsflyerEventSenderImpl(application));
        firebasePropertySink = new FirebasePropertySink(application);
        databasePropertySink = new DatabasePropertySink(idUserService);
        pushDispatcher = new PushDispatcher(store, new NotificationSender(application), new PushSettings(), loggingService);
        // The push dispatcher serves as the PushHandler, so config callbacks can send pushes.
        callbackDispatcher = new CallbackDispatcher(countryCodeLoader, firebasePropertySink, databasePropertySink,
                eventDispatcher, pushDispatcher);
        // The attribution source and the start URL builder share one store.
        attributionSource = new AppsFlyerAttributionSource(application, store);
        serviceInitializer = new ServiceInitializer(attributionSource);
        startUrlBuilder = new StartUrlBuilderImpl(store, idUserService);
    }

    /**
     * Each activity gets its own presenter and per-screen services bound to it. The app-wide
     * objects above are shared by all activities.
     */
    public void inject(WebViewActivity activity) {
        // Both arguments are suppliers; the first builds a new presenter on each call.
        WebViewActivity_MembersInjector.create(
                () -> new WebViewPresenter(activity, idUserService, store, loggingService, callbackDispatcher,
                        new TriggerBinder(activity, callbackDispatcher),
                        new ModifiersLimitService(store),
                        new ModifierService(activity),
                        new LoggingUriService(activity, loggingService),
                        new LoggingTitleService(activity, loggingService),
                        startUrlBuilder,
                        new WebViewFocusHandler(loggingService, activity),
                        serviceInitializer,
                        new HistoryService(activity, store)),
                () -> loggingService
        ).injectMembers(activity);
    }
}
