/*
 * Base for the subscribers that feed detail screens. Errors are only logged under the concrete
 * subclass name and completion is ignored, so subclasses implement onNext alone.
 */
package com.velnozo.live.ui.activity;

import logging.core.Logger;
import rx.Subscriber;

abstract class LoadSubscriber<T> extends Subscriber<T> {
    @Override
    public void onError(Throwable e) {
        Logger.log(getClass().getSimpleName() + " failed: " + e);
    }

    @Override
    public void onCompleted() {
    }
}
