/*
 * The payment screen for one order. It hosts PaymentFragment, shows the order total, and passes an
 * address picked through AddressItemListener on to the fragment. It listens on the shared event
 * bus from onCreate until onDestroy. On a successful PayEvent it opens PaySuccessActivity and
 * closes itself.
 */
package com.velnozo.live.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.velnozo.live.R;
import com.velnozo.live.entity.AddressItem;
import com.velnozo.live.entity.Order;
import com.velnozo.live.ui.event.PayEvent;
import com.velnozo.live.ui.fragment.AddressItemListener;
import com.velnozo.live.ui.fragment.PaymentFragment;
import com.velnozo.live.util.EventBusHolder;
import com.velnozo.live.util.PriceFormatter;

import org.greenrobot.eventbus.Subscribe;

public class PayActivity extends BaseActivity implements AddressItemListener {
    private PaymentFragment paymentFragment;
    private Order order;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister call in onDestroy, so events arrive for the whole life of the
        // activity.
        EventBusHolder.getInstance().register(this);

        order = getIntent().getParcelableExtra("com.velnozo.live.extra.ORDER");
        if (savedInstanceState == null) {
            paymentFragment = PaymentFragment.newInstance(order);
            f().a().a(R.id.payment_container, paymentFragment).a();
        }
        // After re-creation the field is null, so the fragment is found again by its container id.
        if (paymentFragment == null) {
            paymentFragment = (PaymentFragment) f().a(R.id.payment_container);
        }
        ((TextView) findViewById(R.id.total_amount)).setText(PriceFormatter.format(order.total(), true));
    }

    @Override
    protected void onDestroy() {
        EventBusHolder.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onAddressSelected(AddressItem address) {
        paymentFragment.setAddressId(address.id());
    }

    /**
     * Failed payments cause no action here. On success the shipping address and total travel as
     * extras; PaySuccessActivity reads the total with getLongExtra, so it shows 0 unless a long
     * was stored.
     */
    @Subscribe
    public void onPayEvent(PayEvent payEvent) {
        if (payEvent.isSuccess()) {
            Intent i = new Intent(this, PaySuccessActivity.class);
            i.putExtra("com.velnozo.live.extra.ADDRESS", order.shipping());
            i.putExtra("com.velnozo.live.extra.NUMBER", order.total());
            startActivity(i);
            finish();
        }
    }
}
