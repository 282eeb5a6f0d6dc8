// Stand-in for a cloud database reference: a node of the in-memory tree; stored values are logged.
package d.e.d.o;

import android.util.Log;

import d.e.e.j_2;

import java.util.LinkedHashMap;
import java.util.Map;

public class g_2 {
    public final String path;
    public final Map<String, g_2> children = new LinkedHashMap<>();
    public Object value;

    g_2(String path) {
        this.path = path;
    }

    public g_2 a(String child) {
        return children.computeIfAbsent(child, name -> new g_2(path + "/" + name));
    }

    public void c(Object value) {
        this.value = value;
        Log.d("Database", path + " = " + new j_2().g(value));
    }
}
