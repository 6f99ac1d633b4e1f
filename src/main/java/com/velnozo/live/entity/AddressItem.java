/*
 * A Gson-parcelled address whose text form is its name on one line and the address below.
 */
package com.velnozo.live.entity;

public class AddressItem extends GsonParcelable {
    private int id;
    private String name;
    private String address;

    public int id() {
        return id;
    }

    @Override
    public String toString() {
        return name + "\n" + address;
    }
}
