// Stand-in for the lifecycle library's events.
package com.lifecycle.event;

public enum LifecycleEvent {
    DESTROY
}
