/*
 * A confirmation screen that shows, from intent extras written by PayActivity, the shipping
 * address through AddressFragment and the paid total.
 */
package com.velnozo.live.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.velnozo.live.R;
import com.velnozo.live.entity.AddressItem;
import com.velnozo.live.ui.fragment.AddressFragment;
import com.velnozo.live.ui.fragment.AddressItemListener;
import com.velnozo.live.util.PriceFormatter;

public class PaySuccessActivity extends BaseActivity implements AddressItemListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AddressItem addressItem = getIntent().getParcelableExtra("com.velnozo.live.extra.ADDRESS");
        // Defaults to 0 when the extra is missing or not a long, and the total then reads as zero.
        long total = getIntent().getLongExtra("com.velnozo.live.extra.NUMBER", 0L);

        // The fragment is added only on first creation, not again on re-creation.
        if (savedInstanceState == null) {
            f().a()
                    .a(R.id.address_item_container, AddressFragment.newInstance(addressItem, false))
                    .a();
        }

        ((TextView) findViewById(R.id.total_amount)).setText(PriceFormatter.format(total, true));
    }

    @Override
    public void onAddressSelected(AddressItem address) {
    }
}
