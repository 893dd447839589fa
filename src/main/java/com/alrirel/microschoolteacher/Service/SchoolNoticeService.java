/*
 * Retrofit binding for the school message list, sending limitTime as a form field to school/list
 * and decoding SchoolNoticeBean.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.SchoolNoticeBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SchoolNoticeService {

    //学校通知

    @FormUrlEncoded
    @POST("teacher/message/v1/school/list")
    Observable<SchoolNoticeBean> getSchoolNoticeshow(@Field("limitTime") String limitTime);
}
