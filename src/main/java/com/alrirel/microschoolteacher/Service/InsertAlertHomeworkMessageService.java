/*
 * Retrofit binding that posts a homeworkId to insertAlertHomeworkMessage to raise a marking
 * reminder, decoding the reply as InsertAlertHomeworkMessageBean.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.InsertAlertHomeworkMessageBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface InsertAlertHomeworkMessageService {


    //作业催批改
    @FormUrlEncoded
    @POST("teacher/homework/v1/insertAlertHomeworkMessage?")
    Observable<InsertAlertHomeworkMessageBean> getInsertAlertHomeworkMessageService(@Field("homeworkId") String homeworkId);
}
