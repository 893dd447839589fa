/*
 * Declares the Retrofit calls for binding devices to students, managing a class's time list and
 * looking up device data. Every method is a form-encoded POST that returns a Flowable of the
 * parsed bean, with each field declared as its own parameter. No signature here carries a token
 * field.
 */
package com.alrirel.microschoolteacher.api;

import com.alrirel.microschoolteacher.bean.AgainBindingBean;
import com.alrirel.microschoolteacher.bean.ClassInfoBean;
import com.alrirel.microschoolteacher.bean.DeleteTimeBean;
import com.alrirel.microschoolteacher.bean.GetGradeListBean;
import com.alrirel.microschoolteacher.bean.GetQualerixSnBean;
import com.alrirel.microschoolteacher.bean.InsertTimeBean;
import com.alrirel.microschoolteacher.bean.MineSmallUBindingBean;
import com.alrirel.microschoolteacher.bean.MineSmallUClassTimeListBean;
import com.alrirel.microschoolteacher.bean.ParcelResultBean;
import com.alrirel.microschoolteacher.bean.UpdateTimeBean;
import com.alrirel.microschoolteacher.bean.UpdateTimeSwitchBean;
import com.alrirel.microschoolteacher.bean.WatchDeviceTypeBean;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Paths here use several prefixes (teacher/qualerix, teacher/contact, parent/qualerix, fourGDevice), and
 * all resolve against one base URL.
 */
public interface MineSmallUService {

    /*
    官方绑定小U
     */
    @FormUrlEncoded
    @POST("teacher/qualerix/v1/binding")
    Flowable<MineSmallUBindingBean> getMineSmallUBinding(
            @Field("studentId") String studentId,
            @Field("sn") String sn,
            @Field("shoolId") String shoolId
    );



    /*
    获取Rokid小U上课时间列表
     */
    @FormUrlEncoded
    @POST("teacher/rokid/v1/timeList")
    Flowable<MineSmallUClassTimeListBean> getTimeList(@Field("classId") String classId);

    /**
     * status is sent exactly as given, and the switch is keyed by classId alone.
     */
    @FormUrlEncoded
    @POST("teacher/rokid/v1/updateTimeSwitch")
    Flowable<UpdateTimeSwitchBean> getUpdateTimeSwitch(@Field("classId") String classId,@Field("status") String status);


    /**
     * Sends userId rather than a classId or token.
     */
    @FormUrlEncoded
    @POST("teacher/contact/v1/getGradeList")
    Flowable<GetGradeListBean> getGetGradeListshow(@Field("userId") String userId);


    /**
     * Sends the same seven fields as getUpdateTime, minus the entry id.
     */
    @FormUrlEncoded
    @POST("teacher/rokid/v1/insertTime")
    Flowable<InsertTimeBean> getInsertTime(@Field("classId") String classId,
                                           @Field("teacherId") String teacherId,
                                           @Field("title") String title,
                                           @Field("time") String time,
                                           @Field("dayStatus") String dayStatus,
                                           @Field("timeStatus") String timeStatus,
                                           @Field("status") String status
                                           );

    /**
     * Field keys are case-sensitive: this call sends the entry id under the key Id, while
     * getDeleteTime sends it under id.
     */
    @FormUrlEncoded
    @POST("teacher/rokid/v1/updateTime")
    Flowable<UpdateTimeBean> getUpdateTime(@Field("Id") String Id,
                                           @Field("classId") String classId,
                                           @Field("teacherId") String teacherId,
                                           @Field("title") String title,
                                           @Field("time") String time,
                                           @Field("dayStatus") String dayStatus,
                                           @Field("timeStatus") String timeStatus,
                                           @Field("status") String status
    );

    /**
     * Needs only the entry id; no class or teacher field is sent.
     */
    @FormUrlEncoded
    @POST("teacher/rokid/v1/deleteTime")
    Flowable<DeleteTimeBean> getDeleteTime(@Field("id") String id);

    /**
     * Keyed by classId, like getTimeList and getUpdateTimeSwitch.
     */
    @FormUrlEncoded
    @POST("teacher/rokid/v1/classInfo")
    Flowable<ClassInfoBean> getClassInfo(@Field("classId") String classId);



    /**
     * Looks the serial up from btmac, on a parent/ path rather than a teacher/ one.
     */
    @FormUrlEncoded
    @POST("parent/rokid/v1/getRokidSn")
    Flowable<GetQualerixSnBean> getQualerixSn(@Field("btmac") String btmac);


    /**
     * Sends sn and studentId, the same pair as the first binding call, but without the school
     * field.
     */
    @FormUrlEncoded
    @POST("teacher/rokid/v1/againBinding")
    Flowable<AgainBindingBean> getAgainBinding(@Field("sn") String sn,@Field("studentId") String studentId);




    /**
     * Returns the generic ParcelResultBean rather than a binding-specific bean.
     */
    @FormUrlEncoded
    @POST("fourGDevice/v1/webBinding")
    Flowable<ParcelResultBean> getWatch4GDeviceBingdiing(
            @Field("stuNo") String stuNo,
            @Field("imei") String imei,
            @Field("mobile") String mobile,
            @Field("parentName") String parentName,
            @Field("schoolId") String schoolId);



    /**
     * Takes only the imei, the same value getWatch4GDeviceBingdiing sends.
     */
    @FormUrlEncoded
    @POST("fourGDevice/v1/deviceType")
    Flowable<WatchDeviceTypeBean> getWatchDeviceType(@Field("imei") String imei);


}
