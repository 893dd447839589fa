/*
 * Retrofit binding that records a teacher's choice by posting userId and schoolId to
 * setTeaherChoseInfo, decoding the reply as SetTeaherChoseInfoBean.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.SetTeaherChoseInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SetTeaherChoseInfoService {
    //设置用户选择信息
    @FormUrlEncoded
    @POST("teacher/app/v1/setTeaherChoseInfo?")
    Observable<SetTeaherChoseInfoBean> getTeaherChoseInfoService(@Field("userId") String userId, @Field("schoolId") String schoolId);
}
