/*
 * Parcelable tag holding one description, filled by Gson and only read.
 */
package com.velnozo.live.entity;

public class Tag extends GsonParcelable {
    private String description;

    public String description() {
        return description;
    }
}
