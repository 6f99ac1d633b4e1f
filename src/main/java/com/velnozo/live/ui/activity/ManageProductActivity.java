/*
 * Hosts ProductPagerAdapter in a pager with linked tabs, using the same tabs layout as the order
 * screen. The adapter reference is held only until onDestroy clears it.
 */
package com.velnozo.live.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.velnozo.live.R;

public class ManageProductActivity extends BaseActivity {
    private ProductPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tabs_pager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new ProductPagerAdapter(this, f());

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(adapter);

        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(pager);
    }

    @Override
    protected void onDestroy() {
        adapter = null;
        super.onDestroy();
    }
}
