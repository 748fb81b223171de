/*
 * Carries the video categories beside BaseMainClass's code and message; its entries are the
 * VideoMainData that VideoMainAdapter shows as rows.
 */
package com.syrivel.diywallarts.entity;

import java.util.List;

public class VideoMainClass extends BaseMainClass {
    private List<VideoMainData> videoMainDataList;

    public List<VideoMainData> getVideoMainDataList() {
        return videoMainDataList;
    }

    public void setVideoMainDataList(List<VideoMainData> videoMainDataList) {
        this.videoMainDataList = videoMainDataList;
    }
}
