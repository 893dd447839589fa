/*
 * Retrofit binding that submits the marking of one student's homework, posting homeworkId,
 * studentId, markContent and markScore, all as strings, in form fields and decoding
 * UpdateHomeworkBean.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.UpdateHomeworkBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UpdateHomeworkService {


    //作业批改
    @FormUrlEncoded
    @POST("teacher/homework/v1/updateHomework?")
    Observable<UpdateHomeworkBean> getUpdateHomeworkService(@Field("homeworkId") String homeworkId, @Field("studentId") String studentId,@Field("markContent") String markContent,@Field("markScore") String markScore);
}
