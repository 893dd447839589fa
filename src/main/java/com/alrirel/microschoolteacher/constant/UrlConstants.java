/*
 * Gathers the app's server addresses: a few absolute base addresses for separate services, and
 * many relative paths, both API endpoints and H5 page paths. The relative paths have no leading
 * slash and each base ends in one, so a full address is plain string concatenation of a base and a
 * path. Which base goes with which path is not recorded here. Most paths begin with "teacher/",
 * the watch paths with "fourGDevice/", and a few with "parent/", which shows the service area each
 * belongs to.
 */
package com.alrirel.microschoolteacher.constant;

/**
 * API paths mostly follow area/module/vN/action, with the version segment inside the path (the app
 * version check uses v2, the rest v1), so moving an endpoint to a new version means editing its
 * constant. GET_H5URL_URL alone ends in "?", so callers append query parameters straight after it
 * without adding one.
 */
public class UrlConstants {

    /**
     * Plain HTTP base with an explicit port; keep its trailing slash, since the relative paths
     * below are appended without a separator and dropping it would fuse the last segment with the
     * path.
     */
    public static final String BASE_URL = "http://203.0.113.10:8889/teacher/";

    /**
     * A separate service base on a different port from BASE_URL, so it can be moved or changed
     * without touching the other bases.
     */
    public static final String BASE_MINE_SMALL_U_URL = "http://203.0.113.20:8890/miu-service-web/";

    /**
     * Base for the watch service, named by host rather than by address; the "fourGDevice/" paths
     * further down are the only ones without a "teacher/" or "parent/" prefix.
     */
    public static final String WATCH_4G_URL = "http://device-api.watchvendor.example:8890/watch-service-web-1.0/";

    /**
     * h5页面基本地址
     */
    public static final String H5_BASE_URL = "http://203.0.113.10:8883/usi/";


    /**
     * Page paths like this one end in ".html" and carry no version segment, which sets them apart
     * from the versioned API paths further down.
     */
    public static final String SETTING_URL = "teacher/pages/setting/index.html";


    //学校简介

    public static final String SCHOOL_INFO_URL = "teacher/pages/my/schoolInfo.html";


    //亲情服务

    public static final String SERVICE_BACKUP_URL = "teacher/pages/service/service.html";


    /**
     * A second absolute address on the same host and port as BASE_URL, but ending in "parent/"
     * instead of "teacher/".
     */
    public static final String H5_DETAIL_URL = "http://203.0.113.10:8889/parent/";

    //观星台
    public static final String THE_CAMPUS_URL = "teacher/pages/school/index.html";


    //校园小助手
    public static final String PARENT_SCHOOL_URL = "teacher/pages/jiaxiao/index.html";

    //课程表
    public static final String TIMETABLE_URL = "teacher/pages/kcb/schedule.html";


    //通讯录
    public static final String CONTACT_LIST_URL = "teacher/pages/contact/contactList.html";


    //班级圈
    public static final String CLASS_RING_URL = "teacher/pages/class/index.html";


    //关于我们
    public static final String ABOUT_US_URL = "teacher/pages/us/about.html";

    /**
     * 获取直播列表
     */
    public static final String GET_LIVE_LIST_URL = "teacher/camera/v1/cameraList";


    /**
     * 请求直播地址
     */
    public static final String GET_LIVE_LINK_URL = "teacher/camera/v1/getLiveAddress";

    /**
     * 发送报警
     */
    public static final String REQUEST_SOS_URL = "teacher/secure/v1/sendCaution";


    /**
     * 上传文件
     */
    public static final String UPLOAD_PHOTO_URL = "teacher/common/v1/uploadFile";


    /**
     * 获取学生信息
     */
    public static final String GET_STUDENT_INFO_URL = "teacher/unionLoveAPI/v1/getStudentInfo";


    /**
     * 获取老师信息
     */
    public static final String GET_TEACHER_INFO_URL = "teacher/unionLoveAPI/v1/getTeacherInfo";

    /**
     * 获取老师状态
     */

    public static final String GET_TEACHER_STATUS_URL = "teacher/unionLoveAPI/v1/getTeacherStatus";


    //读取老师身份

    public static final String GET_CARE_TEACHERID_URL = "teacher/unionLoveAPI/v1/getCareTeacherId";

    /**
     * 添加辅导班老师家庭的关系
     */

    public static final String ADD_STUDENT_RELATION_URL = "teacher/unionLoveAPI/v1/addStudentRelation";


    /**
     * 帮助列表
     */
    public static final String GET_HELP_STUDENTS_URL = "teacher/unionLoveAPI/v1/getHelpStudents";


    //老师处理辅导班询问、取消申请
    public static final String UPDATE_RELATION_URL = "teacher/unionLoveAPI/v1/updateRelation";


    //添加帮助记录
    public static final String GET_ADD_HELP_LOGS_URL = "teacher/unionLoveAPI/v1/addHelpLogs";

    //修改帮助记录
    public static final String UPDATE_HELP_LOGS_URL = "teacher/unionLoveAPI/v1/updateHelpLogs";

    //删除帮助记录
    public static final String DELETE_HELP_LOGS_URL = "teacher/unionLoveAPI/v1/deleteHelpLogs";


    //获取H5URL地址

    public static final String GET_H5URL_URL = "teacher/jianJiao/v1/getUrl?";
    //查看老师管辅导班
    public static final String GET_TEACHER_PROJECT_URL = "teacher/unionLoveAPI/v1/getTeacherProject";


    //班级留言--新增班级动态
    public static final String ISSUE_CLASS_DYNAMIC_URL = "teacher/classSpace/v1/addTalk";

    //班级留言--新增我的通知
    public static final String ISSUE_MY_NOTIFICATION = "teacher/message/v1/addSchoolMessage";


    //我的消息
    public static final String GET_SCHOOL_MY_MESSAGE_LIST_URL = "teacher/message/v1/system/privateList";


    //获取系统设备消息详情
    public static final String GET_SYSTEM_DEVICE_MESSAGE_DETAILS_URL = "teacher/message/v1/device/info";


    //获取阅读留言详情，接收校园通知
    public static final String GET_SCHOOL_MESSAGE_DETAILS_COMMENT_URL = "teacher/message/v1/getSchoolMessage";


    //发送阅读并回复留言详情，接收校园通知
    public static final String ADD_SCHOOL_MESSAGE_DETAILS_COMMENT_URL = "teacher/message/v1/insertSchoolMessageComment";


    //系统设备标记已读
    public static final String SIGN_SYSTEM_MESSAGE_READ_URL = "teacher/message/v1/system/read";


    //校园消息标记已读
    public static final String SIGN_SCHOOL_MESSAGE_READ_URL = "teacher/message/v1/school/read";

    //获取班级列表

    public static final String GET_USER_CLASS_LIST_URL = "teacher/common/v1/getListClass";

    //老师校本通讯录
    public static final String GET_TEACHER_LIST = "teacher/contact/v1/getClassAddress";


    //获取年级列表
    public static final String GET_GRADE_LIST = "teacher/message/v1/getGradeCount";


    //获取班级列表

    public static final String GET_CLASS_LIST = "teacher/message/v1/getClassCount";


    //删除学生与家长的关系

    public static final String DELETE_RELATION_URL = "teacher/unionLoveAPI/v1/deleteRelation";


    //修改学生班级

    public static final String UPDATE_STUDENT_CLASS_URL = "teacher/unionLoveAPI/v1/updateStudentClass";


    /**
     * 版本更新的地址
     **/
    public static final String UPDATE_VERSION = "teacher/common/v2/getAppVersion";


    //新增反馈
    public static final String NEW_MESSAGE_FEEDBACK_URL = "teacher/supportPage/v1/addFeedback";


    /**
     * 新增校长信箱信件
     */

    public static final String NEW_PRINCIPAL_BOX_URL = "teacher/schoolRectorMail/v1/add";


    //手表4g


    //获取4G 手表类型
    public static final String GET_DEVICE_WATCH_TYPE = "fourGDevice/v1/deviceType";

    //绑定4G手表
    public static final String GET_DEVICE_BINDING = "fourGDevice/v1/webBinding";


    //-----------------------------mini U--------------------------------------------------

    //绑定音箱
    public static final String MINESMAllU_BINDING_URL = "teacher/qualerix/v1/binding";

    //绑定其他音箱
    public static final String MINESMAllU_AGAIN_BINDING_URL = "teacher/rokid/v1/againBinding";


    //mini_UClassI老师绑定信息
    public static final String MINESMAllU_CLSSINFO_URL = "teacher/rokid/v1/classInfo";

    //家校本



    /***
     * 获取任务列表
     */
    public static final String TASK_LIST = "teacher/unionLoveAPI/v1/getTaskList";

    /***
     * 获取任务详情
     */
    public static final String TASK_INFO = "teacher/unionLoveAPI/v1/getTaskInfo";

    /***
     * 老师修改任务完成状态
     */
    public static final String FINISH_TASK = "teacher/unionLoveAPI/v1/addFinishTask";


    /**
     * 音箱学生闹钟列表
     */

    public static final String MINESMAllU_TIMELIST_URL = "teacher/rokid/v1/timeList";


    /**
     * 音箱学生闹钟时间新增
     */

    public static final String MINESMAllU_INSERT_TIME_URL = "teacher/rokid/v1/insertTime";

    /**
     * 音箱更改学生闹钟状态
     */
    public static final String MINESMAllU_UPDATE_TIME_SWITCH_URL = "teacher/rokid/v1/updateTimeSwitch";

    /**
     * 音箱删除学生闹钟时间
     */

    public static final String MINESMAllU_DELETE_TIME_URL = "teacher/rokid/v1/deleteTime";


    /**
     * 修改学生闹钟时间
     */

    public static final String MINESMAllU_UPDATE_TIME_URL = "teacher/rokid/v1/updateTime";


    /**
     * 引用年级列表
     */

    public static final String MINESMAllU_GET_GRADELIST_URL = "teacher/contact/v1/getGradeList";


    /**
     * 获取学生绑定音箱sn
     */


    public static final String MINESMAllU_GRT_QUALERIX_SN_URL = "parent/rokid/v1/getRokidSn";


    /**********************************获取学习空间******************************************/

    /**
     * 学习空间
     */

    public static final String GET_INFOSTUDYZONE = "parent/studyZone/v1/infoStudyZone";

    /**********************************获取学生空间时光轴******************************************/

    /**
     * 学习空间时光轴
     */

    public static final String GET_STUDENTZONE = "teacher/studyZone/v1/list";


}
