/*
 * Retrofit binding that lists the labels for one subject, posting subjectId as a form field and
 * decoding GetLabelListBean.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.GetLabelListBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GetLabelListService {
    //标签列表
    @FormUrlEncoded
    @POST("teacher/common/v1/getLabelList?")
    Observable<GetLabelListBean> getLabelListService(@Field("subjectId") String subjectId);
}
