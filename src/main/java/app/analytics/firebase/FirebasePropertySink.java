/*
 * Sets a property through Firebase Analytics: the configured value goes through m.m once per
 * params key it contains, and the name with the resulting value is then passed to the analytics
 * instance.
 */
package app.analytics.firebase;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quavara.shovelius.data.config.property.platformProperty.FirebaseProperty;

import d.f.a.m;

import java.util.Map;

public class FirebasePropertySink implements FirebasePropertyWriter {
  public Context context;

  public FirebasePropertySink(Context context) {
    this.context = context;
  }

  @Override
  public void write(FirebaseProperty conf, Map<String, String> params) {
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    String value = conf.value;
    // A null params map leaves the configured value as it is.
    if (params != null) {
      for (String key : params.keySet()) {
        if (value.contains(key)) {
          value = m.m(value, key, params.get(key));
        }
      }
    }
    firebaseAnalytics.a.g(null, conf.name, value, false);
  }
}
