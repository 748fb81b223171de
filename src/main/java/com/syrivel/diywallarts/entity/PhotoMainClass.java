/*
 * Carries a sub-category's photos beside BaseMainClass's code and message; PhotoGalleryActivity
 * reads the list only when the code is CODE_SUCCESS.
 */
package com.syrivel.diywallarts.entity;

import java.util.List;

public class PhotoMainClass extends BaseMainClass {
    private List<PhotoEntity> photoEntityList;

    public List<PhotoEntity> getPhotoEntityList() {
        return photoEntityList;
    }

    public void setPhotoEntityList(List<PhotoEntity> photoEntityList) {
        this.photoEntityList = photoEntityList;
    }
}
