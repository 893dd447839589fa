/*
 * Declares the Retrofit calls for the teacher unionLoveAPI endpoints: teacher status and projects,
 * students under help, help logs, help tasks and related parents. Every method is a form-encoded
 * POST on a teacher/unionLoveAPI/v1 path and returns a Flowable of the parsed bean. Apart from
 * addStudentRelation, which takes a map, each field is a separate parameter. Retrofit leaves out
 * any @Field whose value is null, so such a field is simply absent from the body. Most calls carry
 * token as a field; getTaskList sends only teacherId and createTime.
 */
package com.alrirel.microschoolteacher.api;

import com.alrirel.microschoolteacher.bean.AddHelpLogsBean;
import com.alrirel.microschoolteacher.bean.BetTeacherStatusBean;
import com.alrirel.microschoolteacher.bean.DeleteHelpLogsBean;
import com.alrirel.microschoolteacher.bean.GetCareTeacherIdBean;
import com.alrirel.microschoolteacher.bean.GetHelpStudentsBean;
import com.alrirel.microschoolteacher.bean.GetTaskInfoBean;
import com.alrirel.microschoolteacher.bean.GetTaskListBean;
import com.alrirel.microschoolteacher.bean.GetTeacherProjectBean;
import com.alrirel.microschoolteacher.bean.ParcelResultBean;
import com.alrirel.microschoolteacher.bean.UnionLoveStudentInfoBean;
import com.alrirel.microschoolteacher.bean.UpdateStudentClassBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The help-log calls form a set: updateHelpLogs sends the same fields as getaddHelpLogs plus the
 * log id, and getdeleteHelpLogs needs only token and that id. Several calls share response types:
 * addFinishTask returns GetTaskInfoBean like getTaskInfo, updateHelpLogs returns
 * DeleteHelpLogsBean, and updateStudentClass, deleteRelation and updateRelation all return
 * UpdateStudentClassBean, so changing one of those beans affects every call using it. imgs is a
 * single string field on the log and task calls, so the caller must pack several images into one
 * value.
 */
public interface JointCareService {

    /*
    获取老师状态
     */
    @FormUrlEncoded
    @POST("teacher/unionLoveAPI/v1/getTeacherStatus")
    Flowable<BetTeacherStatusBean> getTeacherStatus(@Field("token") String token);

    /*
    关联学生
     */
    @FormUrlEncoded
    @POST("teacher/unionLoveAPI/v1/addStudentRelation")
    Flowable<ParcelResultBean> addStudentRelation(@FieldMap Map<String, String> map);

    /*
    获取联爱学生信息
     */
    @FormUrlEncoded
    @POST("teacher/unionLoveAPI/v1/getStudentInfo")
    Flowable<UnionLoveStudentInfoBean> getUnionLoveStudentInfo(@Field("token") String token, @Field("careStudentId") String careStudentId);

    /**
     * Sends the token and a projectId as plain string fields. getCareTeacherId sends the same
     * projectId and adds an explicit teacherId field.
     */
    @FormUrlEncoded
    @POST("teacher/unionLoveAPI/v1/getHelpStudents")
    Flowable<GetHelpStudentsBean> getHelpStudents(@Field("token") String token, @Field("projectId") String projectId);

    /*
    获取联爱老师的项目列表
     */
    @FormUrlEncoded
    @POST("teacher/unionLoveAPI/v1/getTeacherProject")
    Flowable<GetTeacherProjectBean> getTeacherProject(@Field("token") String token);


    /*
    添加帮扶日志
     */
    @FormUrlEncoded
    @POST("teacher/unionLoveAPI/v1/addHelpLogs")
    Flowable<AddHelpLogsBean> getaddHelpLogs(@Field("token") String token,
                                             @Field("careStudentId") String careStudentId,
                                             @Field("careTeacherId") String careTeacherId,
                                             @Field("time") String time,
                                             @Field("place") String place,
                                             @Field("type") String type,
                                             @Field("problem") String problem,
                                             @Field("content") String content,
                                             @Field("effect") String effect,
                                             @Field("imgs") String imgs);

    /*
    移除帮扶日志
     */
    @FormUrlEncoded
    @POST("teacher/unionLoveAPI/v1/deleteHelpLogs")
    Flowable<DeleteHelpLogsBean> getdeleteHelpLogs(@Field("token") String token, @Field("helpLogsId") String helpLogsId);

    /*
    完成帮扶任务
     */
    @FormUrlEncoded
    @POST("teacher/unionLoveAPI/v1/addFinishTask")
    Flowable<GetTaskInfoBean> addFinishTask(@Field("token") String token,
                                            @Field("taskId") String taskId,
                                            @Field("imgs") String imgs,
                                            @Field("appendix") String appendix);

    /*
    更新帮扶日志
     */
    @FormUrlEncoded
    @POST("teacher/unionLoveAPI/v1/updateHelpLogs")
    Flowable<DeleteHelpLogsBean> updateHelpLogs(@Field("token") String token,
                                                @Field("id") String id,
                                                @Field("careStudentId") String careStudentId,
                                                @Field("careTeacherId") String careTeacherId,
                                                @Field("time") String time,
                                                @Field("place") String place,
                                                @Field("type") String type,
                                                @Field("problem") String problem,
                                                @Field("content") String content,
                                                @Field("effect") String effect,
                                                @Field("imgs") String imgs);

    /*
    获取帮扶任务的任务详情
     */
    @FormUrlEncoded
    @POST("teacher/unionLoveAPI/v1/getTaskInfo")
    Flowable<GetTaskInfoBean> getTaskInfo(@Field("token") String token,
                                          @Field("taskId") String taskId,
                                          @Field("teacherId") String teacherId
    );

    /*
    根据老师ID获取被帮扶学生列表
     */
    @FormUrlEncoded
    @POST("teacher/unionLoveAPI/v1/getCareTeacherId")
    Flowable<GetCareTeacherIdBean> getCareTeacherId(@Field("token") String token,
                                                    @Field("teacherId") String teacherId,
                                                    @Field("projectId") String projectId
    );


    /*
    获取帮扶任务的列表
     */
    @FormUrlEncoded
    @POST("teacher/unionLoveAPI/v1/getTaskList")
    Flowable<GetTaskListBean> getTaskList(
            @Field("teacherId") String teacherId,
            @Field("createTime") String createTime
    );


    /*
    修改学生当前项目（状态）
     */
    @FormUrlEncoded
    @POST("teacher/unionLoveAPI/v1/updateStudentClass")
    Flowable<UpdateStudentClassBean> updateStudentClass(@Field("token") String token,
                                                        @Field("careStudentId") String careStudentId,
                                                        @Field("type") String type
    );

    /*
    移除关联家长
     */
    @FormUrlEncoded
    @POST("teacher/unionLoveAPI/v1/deleteRelation")
    Flowable<UpdateStudentClassBean> deleteRelation(@Field("token") String token,
                                                    @Field("id") String id
    );

    /*
    更新关联家长
     */
    @FormUrlEncoded
    @POST("teacher/unionLoveAPI/v1/updateRelation")
    Flowable<UpdateStudentClassBean> updateRelation(@Field("token") String token,
                                                    @Field("id") String id,
                                                    @Field("name") String name,
                                                    @Field("mobile") String mobile,
                                                    @Field("refName") String refName,
                                                    @Field("vocation") String vocation,
                                                    @Field("custody") String custody
    );


}
