/*
 * Retrofit binding that posts an id form field to the homework read endpoint of the message API
 * and decodes HomeworkReadBean.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.HomeworkReadBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeworkReadService {


    //通知-作业阅读
    @FormUrlEncoded
    @POST("teacher/message/v1/homework/read?")
    Observable<HomeworkReadBean> getHomeworkReadService(@Field("id") String id);
}
