// Stand-in for the REST client (obfuscated name kept): the completable-future call adapter factory (a marker).
package l;

public class h_2 extends e_2.a_2 {
    public static final h_2 a = new h_2();
}
