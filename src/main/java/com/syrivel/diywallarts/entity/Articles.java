package com.syrivel.diywallarts.entity;

/**
 * One article as the backend sends it.
 */
public class Articles {
    /**
     * Gson fills these by field name; renaming one loses that key.
     */
    private int id;
    private String title;
    private String image;

    public String getTitle() {
        return title;
    }
}
