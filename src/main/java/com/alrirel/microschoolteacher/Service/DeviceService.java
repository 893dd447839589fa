/*
 * Retrofit binding for the device message list, sending a limitTime form field and decoding the
 * reply into DeviceBean.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.DeviceBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DeviceService {
    //系统消息
    @FormUrlEncoded
    @POST("teacher/message/v1/device/list?")
    Observable<DeviceBean> getDeviceshow(@Field("limitTime") String limitTime);
}
