/*
 * Collects the values that start URL templates can reference by name, taken from the given
 * identifiers, the stored AppsFlyer UID and install info.
 */
package app.deeplink;

import com.quavara.shovelius.data.installInfo.InstallInfo;

import java.util.HashMap;

public class UserParameters extends HashMap<String, String> {
  public final StartUrlBuilderImpl urlBuilder;
  public final String userId;
  public final String messagingToken;
  public final String advertisingId;
  public final InstallInfo installInfo;
  public final boolean canModify;

  public UserParameters(StartUrlBuilderImpl urlBuilder, String userId, String messagingToken, String advertisingId, InstallInfo installInfo, boolean canModify) {
    super();
    this.urlBuilder = urlBuilder;
    this.userId = userId;
    this.messagingToken = messagingToken;
    this.advertisingId = advertisingId;
    this.installInfo = installInfo;
    this.canModify = canModify;

    put("idUser", this.userId);
    put("appsflyerId", urlBuilder.store.get("appsflyer.appsflyerId", String.class));
    put("messagingToken", this.messagingToken);
    put("advertisingId", this.advertisingId);
    put("status", this.installInfo.status);
    put("method", this.installInfo.method);
    // Stored as "true" or "false", which StartUrlBuilderImpl tests with contains("true") to keep
    // conditional segments.
    put("canModify", String.valueOf(this.canModify));
    // Added last, so an install info entry named like an earlier key, e.g. "status", overrides it.
    putAll(this.installInfo.info);
  }
}
