package com.syrivel.diywallarts.entity;

/**
 * One image of the images pages as the backend sends it.
 */
public class ImageEntity {
    /**
     * Gson fills these by field name; renaming one loses that key.
     */
    private int id;
    private String name;
    private String image;

    public String getName() {
        return name;
    }
}
