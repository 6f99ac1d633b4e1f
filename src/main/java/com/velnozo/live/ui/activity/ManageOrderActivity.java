/*
 * Shows orders in a tabbed pager, titled for merchant or user orders by an intent flag.
 * statusToIndex and indexToStatus translate between Order.Status and page position. onCreate uses
 * statusToIndex to open the pager on the status named in the intent. Each start reports the
 * launching intent to AVAnalytics.
 */
package com.velnozo.live.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.avos.avoscloud.AVAnalytics;
import com.velnozo.live.R;
import com.velnozo.live.entity.Order;

public class ManageOrderActivity extends BaseActivity {
    boolean isMerchant = true;

    /**
     * Maps the four handled statuses to positions 0 to 3, and any other value leaves index at 0. A
     * null status throws NullPointerException from the enum switch.
     */
    public static int statusToIndex(Order.Status status) {
        int index = 0;
        switch (status) {
            case payment_pending:
                index = 0;
                break;
            case shipment_pending:
                index = 1;
                break;
            case shipment_confirmation:
                index = 2;
                break;
            case completed:
                index = 3;
                break;
        }
        return index;
    }

    /**
     * Reverses statusToIndex over 0 to 3; for example, 2 gives shipment_confirmation, which maps
     * back to 2. Any other index falls back to payment_pending.
     */
    public static Order.Status indexToStatus(int index) {
        Order.Status status = Order.Status.payment_pending;
        switch (index) {
            case 0:
                status = Order.Status.payment_pending;
                break;
            case 1:
                status = Order.Status.shipment_pending;
                break;
            case 2:
                status = Order.Status.shipment_confirmation;
                break;
            case 3:
                status = Order.Status.completed;
                break;
        }
        return status;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tabs_pager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isMerchant = getIntent().getBooleanExtra("com.velnozo.live.extra.MERCHANT", true);
        String statusName = getIntent().getStringExtra("com.velnozo.live.extra.STATUS");
        Order.Status status = null;
        if (statusName != null) {
            // valueOf throws IllegalArgumentException if the extra does not exactly name a
            // constant.
            status = Order.Status.valueOf(statusName);
        }

        setTitle(isMerchant ? R.string.title_activity_merchant_order : R.string.title_activity_user_order);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new OrderPagerAdapter(this, f()));
        // Without a status extra the pager stays on its default page.
        if (status != null) {
            pager.setCurrentItem(statusToIndex(status));
        }

        TabLayout tabs = findViewById(R.id.tabs);
        // Linked after the adapter is set, so the tabs are built from its pages.
        tabs.setupWithViewPager(pager);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AVAnalytics.trackAppOpened(getIntent());
    }
}
