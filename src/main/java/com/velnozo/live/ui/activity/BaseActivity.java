/*
 * Base for the app's activities. Subclasses name their layout through getLayoutId(), which
 * onCreate sets as the content view. Rx work is tied to the activity through bindUntilEvent.
 */
package com.velnozo.live.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.subjects.BehaviorSubject;

public abstract class BaseActivity extends FragmentActivity {
    /**
     * Uses the runtime subclass name, so logs name the concrete activity.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Only DESTROY is ever emitted and the subject is private, so bindUntilEvent ends a
     * subscription only for ActivityEvent.DESTROY. Any other event never fires.
     */
    private final BehaviorSubject<ActivityEvent> lifecycle = BehaviorSubject.create();

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    @Override
    protected void onDestroy() {
        // Emitted before super.onDestroy(), so bound subscriptions are cut before the activity
        // finishes tearing down.
        lifecycle.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycle, event);
    }
}
