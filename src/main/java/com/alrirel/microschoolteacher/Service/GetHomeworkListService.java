/*
 * Retrofit binding for the homework list, which sends a dataTime form field instead of the
 * limitTime the message lists use, decoding GetHomeworkListBean.
 */
package com.alrirel.microschoolteacher.Service;

import com.alrirel.microschoolteacher.bean.GetHomeworkListBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GetHomeworkListService {
    //获取作业
    @FormUrlEncoded
    @POST("teacher/homework/v1/getHomeworkList?")
    Observable<GetHomeworkListBean> getHomeworkListService(@Field("dataTime") String dataTime);
}
