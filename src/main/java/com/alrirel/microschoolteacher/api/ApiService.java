/*
 * Declares the Retrofit calls used by the teacher side. Each method is a form-encoded or multipart
 * POST whose relative path resolves against the Retrofit base URL, and each returns a Flowable
 * that emits the parsed response bean. Callers pass either single fields such as the token, or a
 * map whose entries each become one form field, so map keys must match the server's field names.
 */
package com.alrirel.microschoolteacher.api;

import com.alrirel.microschoolteacher.bean.AddSchoolMessageCommentResultBean;
import com.alrirel.microschoolteacher.bean.ClassListBean;
import com.alrirel.microschoolteacher.bean.GetAppVersionBean;
import com.alrirel.microschoolteacher.bean.GradeListBean;
import com.alrirel.microschoolteacher.bean.H5UrlBean;
import com.alrirel.microschoolteacher.bean.HtmlBean;
import com.alrirel.microschoolteacher.bean.LiveInfo;
import com.alrirel.microschoolteacher.bean.LiveLinkUrlBean;
import com.alrirel.microschoolteacher.bean.ParcelResultBean;
import com.alrirel.microschoolteacher.bean.SchoolMessageCommentBean;
import com.alrirel.microschoolteacher.bean.SchoolMessageListBean;
import com.alrirel.microschoolteacher.bean.StudyZoneBean;
import com.alrirel.microschoolteacher.bean.SystemDeviceMessageDetailBean;
import com.alrirel.microschoolteacher.bean.TeacherListBean;
import com.alrirel.microschoolteacher.bean.UploadPhotoResultUrlBean;
import com.alrirel.microschoolteacher.bean.UserClassListBean;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ApiService {


    /**
     * The whole map is sent as form fields and no token field is added here, so the caller must
     * put any token into the map.
     */
    @FormUrlEncoded
    @POST("teacher/contact/v1/getClassAddress")
    Flowable<TeacherListBean> getTeacherList(@FieldMap Map<String, String> parms);


    @FormUrlEncoded
    @POST("teacher/message/v1/getGradeCount")
    Flowable<GradeListBean> getGradeList(@Field("token") String token);

    /*
    获取老师班级列表
     */
    @FormUrlEncoded
    @POST("teacher/common/v1/getListClass")
    Flowable<UserClassListBean> getUserClassList(@Field("token") String token);

    @FormUrlEncoded
    @POST("teacher/message/v1/getClassCount")
    Flowable<ClassListBean> getClassList(@FieldMap Map<String, String> parms);

    /**
     * Reuses TeacherListBean as the response type, so the reply is parsed with the teacher-list
     * shape.
     */
    @FormUrlEncoded
    @POST("teacher/message/v1/addSchoolMessage")
    Flowable<TeacherListBean> issueMyNotification(@FieldMap Map<String, String> parms);

    /**
     * Retrofit turns the Object values in the map into strings before writing them as form fields.
     */
    @FormUrlEncoded
    @POST("teacher/message/v1/getSchoolMessage")
    Flowable<SchoolMessageCommentBean> getSchoolMessageDetailsComment(@FieldMap Map<String, Object> parms);

    @FormUrlEncoded
    @POST("teacher/message/v1/insertSchoolMessageComment")
    Flowable<AddSchoolMessageCommentResultBean> addSchoolMessageDetailsComment(@FieldMap Map<String, Object> parms);

    /**
     * Sends only limitTime; unlike the grade and class calls, no token field is in the signature.
     */
    @FormUrlEncoded
    @POST("teacher/message/v1/system/privateList")
    Flowable<SchoolMessageListBean> getSchoolMyMessageList(@Field("limitTime") String limitTime);

    /**
     * The caller builds the whole part, including its form name, file name and body; only the path
     * is fixed here.
     */
    @Multipart
    @POST("teacher/common/v1/uploadFile")
    Flowable<UploadPhotoResultUrlBean> uploadPhoto(@Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST
    Flowable<ParcelResultBean> issueDynamic(@Url String url, @FieldMap Map<String, Object> parms);


    /**
     * The only call in this interface on a v2 path; all the others use v1.
     */
    @FormUrlEncoded
    @POST("teacher/common/v2/getAppVersion")
    Flowable<GetAppVersionBean> getAppVersion(@Field("code") String code);

    /*
    获取直播地址
     */
    @FormUrlEncoded
    @POST("teacher/camera/v1/getLiveAddress")
    Flowable<LiveLinkUrlBean> getLiveLink(@FieldMap Map<String, Object> parms);

    /**
     * Takes only the token, whereas getLiveLink sends a whole map.
     */
    @FormUrlEncoded
    @POST("teacher/camera/v1/cameraList")
    Flowable<LiveInfo> getLiveList(@Field("token") String token);


    /**
     * 学习空间
     */
    @FormUrlEncoded
    @POST("parent/studyZone/v1/infoStudyZone")
    Flowable<HtmlBean> getInfoStudyZone(@Field("id") String id);

    /**
     * 家园信息
     */
    @FormUrlEncoded
    @POST("teacher/studyZone/v1/list")
    Flowable<StudyZoneBean> getStudyZoneList(@Field("time") String limitTime, @Field("type") String type);


    /**
     * 获得h5链接
     */
    @FormUrlEncoded
    @POST("teacher/jianJiao/v1/getUrl?")
    Flowable<H5UrlBean> getH5Url(@FieldMap Map<String, Object> parms);


    /**
     * 一键呼救
     *
     * @return 返回是否成功
     */
    @FormUrlEncoded
    @POST("teacher/secure/v1/sendCaution")
    Flowable<ParcelResultBean> requestSOS(@FieldMap Map<String, Object> parm);


    /**
     * 系统消息
     */
    @FormUrlEncoded
    @POST("teacher/message/v1/device/info")
    Flowable<SystemDeviceMessageDetailBean> getSystemDeviceMessageDetails(@FieldMap Map<String, Object> parms);

    /**
     * 系统消息
     */
    @FormUrlEncoded
    @POST("teacher/message/v1/system/read")
    Flowable<ParcelResultBean> signSystemMessageRead(@FieldMap Map<String, Object> parms);

    /**
     * 校园消息
     */
    @FormUrlEncoded
    @POST("teacher/message/v1/school/read")
    Flowable<ParcelResultBean> signSchoolMessageRead(@FieldMap Map<String, Object> parms);

}
