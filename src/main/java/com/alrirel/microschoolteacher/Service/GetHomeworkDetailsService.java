/*
 * Retrofit binding that posts homeworkId and studentId to getHomeworkDetails and emits a
 * GetHomeworkDetailsBean, under the method name getUpdateHomeworkService that
 * UpdateHomeworkService also uses.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.GetHomeworkDetailsBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GetHomeworkDetailsService {
    //获取作业详情
    @FormUrlEncoded
    @POST("teacher/homework/v1/getHomeworkDetails?")
    Observable<GetHomeworkDetailsBean> getUpdateHomeworkService(@Field("homeworkId") String homeworkId, @Field("studentId") String studentId);
}
