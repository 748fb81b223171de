/*
 * Declares the Retrofit GET endpoints. Each path is resolved against the client's base URL, and
 * each @Query argument is appended to the query string under the name given. Most calls return
 * Observable<Response<…>>, so callers can read the HTTP status alongside the parsed body. The
 * YouTube playlist call returns a Single of the parsed body only.
 */
package com.syrivel.diywallarts.network;

import com.syrivel.diywallarts.entity.Articles;
import com.syrivel.diywallarts.entity.ImageEntity;
import com.syrivel.diywallarts.entity.MainCategory;
import com.syrivel.diywallarts.entity.PhotoEntity;
import com.syrivel.diywallarts.entity.VideoCategory;
import com.syrivel.diywallarts.entity.VideoMainData;
import com.syrivel.diywallarts.entity.sub_category.MainSubData;
import com.syrivel.diywallarts.entity.youtube.FeaturedPlaylist;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface API {
    @GET("get_diy_main_app_category.php")
    Observable<Response<List<MainCategory>>> getMainCategoryList();

    @GET("get_categoryData.php")
    Observable<Response<MainSubData>> getSubCategoryData(@Query("cat_id") int catId);

    @GET("getSubCategoryImages.php")
    Observable<Response<List<PhotoEntity>>> getPhotoListData(@Query("cat_id") int catId);

    @GET("getArticles.php")
    Observable<Response<List<Articles>>> getDiyArticlesData();

    /**
     * p is sent as the page query parameter, so callers step through pages by passing successive
     * values.
     */
    @GET("getImages.php")
    Observable<Response<List<ImageEntity>>> getDiyImagesData(@Query("page") int p);

    @GET("video_category.php")
    Observable<Response<List<VideoMainData>>> getVideoCategoryData();

    /**
     * Both the parent category id and the page number are required; the videos returned depend on
     * both.
     */
    @GET("get_category_wise_video.php")
    Observable<Response<List<VideoCategory>>> getCategoryVideosData(@Query("parent_id") int parent_id,@Query("page")int p);

    /**
     * All four values are sent as strings. part and maxResults pass through unchanged, and key
     * carries the caller's API key on every request.
     */
    @GET("youtube/v3/playlistItems")
    Single<FeaturedPlaylist> getYoutubeFeaturedPlaylist(@Query("part") String part, @Query("playlistId") String playListId, @Query("maxResults") String maxResults, @Query("key") String key);

}
