/*
 * Retrofit binding for slideshow data, posting only a token form field to getSlideshow and
 * decoding SlideshowBean.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.SlideshowBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SlideshowService {
     //轮播图
    @FormUrlEncoded
    @POST("teacher/app/v1/getSlideshow?")
    Observable<SlideshowBean> getSlideshow(@Field("token") String token);


}
