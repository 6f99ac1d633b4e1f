/*
 * One tracking entry; only its description is shown, in OrderStatusFragment.
 */
package com.velnozo.live.entity;

public class RecentTracking {
    public String description;
}
