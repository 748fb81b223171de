/*
 * Keeps the LiveData results of NetworkDataModel requests for the UI in an application-scoped
 * ViewModel, with one field per content type. Each content type has a pair of methods: a get
 * method starts a new request and stores its LiveData, and a send method returns the stored one. A
 * send method returns null until its get method has run, and each get call replaces the field with
 * a new LiveData. So observers must be attached after the get call, and again after every repeated
 * call.
 */
package com.syrivel.diywallarts.network;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.syrivel.diywallarts.entity.ArticlesMainClass;
import com.syrivel.diywallarts.entity.ImageMainClass;
import com.syrivel.diywallarts.entity.MainCategoryClass;
import com.syrivel.diywallarts.entity.PhotoMainClass;
import com.syrivel.diywallarts.entity.VideoCategoryMainClass;
import com.syrivel.diywallarts.entity.VideoMainClass;
import com.syrivel.diywallarts.entity.sub_category.MainSubData;

public class NetworkViewModel extends AndroidViewModel {

    /**
     * Each field is null until its request method runs and is replaced, not updated, on every
     * later call.
     */
    private LiveData<MainCategoryClass> categoryClassLiveData;

    private LiveData<MainSubData> mainSubDataLiveData;

    private LiveData<PhotoMainClass> photoMainClassLiveData;

    private LiveData<ImageMainClass> imageMainClassLiveData;

    private LiveData<ArticlesMainClass> articlesMainClassLiveData;

    private LiveData<VideoMainClass> videoMainClassLiveData;

    private LiveData<VideoCategoryMainClass> videoCategoryMainClassLiveData;

    public NetworkViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Starts the request; the result arrives later through the LiveData returned by
     * sendMainCategoryDataToObserver.
     */
    public void getMainCategoryData() {
        categoryClassLiveData = NetworkDataModel.getInstance().getMainCategoryList();
    }

    public LiveData<MainCategoryClass> sendMainCategoryDataToObserver() { return categoryClassLiveData; }

    /**
     * The category id goes straight to NetworkDataModel.getMainCategory without checks.
     */
    public void getMainCategorySubData(int categoryId) {
        mainSubDataLiveData = NetworkDataModel.getInstance().getMainCategory(categoryId);
    }

    public LiveData<MainSubData> sendMainCategorySubDataToObserver() { return mainSubDataLiveData; }

    public void getPhotos(int categoryId) {
        photoMainClassLiveData = NetworkDataModel.getInstance().getPhotoListData(categoryId);
    }

    public LiveData<PhotoMainClass> sendPhotoMainDataToObserver() {
        return photoMainClassLiveData;
    }

    public void getPhotosSectionData(int sectionId) {
        imageMainClassLiveData = NetworkDataModel.getInstance().getImageSectionListData(sectionId);
    }

    public LiveData<ImageMainClass> sendPhotoSectionDataToObserver() {
        return imageMainClassLiveData;
    }

    public void getArticlesList() {
        articlesMainClassLiveData = NetworkDataModel.getInstance().getArticleListData();
    }

    public LiveData<ArticlesMainClass> sendArticlesListDataToObserver() { return articlesMainClassLiveData; }

    public void getVideoList() { videoMainClassLiveData = NetworkDataModel.getInstance().getVideoListData(); }

    public LiveData<VideoMainClass> sendVideoListDataToObserver() { return videoMainClassLiveData; }

    /**
     * Each page request replaces the previous page's LiveData, so only the latest page can be
     * observed through this ViewModel.
     */
    public void getCategoryVideoList(int categoryId, int page) {
        videoCategoryMainClassLiveData = NetworkDataModel.getInstance().getCategoryVideoListData(categoryId, page);
    }

    public LiveData<VideoCategoryMainClass> sendCategoryVideoListDataToObserver() {
        return videoCategoryMainClassLiveData;
    }

}
