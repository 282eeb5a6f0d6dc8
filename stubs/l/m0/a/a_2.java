// Stand-in for the REST client (obfuscated name kept): the JSON converter factory; d_2 parses bodies with its JSON instance.
package l.m0.a;

import l.j_2;

public class a_2 extends j_2.a_2 {
    public final d.e.e.j_2 a;

    public a_2(d.e.e.j_2 json) {
        a = json;
    }
}
