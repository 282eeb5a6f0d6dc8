// Stand-in for the REST client (obfuscated name kept): the API proxy's handler: each call becomes a d_2 for the method's GET path.
package l;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public class f0 implements InvocationHandler {
    public final g0 a;
    public final Class<?> b;

    public f0(g0 retrofit, Class<?> api) {
        a = retrofit;
        b = api;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        return new d_2<>(a, a.b(method), ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0]);
    }
}
