/*
 * Fetches each kind of remote content (main categories, sub-category data, photos, image sections,
 * articles, video groups and paged category videos) through Retrofit and hands the result to the
 * UI as LiveData. Every public method follows one pattern: it creates a MutableLiveData, starts an
 * RxJava request on the IO scheduler and returns the LiveData at once, then sets a single value on
 * the main thread when the response or error arrives. A response with a body and the success code
 * becomes a holder with the response code, a message and the payload. Other responses give a
 * holder with only the code, and transport failures give one with the code 800 and a message from
 * LinkConfig. The one shared instance keeps no state between calls.
 */
package com.syrivel.diywallarts.network;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.syrivel.diywallarts.entity.Articles;
import com.syrivel.diywallarts.entity.ArticlesMainClass;
import com.syrivel.diywallarts.entity.ImageEntity;
import com.syrivel.diywallarts.entity.ImageMainClass;
import com.syrivel.diywallarts.entity.MainCategory;
import com.syrivel.diywallarts.entity.MainCategoryClass;
import com.syrivel.diywallarts.entity.PhotoEntity;
import com.syrivel.diywallarts.entity.PhotoMainClass;
import com.syrivel.diywallarts.entity.VideoCategory;
import com.syrivel.diywallarts.entity.VideoCategoryMainClass;
import com.syrivel.diywallarts.entity.VideoMainClass;
import com.syrivel.diywallarts.entity.VideoMainData;
import com.syrivel.diywallarts.entity.sub_category.MainSubData;
import com.syrivel.diywallarts.utils.ApiManager;
import com.syrivel.diywallarts.utils.LinkConfig;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;

public class NetworkDataModel {

    /**
     * Lazily created shared instance, and the only state the class holds.
     */
    private static NetworkDataModel networkDataModel;

    /**
     * Returns the shared instance, creating it on the first call and returning that same object on
     * every later call.
     */
    public static NetworkDataModel getInstance() {
        if (networkDataModel == null) {
            networkDataModel = new NetworkDataModel();
        }
        return networkDataModel;
    }

    /**
     * Requests the top-level category list. The returned LiveData holds no value until the request
     * finishes. Observers then receive a MainCategoryClass whose response code tells success from
     * failure, or null if building the holder in a non-success branch threw.
     */
    public LiveData<MainCategoryClass> getMainCategoryList() {
        final MutableLiveData<MainCategoryClass> linksMutableLiveData = new MutableLiveData();
        // A new API proxy is created from ApiManager's adapter on every call. The request runs on
        // Schedulers.io() and results are delivered on the Android main thread, which the setValue
        // calls below rely on, because LiveData.setValue must be called from the main thread.
        ApiManager.getAdapter().create(API.class).getMainCategoryList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<List<MainCategory>>>() {
                    // The Disposable is not kept, so nothing here cancels the request; it runs
                    // until its response or error arrives.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<List<MainCategory>> listResponse) {
                        // Starts as null and is assigned by each branch below; it stays null only
                        // if a guarded construction throws, in which case observers receive null.
                        MainCategoryClass mcc = null;

                        // Retrofit leaves body() null for unsuccessful responses, so those
                        // statuses reach the outer else and get a code-only holder.
                        if (listResponse.body() != null) {
                            // A body that arrives with any code other than LinkConfig.CODE_SUCCESS
                            // is discarded, and observers see only the code through the inner else
                            // branch.
                            if (listResponse.code() == LinkConfig.CODE_SUCCESS) {
                                mcc = new MainCategoryClass();
                                mcc.setResponseCode(listResponse.code());
                                // Success holders get this fixed literal as their message, not any
                                // text from the server.
                                mcc.setMessage("Success");
                                mcc.setMainCategories(listResponse.body());
                            }else {
                                try {
                                    mcc = new MainCategoryClass();
                                    // The message and list are left unset here, so observers of a
                                    // non-success response see only the code.
                                    mcc.setResponseCode(listResponse.code());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            try {
                                mcc = new MainCategoryClass();
                                // The HTTP status is still recorded even though there is no body
                                // to keep.
                                mcc.setResponseCode(listResponse.code());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Publishes the holder, or null, to observers; this runs on the main
                        // thread because of the observeOn above.
                        linksMutableLiveData.setValue(mcc);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures such as no network or a timeout never reach onNext and end here
                        // instead, so this holder carries no payload.
                        MainCategoryClass mcc = new MainCategoryClass();
                        // 800 is stored for every kind of failure, so observers cannot tell
                        // failures apart by code; the message set below names the exception type.
                        mcc.setResponseCode(800);
                        e.printStackTrace();
                        // The first matching exception type picks the LinkConfig message; for
                        // example, a SocketTimeoutException raised while waiting for the server
                        // gets ERROR_SOCKET_TIMEOUT_EXCEPTION.
                        if (e instanceof HttpException) {
                            mcc.setMessage(LinkConfig.ERROR_HTTP_EXCEPTION);
                        } else if (e instanceof UnknownHostException) {
                            mcc.setMessage(LinkConfig.ERROR_UNKNOWN_HOST_EXCEPTION);
                        } else if (e instanceof SocketTimeoutException) {
                            mcc.setMessage(LinkConfig.ERROR_SOCKET_TIMEOUT_EXCEPTION);
                        } else if (e instanceof ConnectException) {
                            mcc.setMessage(LinkConfig.ERROR_CONNECT_EXCEPTION);
                        } else {
                            // Any other throwable, such as a response that failed to convert,
                            // falls back to the internal-server message.
                            mcc.setMessage(LinkConfig.ERROR_INTERNAL_SERVER_EXCEPTION);
                        }
                        // Delivered on the main thread, like the onNext result, so observers
                        // handle both outcomes through the same LiveData.
                        linksMutableLiveData.setValue(mcc);
                    }

                    // Nothing to do here, because the response was already published in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
        // Returned before the request completes. Observers attached now receive the value when
        // setValue runs, and an observer attached later still receives the last value set.
        return linksMutableLiveData;
    }


    /**
     * Requests the sub-category data for the given category id. Unlike the list methods, the
     * server's body is itself the MainSubData and is published directly rather than wrapped in a
     * new holder.
     */
    public LiveData<MainSubData> getMainCategory(int id) {
        final MutableLiveData<MainSubData> linksMutableLiveData = new MutableLiveData();
        // Each call starts a separate request and returns a separate LiveData, so two calls with
        // the same id fetch twice.
        ApiManager.getAdapter().create(API.class).getSubCategoryData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<MainSubData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<MainSubData> mainSubDataResponse) {
                        MainSubData mainSubData = null;

                        if (mainSubDataResponse.body() != null) {
                            if (mainSubDataResponse.code() == LinkConfig.CODE_SUCCESS) {
                                // The deserialized body object is reused as the result. Only its
                                // response code is stamped from the HTTP response, and its message
                                // is set again from its own getMessage(), so it keeps the text the
                                // server sent.
                                mainSubData = mainSubDataResponse.body();
                                mainSubData.setResponseCode(mainSubDataResponse.code());
                                mainSubData.setMessage(mainSubDataResponse.body().getMessage());
                            }else {
                                try {
                                    // Non-success responses get a fresh MainSubData carrying only
                                    // the code, with none of the server's data.
                                    mainSubData = new MainSubData();
                                    mainSubData.setResponseCode(mainSubDataResponse.code());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }else {
                            try {
                                mainSubData = new MainSubData();
                                mainSubData.setResponseCode(mainSubDataResponse.code());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Publishes on the main thread; null reaches observers only if a guarded
                        // construction threw.
                        linksMutableLiveData.setValue(mainSubData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MainSubData mainSubData = new MainSubData();
                        // The same 800 code as every other method here, so one failure check works
                        // across all the result types.
                        mainSubData.setResponseCode(800);
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            mainSubData.setMessage(LinkConfig.ERROR_HTTP_EXCEPTION);
                        } else if (e instanceof UnknownHostException) {
                            mainSubData.setMessage(LinkConfig.ERROR_UNKNOWN_HOST_EXCEPTION);
                        } else if (e instanceof SocketTimeoutException) {
                            mainSubData.setMessage(LinkConfig.ERROR_SOCKET_TIMEOUT_EXCEPTION);
                        } else if (e instanceof ConnectException) {
                            mainSubData.setMessage(LinkConfig.ERROR_CONNECT_EXCEPTION);
                        } else {
                            mainSubData.setMessage(LinkConfig.ERROR_INTERNAL_SERVER_EXCEPTION);
                        }
                        linksMutableLiveData.setValue(mainSubData);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return linksMutableLiveData;
    }


    /**
     * Requests the photos of one category. For example, a CODE_SUCCESS response with a three-item
     * body yields a PhotoMainClass holding that code, the message "Success" and those three
     * PhotoEntity objects. A non-success status yields one with only the code and no list set.
     */
    public LiveData<PhotoMainClass> getPhotoListData(int categoryId) {
        final MutableLiveData<PhotoMainClass> linksMutableLiveData = new MutableLiveData();
        // categoryId is passed to the API unchanged with no range check here, so an invalid id
        // surfaces as whatever response code the server returns.
        ApiManager.getAdapter().create(API.class).getPhotoListData(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<List<PhotoEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<List<PhotoEntity>> listResponse) {
                        PhotoMainClass pmc = null;

                        if (listResponse.body() != null) {
                            if (listResponse.code() == LinkConfig.CODE_SUCCESS) {
                                pmc = new PhotoMainClass();
                                pmc.setResponseCode(listResponse.code());
                                pmc.setMessage("Success");
                                // The list object from the response body is stored as it is.
                                pmc.setPhotoEntityList(listResponse.body());
                            }else {
                                try {
                                    pmc = new PhotoMainClass();
                                    pmc.setResponseCode(listResponse.code());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            try {
                                pmc = new PhotoMainClass();
                                pmc.setResponseCode(listResponse.code());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Sets the single result for this request on the main thread.
                        linksMutableLiveData.setValue(pmc);
                    }

                    @Override
                    public void onError(Throwable e) {
                        PhotoMainClass pmc = new PhotoMainClass();
                        // The error branch mirrors the other methods: code 800, with the message
                        // chosen by exception type.
                        pmc.setResponseCode(800);
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            pmc.setMessage(LinkConfig.ERROR_HTTP_EXCEPTION);
                        } else if (e instanceof UnknownHostException) {
                            pmc.setMessage(LinkConfig.ERROR_UNKNOWN_HOST_EXCEPTION);
                        } else if (e instanceof SocketTimeoutException) {
                            pmc.setMessage(LinkConfig.ERROR_SOCKET_TIMEOUT_EXCEPTION);
                        } else if (e instanceof ConnectException) {
                            pmc.setMessage(LinkConfig.ERROR_CONNECT_EXCEPTION);
                        } else {
                            pmc.setMessage(LinkConfig.ERROR_INTERNAL_SERVER_EXCEPTION);
                        }
                        linksMutableLiveData.setValue(pmc);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return linksMutableLiveData;
    }


    /**
     * Requests the images of one section. The id goes to getDiyImagesData, and the result list is
     * wrapped in an ImageMainClass through the same success, non-success and failure branches as
     * the photo method.
     */
    public LiveData<ImageMainClass> getImageSectionListData(int id) {
        final MutableLiveData<ImageMainClass> linksMutableLiveData = new MutableLiveData();
        ApiManager.getAdapter().create(API.class).getDiyImagesData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<List<ImageEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<List<ImageEntity>> listResponse) {
                        ImageMainClass imc = null;

                        if (listResponse.body() != null) {
                            if (listResponse.code() == LinkConfig.CODE_SUCCESS) {
                                imc = new ImageMainClass();
                                imc.setResponseCode(listResponse.code());
                                imc.setMessage("Success");
                                // The image list is attached only on this branch; the other
                                // branches leave it unset.
                                imc.setImageEntityList(listResponse.body());
                            }else {
                                try{
                                    imc = new ImageMainClass();
                                    imc.setResponseCode(listResponse.code());
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }else {
                            try{
                                imc = new ImageMainClass();
                                imc.setResponseCode(listResponse.code());
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        // Observers receive the holder, or null if the guarded construction threw.
                        linksMutableLiveData.setValue(imc);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ImageMainClass imc = new ImageMainClass();
                        // Network and conversion failures end here with code 800 instead of an
                        // HTTP status.
                        imc.setResponseCode(800);
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            imc.setMessage(LinkConfig.ERROR_HTTP_EXCEPTION);
                        } else if (e instanceof UnknownHostException) {
                            imc.setMessage(LinkConfig.ERROR_UNKNOWN_HOST_EXCEPTION);
                        } else if (e instanceof SocketTimeoutException) {
                            imc.setMessage(LinkConfig.ERROR_SOCKET_TIMEOUT_EXCEPTION);
                        } else if (e instanceof ConnectException) {
                            imc.setMessage(LinkConfig.ERROR_CONNECT_EXCEPTION);
                        } else {
                            imc.setMessage(LinkConfig.ERROR_INTERNAL_SERVER_EXCEPTION);
                        }
                        linksMutableLiveData.setValue(imc);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return linksMutableLiveData;
    }

    /**
     * Same contract, for the article list.
     */
    public LiveData<ArticlesMainClass> getArticleListData() {
        // Takes no parameters, because the whole article list comes back in one response and is
        // wrapped in an ArticlesMainClass.
        final MutableLiveData<ArticlesMainClass> linksMutableLiveData = new MutableLiveData();
        ApiManager.getAdapter().create(API.class).getDiyArticlesData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<List<Articles>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<List<Articles>> listResponse) {
                        ArticlesMainClass amc = null;

                        if (listResponse.body() != null) {
                            if (listResponse.code() == LinkConfig.CODE_SUCCESS) {
                                amc = new ArticlesMainClass();
                                amc.setResponseCode(listResponse.code());
                                amc.setMessage("Success");
                                // The articles list is set only when the body is present and the
                                // code is CODE_SUCCESS.
                                amc.setArticlesList(listResponse.body());
                            }else {
                                try{
                                    amc = new ArticlesMainClass();
                                    amc.setResponseCode(listResponse.code());
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }else {
                            try{
                                amc = new ArticlesMainClass();
                                amc.setResponseCode(listResponse.code());
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        // A single value is published per request, on the main thread.
                        linksMutableLiveData.setValue(amc);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ArticlesMainClass amc = new ArticlesMainClass();
                        // Failures get code 800 and no list, which lets observers branch on the
                        // code before reading the articles.
                        amc.setResponseCode(800);
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            amc.setMessage(LinkConfig.ERROR_HTTP_EXCEPTION);
                        } else if (e instanceof UnknownHostException) {
                            amc.setMessage(LinkConfig.ERROR_UNKNOWN_HOST_EXCEPTION);
                        } else if (e instanceof SocketTimeoutException) {
                            amc.setMessage(LinkConfig.ERROR_SOCKET_TIMEOUT_EXCEPTION);
                        } else if (e instanceof ConnectException) {
                            amc.setMessage(LinkConfig.ERROR_CONNECT_EXCEPTION);
                        } else {
                            amc.setMessage(LinkConfig.ERROR_INTERNAL_SERVER_EXCEPTION);
                        }
                        linksMutableLiveData.setValue(amc);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return linksMutableLiveData;
    }

    /**
     * Requests the video groups through getVideoCategoryData. The response is a list of
     * VideoMainData, stored in a VideoMainClass.
     */
    public LiveData<VideoMainClass> getVideoListData() {
        final MutableLiveData<VideoMainClass> linksMutableLiveData = new MutableLiveData();
        ApiManager.getAdapter().create(API.class).getVideoCategoryData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<List<VideoMainData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<List<VideoMainData>> listResponse) {
                        VideoMainClass vmc = null;

                        if (listResponse.body() != null) {
                            if (listResponse.code() == LinkConfig.CODE_SUCCESS) {
                                vmc = new VideoMainClass();
                                vmc.setResponseCode(listResponse.code());
                                vmc.setMessage("Success");
                                // The body list is stored directly as the video group list.
                                vmc.setVideoMainDataList(listResponse.body());
                            }else {
                                try{
                                    vmc = new VideoMainClass();
                                    vmc.setResponseCode(listResponse.code());
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }else {
                            try{
                                vmc = new VideoMainClass();
                                vmc.setResponseCode(listResponse.code());
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        // Publishes on the main thread like every other method here.
                        linksMutableLiveData.setValue(vmc);
                    }

                    @Override
                    public void onError(Throwable e) {
                        VideoMainClass vmc = new VideoMainClass();
                        // Every failure kind gets 800, and the exception type is told apart only
                        // by the message below.
                        vmc.setResponseCode(800);
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            vmc.setMessage(LinkConfig.ERROR_HTTP_EXCEPTION);
                        } else if (e instanceof UnknownHostException) {
                            vmc.setMessage(LinkConfig.ERROR_UNKNOWN_HOST_EXCEPTION);
                        } else if (e instanceof SocketTimeoutException) {
                            vmc.setMessage(LinkConfig.ERROR_SOCKET_TIMEOUT_EXCEPTION);
                        } else if (e instanceof ConnectException) {
                            vmc.setMessage(LinkConfig.ERROR_CONNECT_EXCEPTION);
                        } else {
                            vmc.setMessage(LinkConfig.ERROR_INTERNAL_SERVER_EXCEPTION);
                        }
                        linksMutableLiveData.setValue(vmc);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return linksMutableLiveData;
    }

    /**
     * Requests one page of videos for a category, with both arguments going straight to the API.
     * Each page gets its own LiveData, and nothing here adds to earlier pages, so a caller loading
     * page 2 after page 1 must observe the new object and merge the lists itself.
     */
    public LiveData<VideoCategoryMainClass> getCategoryVideoListData(int categoryId, int page) {
        final MutableLiveData<VideoCategoryMainClass> linksMutableLiveData = new MutableLiveData();
        ApiManager.getAdapter().create(API.class).getCategoryVideosData(categoryId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<List<VideoCategory>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<List<VideoCategory>> listResponse) {
                        VideoCategoryMainClass vcmc = null;

                        if (listResponse.body() != null) {
                            if (listResponse.code() == LinkConfig.CODE_SUCCESS) {
                                vcmc = new VideoCategoryMainClass();
                                vcmc.setResponseCode(listResponse.code());
                                vcmc.setMessage("Success");
                                // Only this page's items are stored.
                                vcmc.setVideoCategoryList(listResponse.body());
                            }else {
                                try{
                                    vcmc = new VideoCategoryMainClass();
                                    vcmc.setResponseCode(listResponse.code());
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }else {
                            try{
                                vcmc = new VideoCategoryMainClass();
                                vcmc.setResponseCode(listResponse.code());
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        // Sets the single value for this page's request.
                        linksMutableLiveData.setValue(vcmc);
                    }

                    @Override
                    public void onError(Throwable e) {
                        VideoCategoryMainClass vcmc = new VideoCategoryMainClass();
                        // A failed page request publishes code 800 and no list, so a caller must
                        // not treat it as an empty final page without checking the code.
                        vcmc.setResponseCode(800);
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            vcmc.setMessage(LinkConfig.ERROR_HTTP_EXCEPTION);
                        } else if (e instanceof UnknownHostException) {
                            vcmc.setMessage(LinkConfig.ERROR_UNKNOWN_HOST_EXCEPTION);
                        } else if (e instanceof SocketTimeoutException) {
                            vcmc.setMessage(LinkConfig.ERROR_SOCKET_TIMEOUT_EXCEPTION);
                        } else if (e instanceof ConnectException) {
                            vcmc.setMessage(LinkConfig.ERROR_CONNECT_EXCEPTION);
                        } else {
                            vcmc.setMessage(LinkConfig.ERROR_INTERNAL_SERVER_EXCEPTION);
                        }
                        linksMutableLiveData.setValue(vcmc);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Returned at once and filled later, like every other method here.
        return linksMutableLiveData;
    }
}
