// Stand-in for the HTTP library's client (obfuscated name kept): holds an OkHttpClient.
package i;

import okhttp3.OkHttpClient;

public class c0 {
    public final OkHttpClient a;

    public c0(b_2 builder) {
        a = builder.a.build();
    }

    public static final class b_2 {
        public final OkHttpClient.Builder a = new OkHttpClient.Builder();
    }
}
