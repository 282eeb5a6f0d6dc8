// Stand-in for the REST client (obfuscated name kept): a call's callback: a on a response, b on a failure.
package l;

public interface f_2<T> {
    void a(d_2<T> call, e0<T> response);

    void b(d_2<T> call, Throwable throwable);
}
