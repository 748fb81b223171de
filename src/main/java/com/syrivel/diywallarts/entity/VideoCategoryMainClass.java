/*
 * Carries one page of a category's videos beside BaseMainClass's code and message, as the category
 * video call returns it for a parent id and page.
 */
package com.syrivel.diywallarts.entity;

import java.util.List;

public class VideoCategoryMainClass extends BaseMainClass {
    private List<VideoCategory> videoCategoryList;

    public List<VideoCategory> getVideoCategoryList() {
        return videoCategoryList;
    }

    public void setVideoCategoryList(List<VideoCategory> videoCategoryList) {
        this.videoCategoryList = videoCategoryList;
    }
}
