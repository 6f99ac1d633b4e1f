/*
 * Shows an order's status label, its number and its latest tracking text, each on its own line.
 * setOrder and setTracking write into the arguments and refresh the view.
 */
package com.velnozo.live.ui.fragment;

import com.velnozo.live.R;
import com.velnozo.live.entity.Order;
import com.velnozo.live.entity.RecentTracking;

public class OrderStatusFragment extends TextFragment {
    public static OrderStatusFragment newInstance(Order order) {
        OrderStatusFragment fragment = new OrderStatusFragment();
        fragment.setOrder(order);
        return fragment;
    }

    public void setOrder(Order order) {
        getArguments().putParcelable("order", order);
        bind();
    }

    public void setTracking(RecentTracking tracking) {
        // A null tracking stores null, and Bundle.getString with a default returns the no_tracking
        // text for a null value as well as for a missing one.
        getArguments().putString("tracking", tracking == null ? null : tracking.description);
        bind();
    }

    @Override
    protected CharSequence text() {
        Order order = getArguments().getParcelable("order");
        // Status text is the order_status entry at the status ordinal; e.g. shipment_pending picks
        // index 1. An order must be set before this runs.
        return getResources().getStringArray(R.array.order_status)[order.status().ordinal()] + "\n" + order.number()
                + "\n" + getArguments().getString("tracking", getString(R.string.no_tracking));
    }
}
