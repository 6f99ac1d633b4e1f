/*
 * A shipment's tracking number and carrier code, read-only once Gson fills them.
 */
package com.velnozo.live.entity;

public class Shipment {
    private String number;
    private String carrierCode;

    public String number() {
        return number;
    }

    public String carrierCode() {
        return carrierCode;
    }
}
