/*
 * Holds string keys that name app events, such as a class update published natively or from an H5
 * page, a watch bound, or a watch's parent number changed; code that raises or handles an event
 * compares against these values.
 */
package com.alrirel.microschoolteacher.constant;

public class EventConstants {


    public static final String REFRESH_CONSTANTS_LIST="refresh_constants_list";
    /**
     * 推送班级动态成功
      */
    public static final String PUBLISH_DYNAMIC_SUCCESS="publish_dynamic_success";
    /**
     * H5推送班级动态成功
     */
    public static final String PUBLISH_H5_DYNAMIC_SUCCESS="publish_h5_dynamic_success";

    /**
     * 绑定手表成功
     */
    public static final String BINDING_WATCH_SUCCEED="binding_watch4g_succeed";


    /**
     * 修改手表家长号码
     */
    public static final String CHANGE_WATCH_MOBILE="change_watch_mobile";
}
