/*
 * Retrofit binding for the homework message list, sending a limitTime form field and decoding the
 * reply into HomeworkBean.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.HomeworkBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeworkService {
    //作業
    @FormUrlEncoded
    @POST("teacher/message/v1/homework/list?")
    Observable<HomeworkBean> getHomeworkshow(@Field("limitTime") String limitTime);
}
