// Stand-in for the HTTP library's URL type (obfuscated name kept): hands on to OkHttp's HttpUrl.
package i;

import okhttp3.HttpUrl;

import java.net.URI;
import java.util.List;

public final class y {
    public final HttpUrl a;
    public final List<String> f;

    public y(HttpUrl url) {
        a = url;
        f = url.pathSegments();
    }

    /** Throws IllegalArgumentException on a bad URL. */
    public static y j(String url) {
        return new y(HttpUrl.get(url));
    }

    public a_2 l() {
        return new a_2(a.newBuilder());
    }

    public URI t() {
        return a.uri();
    }

    public static final class a_2 {
        public final HttpUrl.Builder builder;

        public a_2(HttpUrl.Builder builder) {
            this.builder = builder;
        }

        public a_2 a(String name, String value) {
            builder.addQueryParameter(name, value);
            return this;
        }

        public y b() {
            return new y(builder.build());
        }
    }
}
