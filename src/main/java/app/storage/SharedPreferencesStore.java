/*
 * Keeps each value as a serialized string in private SharedPreferences, converting with a new j_2
 * on every put and get.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavara.shovelius.data.Constant;

import d.e.e.j_2;

import java.lang.reflect.Type;

public class SharedPreferencesStore implements KeyValueStore {
  public SharedPreferences preferences;

  public SharedPreferencesStore(Context context) {
    preferences = context.getSharedPreferences(Constant.SHARED_PREFERENCES, Context.MODE_PRIVATE);
  }

  @Override
  public <T> void put(String key, T value) {
    SharedPreferences.Editor editor = preferences.edit();
    j_2 serializer = new j_2();
    String json = serializer.g(value);
    editor.putString(key, json);
    // apply updates the in-memory preferences at once and writes to disk in the background, so a
    // following get sees the value.
    editor.apply();
  }

  @Override
  public boolean contains(String key) {
    return preferences.contains(key);
  }

  @Override
  public <T> T get(String key, Type type) {
    // Callers in this code check contains first, since a missing key is read as the default.
    String json = preferences.getString(key, "");
    j_2 serializer = new j_2();
    return serializer.c(json, type);
  }
}
