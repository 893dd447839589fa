/*
 * Retrofit binding for the system message list, posting limitTime to system/list and decoding the
 * reply into SystemListBean.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.SystemListBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SystemListService {
    //系统通知
    @FormUrlEncoded
    @POST("teacher/message/v1/system/list?")
    Observable<SystemListBean> getSystemListService(@Field("limitTime") String limitTime);
}
