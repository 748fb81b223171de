package com.syrivel.diywallarts.entity.sub_category;

import java.io.Serializable;

/**
 * One video of a category as its row shows it.
 */
public class Video implements Serializable {
    /**
     * Serializable for MainSubData's parcel; every field must stay serializable.
     */
    private int id;
    private String title;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
