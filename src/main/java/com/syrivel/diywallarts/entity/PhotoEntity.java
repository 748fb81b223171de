package com.syrivel.diywallarts.entity;

/**
 * One photo of a sub-category as the backend sends it.
 */
public class PhotoEntity {
    /**
     * Gson fills these by field name; renaming one loses that key.
     */
    private int id;
    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
