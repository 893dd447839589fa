/*
 * Retrofit binding for the newest messages, posting token1 as a form field to listMessageNew and
 * decoding ListMessageNewBean.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.ListMessageNewBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ListMessageNewService {

    //最新通知
    @FormUrlEncoded
    @POST("teacher/message/v1/listMessageNew?")
    Observable<ListMessageNewBean> getListMessageNewService(@Field("token1") String token1);
}
