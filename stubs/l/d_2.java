// Stand-in for the REST client (obfuscated name kept): a call; f0 sends the GET with OkHttp and reports through the client's executor: any HTTP status is a response, only a failed exchange or body is a failure.
package l;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class d_2<T> {
    public final g0 a;
    public final String path;
    public final Type type;

    public d_2(g0 retrofit, String path, Type type) {
        a = retrofit;
        this.path = path;
        this.type = type;
    }

    public void f0(f_2<T> callback) {
        Request request = new Request.Builder().url(a.b.a.resolve(path)).build();
        a.a.a.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                a.e.execute(() -> callback.b(d_2.this, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    T body = r.isSuccessful() ? a.json().c(r.body().string(), type) : null;
                    a.e.execute(() -> callback.a(d_2.this, new e0<>(r.code(), body)));
                } catch (Exception e) {
                    a.e.execute(() -> callback.b(d_2.this, e));
                }
            }
        });
    }
}
