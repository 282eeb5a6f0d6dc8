// Stand-in for the JSON library (obfuscated name kept): hands on to Gson, naming fields by @b_2.
package d.e.e;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import d.e.e.b0.b_2;

import java.lang.reflect.Type;

public class j_2 {
    public final Gson gson = new GsonBuilder()
            .setFieldNamingStrategy(field -> field.isAnnotationPresent(b_2.class)
                    ? field.getAnnotation(b_2.class).value() : field.getName())
            .create();

    public <T> T b(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T c(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String g(Object value) {
        return gson.toJson(value);
    }
}
