/*
 * Retrofit binding that posts a homeworkId to getHomeworkSituation and emits the reply decoded
 * into GetHomeworkSituationBean when subscribed.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.GetHomeworkSituationBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GetHomeworkSituationService {
    //老师端-获取统计作业的批改情况
    @FormUrlEncoded
    @POST("teacher/homework/v1/getHomeworkSituation?")
    Observable<GetHomeworkSituationBean> getHomeworkSituationService(@Field("homeworkId") String homeworkId);
}
