package com.syrivel.diywallarts.entity;

/**
 * One video of a category's video pages as the backend sends it.
 */
public class VideoCategory {
    /**
     * Gson fills these by field name; renaming one loses that key.
     */
    private int id;
    private String title;
    private String video;

    public String getTitle() {
        return title;
    }
}
