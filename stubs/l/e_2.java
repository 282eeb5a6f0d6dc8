// Stand-in for the REST client (obfuscated name kept): the call adapter marker type and its factory.
package l;

public class e_2 {
    public static class a_2 {
    }
}
