/*
 * Submits a userId and schoolId pair to the service and reports the reply to an Interfacebace
 * callback. A new thread carries the request and the main thread receives the outcome, tagged with
 * the caller's requestCode.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.SetTeaherChoseInfoService;
import com.alrirel.microschoolteacher.bean.SetTeaherChoseInfoBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class SetTeaherChoseInfoHttp {


//保存学校名称接口 SetTeaherChoseInfoService
public void setTeaherChoseInfoService(String token,String userId,String schoolId, Retrofit retrofit, Interfacebace<SetTeaherChoseInfoBean> logindateback,final int requestCode) {
        final Interfacebace<SetTeaherChoseInfoBean> logindateback1 = logindateback;
        SetTeaherChoseInfoService setTeaherChoseInfoService = retrofit.create(SetTeaherChoseInfoService.class);

        // Both ids are Strings passed in this order; swapping them still compiles, so keep the
        // order in step with the service method.
        setTeaherChoseInfoService.getTeaherChoseInfoService( userId, schoolId)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<SetTeaherChoseInfoBean>() {

@Override
public void onSubscribe(Disposable d) {

        }

@Override
public void onNext(SetTeaherChoseInfoBean value) {
        logindateback1.onSucess(value,requestCode);
        }

@Override
public void onError(Throwable e) {
        // Failures arrive here with no retry.
        logindateback1.onError(e,requestCode);

        }

@Override
public void onComplete() {

        }
        });
        }
}
