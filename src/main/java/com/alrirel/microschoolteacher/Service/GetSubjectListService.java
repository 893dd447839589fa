/*
 * Retrofit binding for the subject list; its only form field is token1, and the reply decodes into
 * GetSubjectListBean.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.GetSubjectListBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GetSubjectListService {

    //科目列表
    @FormUrlEncoded
    @POST("teacher/common/v1/getSubjectList?")
    Observable<GetSubjectListBean> getSubjectListService(@Field("token1") String token1);
}
