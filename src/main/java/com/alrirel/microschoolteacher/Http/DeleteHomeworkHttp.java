/*
 * Deletes a homework item through Retrofit's DeleteHomeworkService and reports the outcome to an
 * Interfacebace callback. Schedulers.newThread gives each call its own thread for the request,
 * while results are observed on the Android main thread.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.DeleteHomeworkService;
import com.alrirel.microschoolteacher.bean.DeleteHomeworkBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class DeleteHomeworkHttp {
    /**
     * homeworkId is passed to the service. The callback's onSucess gets the reply bean with num1,
     * and onError gets the throwable with the same num1; completion is not reported separately.
     */
    public void getDeleteHomeworkService(String token, String homeworkId, Retrofit retrofit, final Interfacebace<DeleteHomeworkBean> logindateback, final int num1) {
        DeleteHomeworkService deleteHomeworkService = retrofit.create(DeleteHomeworkService.class);
        deleteHomeworkService.getDeleteHomeworkService(homeworkId)
                .subscribeOn(Schedulers.newThread()) //调用subscribe()的线程
                .observeOn(AndroidSchedulers.mainThread())//回调onComplete onNext所在的线程
                .subscribe(new Observer<DeleteHomeworkBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DeleteHomeworkBean value) {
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
