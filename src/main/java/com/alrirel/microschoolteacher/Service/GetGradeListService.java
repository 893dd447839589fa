/*
 * Retrofit binding that fetches the grade list for the userId form field, emitting one
 * GetGradeListBean per subscription.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.GetGradeListBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GetGradeListService {
    //获取年级列表
    @FormUrlEncoded
    @POST("teacher/contact/v1/getGradeList?")
    Observable<GetGradeListBean> getGetGradeListshow(@Field("userId") String userId);
}
