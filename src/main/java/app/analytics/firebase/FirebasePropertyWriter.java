/*
 * Contract for writing a Firebase property, with optional params for its value.
 */
package app.analytics.firebase;

import com.quavara.shovelius.data.config.property.platformProperty.FirebaseProperty;

import java.util.Map;

public interface FirebasePropertyWriter {
  void write(FirebaseProperty conf, Map<String, String> params);
}
