// Stand-in for a string helper (obfuscated name kept): replaces every occurrence of target.
package d.f.a;

public class m {
    public static String m(String text, String target, String replacement) {
        return text.replace(target, replacement);
    }
}
