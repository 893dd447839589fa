/*
 * Requests the not-read count for one homework item through Retrofit's
 * GetHomeworkNotReadCountService and reports the reply to an Interfacebace callback. Work runs on
 * a new thread; results arrive on the Android main thread.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.GetHomeworkNotReadCountService;
import com.alrirel.microschoolteacher.bean.GetHomeworkNotReadCountBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class GetHomeworkNotReadCountHttp {
    /**
     * homeworkId is sent to the service. The reply bean goes to onSucess and any failure goes to
     * onError, each with the caller's num1 so several requests can share one callback.
     */
    public void getHomeworkNotReadCountService(String token, String homeworkId, Retrofit retrofit, final Interfacebace<GetHomeworkNotReadCountBean> logindateback, final int num1) {
        GetHomeworkNotReadCountService getHomeworkNotReadCountService = retrofit.create(GetHomeworkNotReadCountService.class);
        getHomeworkNotReadCountService.getHomeworkNotReadCountshow(homeworkId)
                .subscribeOn(Schedulers.newThread()) //调用subscribe()的线程
                .observeOn(AndroidSchedulers.mainThread())//回调onComplete onNext所在的线程
                .subscribe(new Observer<GetHomeworkNotReadCountBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetHomeworkNotReadCountBean value) {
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
