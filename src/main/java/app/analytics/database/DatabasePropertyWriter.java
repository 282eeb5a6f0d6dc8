/*
 * Contract for writing a database property, with params available to rewrite its value.
 */
package app.analytics.database;

import com.quavara.shovelius.data.config.property.platformProperty.DatabaseProperty;

import java.util.Map;

public interface DatabasePropertyWriter {
  void write(DatabaseProperty property, Map<String, String> params);
}
