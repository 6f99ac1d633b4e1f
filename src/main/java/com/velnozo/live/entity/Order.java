/*
 * Order as returned by the orders endpoint, made parcelable so it can travel in intents and
 * fragment arguments. Its fields are filled only by Gson and read through accessors.
 */
package com.velnozo.live.entity;

public class Order extends GsonParcelable {
    /**
     * The constant order matters: ordinal() indexes R.array.order_status for page titles and
     * status text, so reordering these shifts every label.
     */
    public enum Status { payment_pending, shipment_pending, shipment_confirmation, completed }

    private String number;
    private Status status;
    private Shipment[] shipments;
    private Product[] productItems;
    private AddressItem shipping;
    private long total;

    public String number() {
        return number;
    }

    public Status status() {
        return status;
    }

    public Shipment[] shipments() {
        return shipments;
    }

    public Product[] productItems() {
        return productItems;
    }

    public AddressItem shipping() {
        return shipping;
    }

    public long total() {
        return total;
    }
}
