/*
 * A single-fragment host that shows PushCommentListFragment through BaseFragmentActivity.
 */
package com.velnozo.live.ui.activity;

import com.velnozo.live.ui.fragment.PushCommentListFragment;

public class PushCommentListActivity extends BaseFragmentActivity {
    @Override
    protected android.support.v4.app.t createFragment() {
        return PushCommentListFragment.newInstance();
    }
}
