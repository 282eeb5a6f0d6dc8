/*
 * Shows the configured notification for a push name. dispatch picks the first config entry with
 * that name. showNotification then sends the next text from its small collection and then from its
 * big one. Each collection rotates through its texts, with the last index kept in the store per
 * push name. Any exception while finding or showing is caught and printed.
 */
package app.push;

import com.quavara.shovelius.data.Constant;
import com.quavara.shovelius.data.config.push.Push;

import app.main.core.service.logging.LoggingService;
import app.client.core.services.notification.NotificationSender;
import app.client.core.services.settings.PushSettings;
import app.storage.KeyValueStore;

import java.text.MessageFormat;
import java.util.Map;

public class PushDispatcher implements PushHandler {
  public final KeyValueStore keyValueStore;
  public final LoggingService logger;
  public final NotificationSender notificationSender;

  public PushDispatcher(KeyValueStore keyValueStore, NotificationSender notificationSender, PushSettings pushSettings, LoggingService logger) {
    this.keyValueStore = keyValueStore;
    this.notificationSender = notificationSender;
    this.logger = logger;
  }

  @Override
  public void dispatch(String name, Push[] config, Map<String, String> extras) {
    try {
      for (Push push : config) {
        if (push.name.equals(name)) {
          showNotification(push);
          return;
        }
      }
      // Reached only when no entry matches; it is caught below like any other failure.
      throw new Exception("Not found push: " + name);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void showNotification(Push pushConfig) {
    if (pushConfig.collectionSmall != null) {
      final String LAST_INDEX_KEY = Constant.PUSH_COLLECTION_SMALL_LAST_INDEX + "/" + pushConfig.name;
      int nextIndex = 0;
      if (keyValueStore.contains(LAST_INDEX_KEY)) {
        int lastIndex = keyValueStore.get(LAST_INDEX_KEY, Integer.class);
        // Wraps around: with three texts and a stored index of 2 the next index is 0; the modulo
        // also keeps the index in range if the collection shrank.
        nextIndex = (lastIndex + 1) % pushConfig.collectionSmall.texts.length;
      }
      String message = pushConfig.collectionSmall.texts[nextIndex];
      notificationSender.send(message);
      // Saved after sending so that the next call advances from this text.
      keyValueStore.put(LAST_INDEX_KEY, nextIndex);
      logger.log(MessageFormat.format("notify {0} (small {1})", pushConfig.name, nextIndex));
    }
    if (pushConfig.collectionBig != null) {
      // The big collection keeps its own index key, so both rotations advance independently.
      final String LAST_INDEX_KEY = Constant.PUSH_COLLECTION_BIG_LAST_INDEX + "/" + pushConfig.name;
      int nextIndex = 0;
      if (keyValueStore.contains(LAST_INDEX_KEY)) {
        int lastIndex = keyValueStore.get(LAST_INDEX_KEY, Integer.class);
        nextIndex = (lastIndex + 1) % pushConfig.collectionBig.texts.length;
      }
      String message = pushConfig.collectionBig.texts[nextIndex];
      notificationSender.send(message);
      keyValueStore.put(LAST_INDEX_KEY, nextIndex);
      logger.log(MessageFormat.format("notify {0} (big {1})", pushConfig.name, nextIndex));
    }
  }
}
