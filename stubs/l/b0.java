// Stand-in for the REST client (obfuscated name kept): the platform; a() is the main-thread executor.
package l;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class b0 {
    public static final b0 c = new b0(false);
    public final boolean a;

    public b0(boolean a) {
        this.a = a;
    }

    public Executor a() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
