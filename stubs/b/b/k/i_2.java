// Stand-in for the compat activity base class (obfuscated name kept; its registry is not reachable).
package b.b.k;

import android.app.Activity;

public class i_2 extends Activity {
}
