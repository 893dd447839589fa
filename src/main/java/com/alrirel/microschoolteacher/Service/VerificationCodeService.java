/*
 * Retrofit binding that requests a verification code for the mobile form field; VerificationCode
 * subscribes to it and forwards the VerificationCodeBean.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.VerificationCodeBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VerificationCodeService {

    //获取验证码
    @FormUrlEncoded
    @POST("teacher/login/v1/getVerificationCode?")
    Observable<VerificationCodeBean> getCodeService(@Field("mobile") String mobile);
}
