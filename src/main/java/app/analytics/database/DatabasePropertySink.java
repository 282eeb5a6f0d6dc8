/*
 * Stores a configured property as a record in a database. The configured value is passed through
 * m.m once for each params key it contains. It is then wrapped with the user id and the current
 * time and handed to the database handle under a key built from both.
 */
package app.analytics.database;

import app.main.core.service.user.IdUserService;

import com.quavara.shovelius.data.config.property.platformProperty.DatabaseProperty;
import com.quavara.shovelius.data.database.property.Property;
import com.quavara.shovelius.data.database.property.PropertyData;

import d.e.d.o.g_2;
import d.e.d.o.i_2;
import d.f.a.m;

import java.util.Map;

public class DatabasePropertySink implements DatabasePropertyWriter {
  public final IdUserService userIds;
  public final g_2 database;

  public DatabasePropertySink(IdUserService userIds) {
    this.userIds = userIds;
    database = i_2.a().b();
  }

  @Override
  public void write(DatabaseProperty dataBaseProperty, Map<String, String> params) {
    // Taken once so that the record and its key share the same time; two writes for one user in
    // the same millisecond get the same key, e.g. "u1:1000".
    long timestamp = System.currentTimeMillis();
    String value = dataBaseProperty.value;
    if (params != null) {
      for (String key : params.keySet()) {
        if (value.contains(key)) {
          value = m.m(value, key, params.get(key));
        }
      }
    }
    PropertyData propertyData = new PropertyData(
        dataBaseProperty.name,
        value
    );
    Property property = new Property(
        userIds.getId(),
        timestamp,
        propertyData
    );
    database
        .a("properties")
        .a(userIds.getId() + ":" + timestamp)
        .c(property);
  }
}
