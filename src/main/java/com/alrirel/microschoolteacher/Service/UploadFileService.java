/*
 * Retrofit bindings that upload images to uploadFile as multipart requests, from one part or a
 * list of parts, both returning a Flowable rather than an Observable.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.UploadFileBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadFileService {

    //上传单张图片
    @Multipart
    @POST("teacher/common/v1/uploadFile")
    Flowable<UploadFileBean> getUploadFileService(@Part MultipartBody.Part reason);


    //上传多张图片
    @Multipart
    @POST("teacher/common/v1/uploadFile")
    Flowable<UploadFileBean> getUploadFilelistService(@Part List<MultipartBody.Part> reason);
}
