/*
 * Product record parcelled via Gson. Label is the only private field with a setter, which
 * EditProductActivity uses before creating or patching a product.
 */
package com.velnozo.live.entity;

public class Product extends GsonParcelable {
    private int id;
    private String label;
    private boolean onSale;
    public long price;
    public String description;

    public int id() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
