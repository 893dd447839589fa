/*
 * Retrofit binding that posts a token form field to the message count endpoint and emits the
 * unread totals as a MessagecountBean.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.MessagecountBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MessagecountBeanService {
    //获取未读
    @FormUrlEncoded
    @POST("teacher/message/v1/count?")
    Observable<MessagecountBean> getMessagecountsshow(@Field("token") String token);
}
