/*
 * Asks for app version information for a given system through Retrofit's GetAppVersionService and
 * reports it to an Interfacebace callback. The call runs on a new thread and its result is
 * observed on the Android main thread.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.GetAppVersionService;
import com.alrirel.microschoolteacher.bean.GetAppVersionBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class GetAppVersionHttp {
    /**
     * system is passed to the service as is. onSucess receives the reply bean with num1, onError
     * the throwable with num1; onSubscribe and onComplete do nothing.
     */
    public void getAppVersionshow(String system, Retrofit retrofit, final Interfacebace<GetAppVersionBean> logindateback, final int num1) {
        GetAppVersionService getAppVersionService = retrofit.create(GetAppVersionService.class);
        getAppVersionService.getAppVersionService(system)
                .subscribeOn(Schedulers.newThread()) //调用subscribe()的线程
                .observeOn(AndroidSchedulers.mainThread())//回调onComplete onNext所在的线程
                .subscribe(new Observer<GetAppVersionBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetAppVersionBean value) {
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
