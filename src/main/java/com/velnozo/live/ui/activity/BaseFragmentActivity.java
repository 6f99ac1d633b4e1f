/*
 * Activity base that places createFragment()'s result into R.id.container of a shared light
 * layout.
 */
package com.velnozo.live.ui.activity;

import android.os.Bundle;
import android.support.v4.app.t;

import com.velnozo.live.R;

public abstract class BaseFragmentActivity extends BaseActivity {
    protected abstract t createFragment();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container_light;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createFragment() is called only when f().a(R.id.container) yields null, so a subclass
        // must not rely on it running on every onCreate.
        if (f().a(R.id.container) == null) {
            f().a().a(R.id.container, createFragment()).a();
        }
    }
}
