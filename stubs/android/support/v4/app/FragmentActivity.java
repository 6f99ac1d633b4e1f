// Stand-in for the support library's FragmentActivity: the framework Activity and its fragments;
// Back pops the fragment back stack first.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public af f() {
        return new af(getFragmentManager());
    }

    @Override
    public void onBackPressed() {
        if (!getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
