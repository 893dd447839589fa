/*
 * Retrofit binding for logging in with a mobile number and captcha, both sent as form fields,
 * decoding the reply into LoginBean.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.LoginBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {
    //登录
    @FormUrlEncoded
    @POST("teacher/login/v1/login?")
    Observable<LoginBean> getLoginService(@Field("mobile") String mobile, @Field("captcha") String captcha);

}
