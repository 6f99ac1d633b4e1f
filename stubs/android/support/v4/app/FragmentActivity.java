// Stand-in for the support FragmentActivity: the framework Activity and its fragments.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public af f() {
        return new af(getFragmentManager());
    }
}
