// Stand-in for the REST client (obfuscated name kept): the reactive call adapter factory (a marker).
package l.l0.a;

import l.e_2;

public class h_2 extends e_2.a_2 {
    public h_2(Object scheduler, boolean async) {
    }
}
