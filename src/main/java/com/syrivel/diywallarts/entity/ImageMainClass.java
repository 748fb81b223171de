/*
 * Carries one page of the images list beside BaseMainClass's code and message; the photos-section
 * call fills it for a page number.
 */
package com.syrivel.diywallarts.entity;

import java.util.List;

public class ImageMainClass extends BaseMainClass {
    private List<ImageEntity> imageEntityList;

    public List<ImageEntity> getImageEntityList() {
        return imageEntityList;
    }

    public void setImageEntityList(List<ImageEntity> imageEntityList) {
        this.imageEntityList = imageEntityList;
    }
}
