/*
 * Retrofit binding that deletes a homework by posting its homeworkId as a form field, decoding the
 * single reply into DeleteHomeworkBean.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.DeleteHomeworkBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DeleteHomeworkService {


    //删除作业
    @FormUrlEncoded
    @POST("teacher/homework/v1/deleteHomework?")
    Observable<DeleteHomeworkBean> getDeleteHomeworkService(@Field("homeworkId") String homeworkId);
}
