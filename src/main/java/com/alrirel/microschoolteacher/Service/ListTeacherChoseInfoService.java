/*
 * Retrofit binding that posts a userId to listTeacherChoseInfo; unlike ChoseInfoService it targets
 * the list path and decodes ListTeacherChoseInfoBean.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.ListTeacherChoseInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ListTeacherChoseInfoService {
    //获取用户选择信息   返回为集合
    @FormUrlEncoded
    @POST("teacher/app/v1/listTeacherChoseInfo?")
    Observable<ListTeacherChoseInfoBean> getListTeacherChoseInfoService(@Field("userId") String userId);
}
