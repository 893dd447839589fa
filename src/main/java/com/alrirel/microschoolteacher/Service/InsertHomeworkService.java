/*
 * Retrofit bindings for publishing homework. One sends the homework's ten values as form fields to
 * insertHomework. The other uploads several image parts to uploadFile in one multipart request.
 * Images and audio go into the homework post only as the plain strings imgs and audios, not as
 * file parts.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.InsertHomeworkBean;
import com.alrirel.microschoolteacher.bean.UploadFileBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface InsertHomeworkService {

    //发作业
    @FormUrlEncoded
    @POST("teacher/homework/v1/insertHomework?")
    Flowable<InsertHomeworkBean> getInsertHomeworkService(@Field("subjectId") String subjectId,
                                                          @Field("subjectName") String subjectName,
                                                          @Field("content") String content,
                                                          @Field("checkTime") String checkTime,
                                                          @Field("replyType") String replyType,
                                                          @Field("classId") String classId,
                                                          @Field("imgs") String imgs,
                                                          @Field("audios") String audios,
                                                          @Field("title") String title,
                                                          @Field("labelId") String labelId);

    //图片多张信息提交
    @Multipart
    @POST("teacher/common/v1/uploadFile")
    Observable<UploadFileBean> getUploadFilelistService(@Part List<MultipartBody.Part>postImgs);

}
