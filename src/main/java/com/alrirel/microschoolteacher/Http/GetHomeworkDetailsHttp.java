/*
 * Fetches details of one homework item for a student through Retrofit's GetHomeworkDetailsService
 * and forwards the reply to an Interfacebace callback. The request runs on a new thread; delivery
 * is on the Android main thread.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.GetHomeworkDetailsService;
import com.alrirel.microschoolteacher.bean.GetHomeworkDetailsBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class GetHomeworkDetailsHttp {
    /**
     * homeworkId and studentId are passed in that order to the service's getUpdateHomeworkService
     * method. num1 is returned with the value or the error so the caller can tell this reply apart
     * from others.
     */
    public void getHomeworkDetailsService(String token, String homeworkId, String studentId, Retrofit retrofit, final Interfacebace<GetHomeworkDetailsBean> logindateback, final int num1) {
        GetHomeworkDetailsService getHomeworkDetailsService = retrofit.create(GetHomeworkDetailsService.class);
        getHomeworkDetailsService.getUpdateHomeworkService(homeworkId, studentId)
                .subscribeOn(Schedulers.newThread()) //调用subscribe()的线程
                .observeOn(AndroidSchedulers.mainThread())//回调onComplete onNext所在的线程
                .subscribe(new Observer<GetHomeworkDetailsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetHomeworkDetailsBean value) {
                        logindateback.onSucess(value, num1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        logindateback.onError(e, num1);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
