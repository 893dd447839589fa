/*
 * Retrofit binding that posts homework to insertHomework with the same ten form fields as
 * InsertHomeworkService, but returns an Observable instead of a Flowable.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.InsertHomeworkBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface InsertHomeworkWutuService {


    //无图
    @FormUrlEncoded
    @POST("teacher/homework/v1/insertHomework?")
    Observable<InsertHomeworkBean> getInsertHomeworkService(@Field("subjectId") String subjectId,
                                                            @Field("subjectName") String subjectName,
                                                            @Field("content") String content,
                                                            @Field("checkTime") String checkTime,
                                                            @Field("replyType") String replyType,
                                                            @Field("classId") String classId,
                                                            @Field("imgs") String imgs,
                                                            @Field("audios") String audios,
                                                            @Field("title") String title,
                                                            @Field("labelId") String labelId);
}
