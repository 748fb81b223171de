package com.syrivel.diywallarts.entity;

/**
 * One main category as the backend sends it.
 */
public class MainCategory {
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
