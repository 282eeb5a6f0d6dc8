// Stand-in for the REST client (obfuscated name kept): the converter marker type and its factory.
package l;

public class j_2 {
    public static class a_2 {
    }
}
