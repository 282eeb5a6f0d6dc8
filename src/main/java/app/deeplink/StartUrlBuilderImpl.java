/*
 * Builds the start Uri from a configured default URL and parameter templates. Each template value
 * is split on dots into segments. A segment naming a user field in braces becomes that field, a
 * conditional segment in angle brackets is kept only when its flag is true, and unresolved or
 * emptied segments are dropped. The rest are joined with dots and applied to the URL one parameter
 * at a time, and a stored event in urlOnEvents can override the result.
 */
package app.deeplink;

import android.net.Uri;

import com.quavara.shovelius.data.Constant;
import com.quavara.shovelius.data.config.startUrl.StartUrl;
import com.quavara.shovelius.data.config.startUrl.UrlOnEvent;
import com.quavara.shovelius.data.installInfo.InstallInfo;

import app.storage.KeyValueStore;
import app.main.core.service.user.IdUserService;

import i.y;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class StartUrlBuilderImpl implements StartUrlBuilder {
  public final KeyValueStore store;

  public StartUrlBuilderImpl(KeyValueStore keyValueStore, IdUserService userIdService) {
    this.store = keyValueStore;
  }

  @Override
  public Uri buildUri(StartUrl startUrlConfig, String userId, String messagingToken, String advertisingId, InstallInfo installInfo, boolean canModify) {
    String urlStart = startUrlConfig.defaultUrl;
    UserParameters userParameters = new UserParameters(this, userId, messagingToken, advertisingId, installInfo, canModify);
    StartUrlParameters startUrlParameters = new StartUrlParameters(this, startUrlConfig);

    Map<String, String> params = new HashMap<>(startUrlParameters);

    Map<String, ArrayList<String>> paramsKeyLists = new HashMap<>();
    // Splitting on the regex "\\." yields each dot-separated segment; e.g.
    // "a.{idUser}.<canModify,x>" gives three segments.
    for (String key : params.keySet())
      paramsKeyLists.put(key, new ArrayList<>(Arrays.asList(params.get(key).split("\\."))));
    /**
     * Проверка на наличие специальных символов в параметрах
     */
    for (String key : paramsKeyLists.keySet()) {
      for (int index = 0; index < paramsKeyLists.get(key).size(); index++) {
        // Checked on the raw template before substitution, so user values containing such pairs
        // never throw here.
        if (paramsKeyLists.get(key).get(index).contains("{{")
            || paramsKeyLists.get(key).get(index).contains("}}")
            || paramsKeyLists.get(key).get(index).contains("[[")
            || paramsKeyLists.get(key).get(index).contains("]]")
            || paramsKeyLists.get(key).get(index).contains("<<")
            || paramsKeyLists.get(key).get(index).contains(">>"))
          throw new Error();
        /**
         * Подстановка значения из поля по ключу
         */
        for (String userKey : userParameters.keySet()) {
          // The whole segment is replaced, not just the braces: "{idUser}" with idUser "u1"
          // becomes "u1".
          if (paramsKeyLists.get(key).get(index).contains("{" + userKey + "}")) {
            paramsKeyLists.get(key).set(index, userParameters.get(userKey));
          }
          boolean isDepend = paramsKeyLists.get(key).get(index).contains("<" + userKey + ",");
          boolean isCan = userParameters.get(userKey).contains("true");
          if (isCan & isDepend) {
            // Strips the brackets and everything up to the last comma: with canModify "true",
            // "<canModify,x>" becomes "x".
            String value = paramsKeyLists.get(key).get(index).replaceAll("([<>])|(.*\\,)", "");
            paramsKeyLists.get(key).set(index, value);
          }
        }
        /**
         * Удаление условного параметра
         */
        if (paramsKeyLists.get(key).get(index).contains("<")) {
          // Only a segment that still starts with "<" and ends with ">" is cleared, e.g.
          // "<canModify,x>" when canModify is "false".
          String value = paramsKeyLists.get(key).get(index).replaceAll("^<.*>$", "");
          paramsKeyLists.get(key).set(index, value);
        }
        /**
         * Удаление параметра
         */
        if (paramsKeyLists.get(key).get(index).contains("{")) {
          String value = paramsKeyLists.get(key).get(index).replaceAll("^\\{.*\\}$", "");
          paramsKeyLists.get(key).set(index, value);
        }
      }
    }
    /**
     * Удаление пустых элементов в листах
     */
    for (String key : paramsKeyLists.keySet()) {
      for (int index = 0; index < paramsKeyLists.get(key).size(); index++) {
        // Empty segments become null so the following loop can remove them all; "a.{unknown}" ends
        // up as the single segment "a".
        if (paramsKeyLists.get(key).get(index).isEmpty()) {
          paramsKeyLists.get(key).set(index, null);
        }
      }
      /**
       * Удаление всех null
       */
      while (paramsKeyLists.get(key).remove(null)) ;
    }
    /**
     * Сбор листов в строки
     */

    Map<String, String> finalParams = new HashMap<>();
    for (String key : paramsKeyLists.keySet()) {
      StringBuilder value = new StringBuilder();
      for (int i = 0; i < paramsKeyLists.get(key).size(); i++) {
        value.append(paramsKeyLists.get(key).get(i));
        value.append(".");
      }
      // A key whose segments were all removed is left out of finalParams entirely.
      if (value.length() == 0) {
        continue;
      }
      value.deleteCharAt(value.length() - 1);
      finalParams.put(key, value.toString());
    }
    /**
     * Добавление параметров
     */
    for (Map.Entry<String, String> param : finalParams.entrySet()) {
      y httpUrl = null;
      try {
        // Each pass reparses the URL built so far, so parameters accumulate; their order follows
        // HashMap iteration and is not fixed.
        httpUrl = y.j(urlStart);
      } catch (IllegalArgumentException e) {
      }
      y.a_2 builder = httpUrl.l();
      builder.a(param.getKey(), param.getValue());
      urlStart = builder.b().t().toString();
    }

    Uri uri = Uri.parse(urlStart);
    if (startUrlConfig.urlOnEvents != null) {
      for (UrlOnEvent urlOnEvent : startUrlConfig.urlOnEvents) {
        // Events are checked in config order and the last stored one wins, replacing the whole
        // built Uri.
        if (store.contains(Constant.EVENT_PATH + "/" + urlOnEvent.eventName)) {
          uri = Uri.parse(urlOnEvent.url);
        }
      }
    }
    return uri;
  }
}
