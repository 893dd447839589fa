/*
 * Loads the students of one class, given classId, and relays the result to an Interfacebace
 * callback on the main thread. A new thread runs the request, and onSucess or onError receives the
 * caller's requestCode so a shared callback can tell requests apart.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.ListClassIdStudentService;
import com.alrirel.microschoolteacher.bean.ListClassIdStudentBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class ListClassIdStudentHttp {


    //接口是否成功。是否接收
    public void getListClassIdStudentService(String token, String classId, Retrofit retrofit, Interfacebace<ListClassIdStudentBean> logindateback,final int requestCode) {
        final Interfacebace<ListClassIdStudentBean> logindateback1 = logindateback;
        ListClassIdStudentService listClassIdStudentService = retrofit.create(ListClassIdStudentService.class);
        // classId is forwarded without any check in this method.
        listClassIdStudentService.getListClassIdStudentshow(classId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ListClassIdStudentBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ListClassIdStudentBean value) {
                        // Runs on the main thread because of observeOn, so the callback may update
                        // views directly.
                        logindateback1.onSucess(value,requestCode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        logindateback1.onError(e,requestCode);

                    }

                    // Nothing to do on completion, because the result was delivered in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
