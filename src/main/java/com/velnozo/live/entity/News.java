/*
 * Headline record from the news endpoint; NewsFragment shows one title per row.
 */
package com.velnozo.live.entity;

public class News {
    public String title;
}
