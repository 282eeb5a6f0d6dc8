// Stand-in for the REST client (obfuscated name kept): the built-in converter factory (a marker).
package l;

public class c_2 extends j_2.a_2 {
}
