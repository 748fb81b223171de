/*
 * Holds one category page, its sub-categories and its videos, with the response code and message,
 * and can cross an Intent as a Parcelable. Writing and reading share one field order: code,
 * message, categories, videos. That order is the format, so a field added on one side must go in
 * at the same place on the other.
 */
package com.syrivel.diywallarts.entity.sub_category;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrivel.diywallarts.entity.BaseMainClass;

import java.util.List;

/**
 * One category's page as the backend sends it: its sub-categories and its videos.
 */
public class MainSubData extends BaseMainClass implements Parcelable {
    private List<Category> category;
    private List<Video> videos;

    public MainSubData() {
    }

    protected MainSubData(Parcel in) {
        setResponseCode(in.readInt());
        setMessage(in.readString());
        // writeList stores each element by its type, here Serializable, and this class loader lets
        // the reading side rebuild them; a null list reads back as null.
        category = in.readArrayList(Category.class.getClassLoader());
        videos = in.readArrayList(Video.class.getClassLoader());
    }

    public static final Creator<MainSubData> CREATOR = new Creator<MainSubData>() {
        @Override
        public MainSubData createFromParcel(Parcel in) {
            return new MainSubData(in);
        }

        @Override
        public MainSubData[] newArray(int size) {
            return new MainSubData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getResponseCode());
        dest.writeString(getMessage());
        dest.writeList(category);
        dest.writeList(videos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Category> getCategory() {
        return category;
    }

    public List<Video> getVideos() {
        return videos;
    }
}
