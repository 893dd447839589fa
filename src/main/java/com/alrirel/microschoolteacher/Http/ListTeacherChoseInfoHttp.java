/*
 * Fetches the ListTeacherChoseInfoBean for one UserId and hands it to an Interfacebace callback.
 * The request is subscribed on a new thread and observed on the main thread, and onSucess or
 * onError receives the caller's requestCode.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.ListTeacherChoseInfoService;
import com.alrirel.microschoolteacher.bean.ListTeacherChoseInfoBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class ListTeacherChoseInfoHttp {

   //查询学校年级班级接口getListTeacherChoseInfoService
public void setListTeacherChoseInfoService(String token,String UserId, Retrofit retrofit, Interfacebace<ListTeacherChoseInfoBean> logindateback,final int requestCode) {
        final Interfacebace<ListTeacherChoseInfoBean> logindateback1 = logindateback;
        ListTeacherChoseInfoService listTeacherChoseInfoService = retrofit.create(ListTeacherChoseInfoService.class);
        // UserId is the only argument forwarded to the service.
        listTeacherChoseInfoService.getListTeacherChoseInfoService( UserId)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ListTeacherChoseInfoBean>() {

@Override
public void onSubscribe(Disposable d) {

        }

@Override
public void onNext(ListTeacherChoseInfoBean value) {
        // Delivered on the main thread, so the callback can update the UI directly.
        logindateback1.onSucess(value,requestCode);
        }

@Override
public void onError(Throwable e) {
        // Errors are reported as they are, with the same requestCode.
        logindateback1.onError(e,requestCode);

        }

@Override
public void onComplete() {

        }
        });
        }
}
