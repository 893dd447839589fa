/*
 * Fetches a homework list keyed by a date-time string through Retrofit's GetHomeworkListService
 * and passes the reply to an Interfacebace callback. The request runs on a new thread and the
 * callback is invoked on the Android main thread.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.GetHomeworkListService;
import com.alrirel.microschoolteacher.bean.GetHomeworkListBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class GetHomeworkListHttp {
    /**
     * dataTime is the only argument given to the service. num1 is echoed to onSucess or onError; a
     * completed stream with no value reaches neither callback method.
     */
    public void getHomeworkListService(String token, String dataTime, Retrofit retrofit, final Interfacebace<GetHomeworkListBean> logindateback, final int num1) {
        GetHomeworkListService getHomeworkListService = retrofit.create(GetHomeworkListService.class);
        getHomeworkListService.getHomeworkListService(dataTime)
                .subscribeOn(Schedulers.newThread()) //调用subscribe()的线程
                .observeOn(AndroidSchedulers.mainThread())//回调onComplete onNext所在的线程
                .subscribe(new Observer<GetHomeworkListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetHomeworkListBean value) {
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
