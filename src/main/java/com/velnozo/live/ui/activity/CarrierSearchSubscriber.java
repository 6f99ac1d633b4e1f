/*
 * Continues the tracking lookup for OrderDetailActivity once a carrier search for a tracking
 * number returns.
 */
package com.velnozo.live.ui.activity;

import com.velnozo.live.entity.Shipment;

import java.util.List;

class CarrierSearchSubscriber extends LoadSubscriber<List<Shipment>> {
    private final OrderDetailActivity activity;
    private final String number;

    CarrierSearchSubscriber(OrderDetailActivity activity, String number) {
        this.activity = activity;
        this.number = number;
    }

    @Override
    public void onNext(List<Shipment> carriers) {
        // No carrier match means no tracking to show, so the activity gets null. Otherwise only
        // the first carrier's code is used to fetch tracking for the same number.
        if (carriers.isEmpty()) {
            activity.bindTracking(null);
        } else {
            activity.loadTrackingWithCarrier(number, carriers.get(0).carrierCode());
        }
    }
}
