// Stand-in for the REST client (obfuscated name kept): a response; b is the parsed body.
package l;

public class e0<T> {
    public final T b;

    public e0(T body) {
        b = body;
    }
}
