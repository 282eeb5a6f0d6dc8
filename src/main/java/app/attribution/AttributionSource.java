/*
 * Contract for an attribution source that is started, then notifies subscribers of the outcome.
 */
package app.attribution;

import app.client.core.common.util.callback.Callback;

import java.util.Map;

public interface AttributionSource {
  void start();

  void subscribe(Callback<Map<String, Object>> success, Callback<Exception> failure);
}
