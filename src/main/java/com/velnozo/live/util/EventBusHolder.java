/*
 * Gives every caller the same EventBus, created once when the class loads.
 */
package com.velnozo.live.util;

import org.greenrobot.eventbus.EventBus;

public class EventBusHolder {
    private static final EventBus INSTANCE = new EventBus();

    public static EventBus getInstance() {
        return INSTANCE;
    }
}
