/*
 * Retrofit binding for the class list; it posts only token1 as a form field and decodes the reply
 * into GetListClassBean.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.GetListClassBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ListClassService {

    //获取班级列表
    @FormUrlEncoded
    @POST("teacher/common/v1/getListClass?")
    Observable<GetListClassBean> getListClassService(@Field("token1") String token1);
}
