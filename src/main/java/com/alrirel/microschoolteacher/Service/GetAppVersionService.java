/*
 * Retrofit binding that asks getAppVersion for version data, sending the system1 form field and
 * decoding a GetAppVersionBean.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.GetAppVersionBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GetAppVersionService {


    //获取版本号
    @FormUrlEncoded
    @POST("teacher/common/v2/getAppVersion?")
    Observable<GetAppVersionBean> getAppVersionService(@Field("system1") String system1);
}
