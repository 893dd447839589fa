/*
 * Retrofit binding for the bind endpoint: it posts userId, studentId, imei and mobile as form
 * fields and emits the decoded BindingBean once subscribed.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.BindingBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BindingService {
    //绑定
    @FormUrlEncoded
    @POST("teacher/teacherSecure/v1/bind?")
    Observable<BindingBean> getChoseInfosshow(@Field("userId") String userId,
                                              @Field("studentId") String studentId,
                                              @Field("imei") String imei,
                                              @Field("mobile") String mobile);
}
