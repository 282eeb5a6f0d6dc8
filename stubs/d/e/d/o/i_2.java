// Stand-in for the cloud database (a server that can't be had here): one in-memory tree per process.
package d.e.d.o;

public class i_2 {
    private static final i_2 instance = new i_2();
    private final g_2 root = new g_2("");

    public static i_2 a() {
        return instance;
    }

    public g_2 b() {
        return root;
    }
}
