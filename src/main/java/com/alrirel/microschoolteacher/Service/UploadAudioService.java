/*
 * Retrofit bindings that upload audio to uploadAudio as multipart requests, one from a list of
 * parts and one from a single part; both decode UploadAudioBean.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.UploadAudioBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadAudioService {


    //上传多个音频
    @Multipart
    @POST("teacher/common/v1/uploadAudio")
    Observable<UploadAudioBean> getUploadAudioAllService(@Part List<MultipartBody.Part> reason);


    //上传单个音频
    @Multipart
    @POST("teacher/common/v1/uploadAudio")
    Observable<UploadAudioBean> getUploadAudioService(@Part MultipartBody.Part reason);


}
