// Stand-in for the REST client (obfuscated name kept): a response; b is the parsed body, null when the status is not 2xx.
package l;

public class e0<T> {
    public final int code;
    public final T b;

    public e0(int code, T body) {
        this.code = code;
        b = body;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
