/*
 * Shows one order: its status with optional shipment tracking, the shipping address, the product
 * items and the total. On first launch it creates the three fragments; on re-creation it finds
 * them again by container id. The full order is fetched from ApiClient unless an earlier fetched
 * order survived in the saved state. Tracking is requested only for orders awaiting shipment
 * confirmation, either directly by carrier code or through a carrier search. bindOrder and
 * bindTracking push the results into the fragments.
 */
package com.velnozo.live.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.trello.rxlifecycle.android.ActivityEvent;
import com.velnozo.live.R;
import com.velnozo.live.api.ApiClient;
import com.velnozo.live.entity.AddressItem;
import com.velnozo.live.entity.Order;
import com.velnozo.live.entity.RecentTracking;
import com.velnozo.live.entity.Shipment;
import com.velnozo.live.ui.fragment.AddressFragment;
import com.velnozo.live.ui.fragment.AddressItemListener;
import com.velnozo.live.ui.fragment.CheckoutFragment;
import com.velnozo.live.ui.fragment.OrderStatusFragment;
import com.velnozo.live.ui.widget.ContentLoadingProgress;
import com.velnozo.live.util.CollectionUtils;
import com.velnozo.live.util.PriceFormatter;

import logging.core.Logger;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDetailActivity extends BaseActivity implements AddressItemListener {
    ContentLoadingProgress progressView;
    private OrderStatusFragment statusFragment;
    private AddressFragment addressFragment;
    private CheckoutFragment checkoutFragment;
    /**
     * The order last fetched from the server. It is null until bindOrder runs, and it is saved
     * across re-creation so the fetch is not repeated.
     */
    private Order order;
    private TextView totalAmountView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This local shadows the field and supplies only the number and status used for the
        // requests below.
        Order order = getIntent().getParcelableExtra("com.velnozo.live.extra.ORDER");
        android.support.v4.app.af supportFragmentManager = f();
        if (savedInstanceState == null) {
            statusFragment = OrderStatusFragment.newInstance(order);
            supportFragmentManager.a()
                    .a(R.id.order_status_container, statusFragment)
                    .a();

            addressFragment = new AddressFragment();
            supportFragmentManager.a()
                    .a(R.id.address_item_container, addressFragment)
                    .a();

            checkoutFragment = new CheckoutFragment();
            supportFragmentManager.a()
                    .a(R.id.checkout_item_container, checkoutFragment)
                    .a();
        }
        // On re-creation the fields start null, so each fragment is looked up by its container id;
        // after a fresh add these branches are skipped.
        if (statusFragment == null) {
            statusFragment = (OrderStatusFragment) supportFragmentManager.a(R.id.order_status_container);
        }
        if (addressFragment == null) {
            addressFragment = (AddressFragment) supportFragmentManager.a(R.id.address_item_container);
        }
        if (checkoutFragment == null) {
            checkoutFragment = (CheckoutFragment) supportFragmentManager.a(R.id.checkout_item_container);
        }
        // Must run before showTotal, which writes into totalAmountView.
        initViews();
        if (savedInstanceState != null) {
            this.order = savedInstanceState.getParcelable("com.velnozo.live.extra.ORDER");
        }
        if (this.order == null) {
            loadOrder(order.number());
            // Tracking is requested only together with a fresh fetch, and only when the intent's
            // order is at shipment_confirmation.
            if (order.status() == Order.Status.shipment_confirmation) {
                loadShipmentTracking(order);
            }
        } else {
            // With a restored order, only the total is redrawn and no request is made.
            showTotal();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the fetched order, which may still be null, so the check in onCreate can skip
        // reloading.
        outState.putParcelable("com.velnozo.live.extra.ORDER", this.order);
        super.onSaveInstanceState(outState);
    }

    /**
     * The request is dropped on destroy, runs on an io thread and delivers on the main thread.
     * OrderLoadAction runs after completion or error, and OrderLoadSubscriber receives the order.
     */
    private void loadOrder(String number) {
        ApiClient.service.getOrder(number)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new OrderLoadAction(this))
                .subscribe(new OrderLoadSubscriber(this));
    }

    void loadTrackingWithCarrier(String number, String carrierCode) {
        ApiClient.service.getTracking(number, carrierCode)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackingLoadSubscriber(this));
    }

    /**
     * Only the first shipment is tracked. Without a carrier code, the carrier is searched by
     * tracking number; with no shipments, the status fragment is given null tracking.
     */
    private void loadShipmentTracking(Order order) {
        if (!CollectionUtils.isEmpty(order.shipments())) {
            Shipment shipment = order.shipments()[0];
            if (TextUtils.isEmpty(shipment.carrierCode())) {
                searchTracking(shipment.number());
            } else {
                loadTrackingWithCarrier(shipment.number(), shipment.carrierCode());
            }
        } else {
            statusFragment.setTracking(null);
        }
    }

    private void searchTracking(String number) {
        Logger.tag(TAG).info("searchSuggestion, number=%s", number);
        ApiClient.service.searchCarrier(number)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CarrierSearchSubscriber(this, number));
    }

    /**
     * Replaces the current order and refreshes all three fragments and the total; the product
     * items are copied into a list for CheckoutFragment.
     */
    void bindOrder(Order order) {
        this.order = order;
        statusFragment.setOrder(this.order);
        addressFragment.setAddress(this.order.shipping());
        checkoutFragment.setItems(CollectionUtils.copyToList(this.order.productItems()));
        showTotal();
    }

    void bindTracking(RecentTracking recentTracking) {
        this.statusFragment.setTracking(recentTracking);
    }

    private void initViews() {
        this.totalAmountView = findViewById(R.id.total_amount);
        this.progressView = findViewById(android.R.id.progress);
        this.progressView.setVisibility(View.GONE);
    }

    private void showTotal() {
        // Reads this.order, so it runs only after bindOrder or a restore.
        this.totalAmountView.setText(PriceFormatter.format(this.order.total(), true));
    }

    @Override
    public void onAddressSelected(AddressItem address) {
    }
}
