// Stand-in for the REST client (obfuscated name kept): the default call adapter factory (a marker holding its executor).
package l;

import java.util.concurrent.Executor;

public class k_2 extends e_2.a_2 {
    public final Executor a;

    public k_2(Executor executor) {
        a = executor;
    }
}
