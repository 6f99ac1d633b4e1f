/*
 * Immutable result of a payment attempt, posted on the event bus by PaymentFragment.
 */
package com.velnozo.live.ui.event;

public class PayEvent {
    private final boolean success;

    public PayEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
