/*
 * Contract for showing a notification chosen by name from push configs.
 */
package app.push;

import com.quavara.shovelius.data.config.push.Push;

import java.util.Map;

public interface PushHandler {
  void dispatch(String name, Push[] config, Map<String, String> extras);
}
