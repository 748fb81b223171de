package com.syrivel.diywallarts.entity.sub_category;

import java.io.Serializable;

/**
 * One sub-category of a category: total is how many photos it holds.
 */
public class Category implements Serializable {
    /**
     * Serializable because MainSubData's writeList writes these as Serializable items, so every
     * field must stay serializable.
     */
    private int id;
    private String name;
    private String imageUrl;
    private int total;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getTotal() {
        return total;
    }
}
