/*
 * An Rx Action0 that hides OrderDetailActivity's progressView each time it is called.
 */
package com.velnozo.live.ui.activity;

import android.view.View;

import rx.functions.Action0;

class OrderLoadAction implements Action0 {
    private final OrderDetailActivity activity;

    OrderLoadAction(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        activity.progressView.setVisibility(View.GONE);
    }
}
