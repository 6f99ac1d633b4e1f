/*
 * A single-fragment host that shows NewsFragment through BaseFragmentActivity and reports the
 * launching intent to AVAnalytics on every start.
 */
package com.velnozo.live.ui.activity;

import com.avos.avoscloud.AVAnalytics;
import com.velnozo.live.ui.fragment.NewsFragment;

public class NewsActivity extends BaseFragmentActivity {

    @Override
    protected android.support.v4.app.t createFragment() {
        return NewsFragment.newInstance();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AVAnalytics.trackAppOpened(getIntent());
    }
}
