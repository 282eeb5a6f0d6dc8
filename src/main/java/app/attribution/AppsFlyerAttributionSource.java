/*
 * Obtains AppsFlyer install conversion data once and shares the outcome with subscribers. start
 * records the AppsFlyer UID, reloads any earlier success or failure from the store, and only then
 * decides whether to register a listener. The listener caches a conversion success or failure in
 * the store and calls every queued callback. subscribe either calls back at once with a known
 * result or queues the callback. start should run before subscribe: a callback queued before start
 * finds a cached result is never called, since no listener is then registered.
 */
package app.attribution;

import android.app.Application;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import app.client.core.AppResources;
import app.client.core.common.util.callback.Callback;
import app.storage.KeyValueStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppsFlyerAttributionSource implements AttributionSource {
  public final Application application;
  public final KeyValueStore store;

  public AppsFlyerAttributionSource(Application application, KeyValueStore store) {
    this.application = application;
    this.store = store;
  }

  public Map<String, Object> conversionData = null;
  /**
   * Static, as is failureCallbacks, so failure state and its queued callbacks are shared by all
   * instances, while conversionData and successCallbacks belong to one instance.
   */
  public static String conversionFailure = null;
  public static List<Callback<String>> failureCallbacks = new ArrayList<>();
  public List<Callback<Map<String, Object>>> successCallbacks = new ArrayList<>();

  @Override
  public void start() {
    String AFKey = application.getApplicationContext().getResources().getString(AppResources.appsflyer_dev_key);

    // The UID is saved only on first start; UserParameters later reads it back from this key.
    if (!store.contains("appsflyer.appsflyerId")) {
      String appsflyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(application);
      store.put("appsflyer.appsflyerId", appsflyerId);
    }
    if (store.contains("appsflyer.conversionData")) {
      conversionData = store.get("appsflyer.conversionData", Map.class);
    }
    if (store.contains("appsflyer.exception")) {
      conversionFailure = store.get("appsflyer.exception", String.class);
    }
    // The listener is only registered while no cached result exists
    AppsFlyerConversionListener conversionDataListener = null;
    if (conversionData == null && conversionFailure == null) {
      conversionDataListener = new AppsFlyerConversionListener() {
        @Override
        public void onConversionDataSuccess(Map<String, Object> conversionData) {
          for (String attrName : conversionData.keySet()) {
            Log.d("LOG_TAG", "Conversion attribute: " + attrName + " = " + conversionData.get(attrName));
          }
          AppsFlyerAttributionSource.this.conversionData = conversionData;
          store.put("appsflyer.conversionData", conversionData);
          for (Callback<Map<String, Object>> callback : successCallbacks) {
            callback.call(conversionData);
          }
        }

        @Override
        public void onConversionDataFail(String errorMessage) {
          Log.d("LOG_TAG", "error getting conversion data: " + errorMessage);
          conversionFailure = errorMessage;
          store.put("appsflyer.exception", errorMessage);
          for (Callback<String> callback : failureCallbacks) {
            callback.call(conversionFailure);
          }
        }

        @Override
        public void onAppOpenAttribution(Map<String, String> attributionData) {
          for (String attrName : attributionData.keySet()) {
            Log.d("LOG_TAG", "attribute: " + attrName + " = " + attributionData.get(attrName));
          }
        }

        @Override
        public void onAttributionFailure(String errorMessage) {
          Log.d("LOG_TAG", "error onAttributionFailure : " + errorMessage);
        }
      };
    }

    // With a cached result null is passed here, so none of the callbacks above can fire in this
    // process.
    AppsFlyerLib.getInstance().init(AFKey, conversionDataListener, application);
    AppsFlyerLib.getInstance().start(this.application);
  }

  @Override
  public void subscribe(Callback<Map<String, Object>> successCallback, Callback<Exception> failureCallback) {
    // Success and failure are checked separately, so a caller with cached data is called back at
    // once while its failure callback is still queued; each failure message is wrapped in a new
    // Exception.
    if (conversionData != null) {
      successCallback.call(conversionData);
    } else {
      successCallbacks.add(successCallback);
    }
    if (conversionFailure != null) {
      failureCallback.call(new Exception(conversionFailure));
    } else {
      failureCallbacks.add(s -> {
        failureCallback.call(new Exception(s));
      });
    }
  }
}
