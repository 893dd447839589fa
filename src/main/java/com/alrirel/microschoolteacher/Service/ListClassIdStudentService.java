/*
 * Retrofit binding that lists the students of one class, posting classId as a form field to
 * listClassIdStudent and decoding ListClassIdStudentBean.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.ListClassIdStudentBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ListClassIdStudentService {
    //获取班级学生列表
    @FormUrlEncoded
    @POST("teacher/teacherSecure/v1/listClassIdStudent?")
    Observable<ListClassIdStudentBean> getListClassIdStudentshow(@Field("classId") String classId);



}
