/*
 * Hands each loaded Order to OrderDetailActivity.bindOrder; errors only reach LoadSubscriber's
 * logging.
 */
package com.velnozo.live.ui.activity;

import com.velnozo.live.entity.Order;

class OrderLoadSubscriber extends LoadSubscriber<Order> {
    private final OrderDetailActivity activity;

    OrderLoadSubscriber(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Order order) {
        activity.bindOrder(order);
    }
}
