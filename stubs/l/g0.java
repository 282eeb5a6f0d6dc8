// Stand-in for the REST client (obfuscated name kept): the client; b(method) reads a method's GET path.
package l;

import i.c0;
import i.y;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;

public class g0 {
    public final c0 a;
    public final y b;
    public final List<Object> c;
    public final List<Object> d;
    public final Executor e;
    public final boolean f;

    public g0(c0 client, y baseUrl, List<Object> converterFactories, List<Object> adapterFactories, Executor executor, boolean validateEagerly) {
        a = client;
        b = baseUrl;
        c = converterFactories;
        d = adapterFactories;
        e = executor;
        f = validateEagerly;
    }

    public String b(Method method) {
        l.n0.d_2 get = method.getAnnotation(l.n0.d_2.class);
        if (get == null) {
            throw new IllegalArgumentException("No GET path on " + method);
        }
        return get.value();
    }

    public d.e.e.j_2 json() {
        for (Object factory : c) {
            if (factory instanceof l.m0.a.a_2) {
                return ((l.m0.a.a_2) factory).a;
            }
        }
        throw new IllegalStateException("No JSON converter");
    }
}
