package com.syrivel.diywallarts.entity;

/**
 * One video category as the backend sends it.
 */
public class VideoMainData {
    /**
     * id is what a tap sends to ViewpagerActivity as "categoryId".
     */
    private int id;
    private String name;
    private String image;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
