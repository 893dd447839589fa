/*
 * Retrofit binding that posts homeworkId to the same getHomeworkNotReadCount path as
 * GetHomeworkNotReadCountService, but decodes ListNotReadStudentBean under the method name
 * getLabelListService.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.ListNotReadStudentBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ListNotReadStudentService {
    //未读学生
    @FormUrlEncoded
    @POST("teacher/homework/v1/getHomeworkNotReadCount?")
    Observable<ListNotReadStudentBean> getLabelListService(@Field("homeworkId") String homeworkId);
}
