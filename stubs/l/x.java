// Stand-in for the REST client (obfuscated name kept): the optional converter factory (a marker).
package l;

public class x extends j_2.a_2 {
    public static final x a = new x();
}
