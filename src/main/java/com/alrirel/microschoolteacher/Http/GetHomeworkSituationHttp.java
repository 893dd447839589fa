/*
 * Loads the situation for one homework item through Retrofit's GetHomeworkSituationService and
 * hands the reply to an Interfacebace callback. The call runs on a new thread and delivers its
 * result on the Android main thread.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.GetHomeworkSituationService;
import com.alrirel.microschoolteacher.bean.GetHomeworkSituationBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class GetHomeworkSituationHttp {
    /**
     * homeworkId is the only argument the service receives. num1 travels back with the value or
     * the throwable so the caller can route it; onSubscribe and onComplete do nothing.
     */
    public void getHomeworkSituationService(String token, String homeworkId, Retrofit retrofit, final Interfacebace<GetHomeworkSituationBean> logindateback, final int num1) {
        GetHomeworkSituationService getHomeworkSituationService = retrofit.create(GetHomeworkSituationService.class);
        getHomeworkSituationService.getHomeworkSituationService(homeworkId)
                .subscribeOn(Schedulers.newThread()) //调用subscribe()的线程
                .observeOn(AndroidSchedulers.mainThread())//回调onComplete onNext所在的线程
                .subscribe(new Observer<GetHomeworkSituationBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetHomeworkSituationBean value) {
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
