/*
 * Copies the configured start URL parameters into a map of template values by key; a repeated key
 * keeps its last value, and null parameters give an empty map.
 */
package app.deeplink;

import com.quavara.shovelius.data.config.startUrl.Parameter;
import com.quavara.shovelius.data.config.startUrl.StartUrl;

import java.util.HashMap;

public class StartUrlParameters extends HashMap<String, String> {
  public final StartUrl startUrl;

  public StartUrlParameters(StartUrlBuilderImpl urlBuilder, StartUrl startUrl) {
    super();
    this.startUrl = startUrl;
    if (startUrl.parameters != null) {
      for (Parameter parameter : startUrl.parameters)
        put(parameter.key, parameter.value);
    }
  }
}
