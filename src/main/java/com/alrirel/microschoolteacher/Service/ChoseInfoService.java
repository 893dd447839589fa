/*
 * Retrofit binding that posts a userId form field to getTeacherChoseInfo and emits the reply as a
 * ChoseInfoBean when subscribed.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.ChoseInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ChoseInfoService {
    //获取用户选择信息
    @FormUrlEncoded
    @POST("teacher/app/v1/getTeacherChoseInfo?")
    Observable<ChoseInfoBean> getChoseInfosshow(@Field("userId") String userId);
}
