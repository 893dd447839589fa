/*
 * Retrofit binding that posts limitTime to device/list, the same path DeviceService uses, but
 * decodes the reply into SystemNoticeBean instead.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.SystemNoticeBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SystemMessagelistService {
    //系统
    @FormUrlEncoded
    @POST("teacher/message/v1/device/list?")
    Observable<SystemNoticeBean> getSystemMessagelistService(@Field("limitTime") String limitTime );

}
