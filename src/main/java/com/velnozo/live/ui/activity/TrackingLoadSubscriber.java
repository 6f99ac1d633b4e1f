package com.velnozo.live.ui.activity;

import com.velnozo.live.entity.RecentTracking;

import java.util.List;

/**
 * Shows only the first tracking entry returned, or null when the list is empty, through
 * OrderDetailActivity.bindTracking.
 */
class TrackingLoadSubscriber extends LoadSubscriber<List<RecentTracking>> {
    private final OrderDetailActivity activity;

    TrackingLoadSubscriber(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<RecentTracking> trackings) {
        activity.bindTracking(trackings.isEmpty() ? null : trackings.get(0));
    }
}
