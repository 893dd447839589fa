/*
 * Sends a binding request through Retrofit's BindingService and hands the reply to an
 * Interfacebace callback. The request runs on RxJava's I/O scheduler and results are observed on
 * the Android main thread, so the callback may update views directly.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.BindingService;
import com.alrirel.microschoolteacher.bean.BindingBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class BindingHttp {
    /**
     * userId, studentId, imei and mobile go to the service; num1 is echoed back with the value or
     * the error so one callback can tell its requests apart. onSubscribe and onComplete do
     * nothing.
     */
    public void getBindingBean(String token, String userId, String studentId, String imei, String mobile, Retrofit retrofit, final Interfacebace<BindingBean> logindateback, final int num1) {
        BindingService bindingService = retrofit.create(BindingService.class);
        bindingService.getChoseInfosshow( userId, studentId, imei, mobile)
                .subscribeOn(Schedulers.io())//I/O线程加载数据
                .observeOn(AndroidSchedulers.mainThread())//主线程显示数据
                .subscribe(new Observer<BindingBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BindingBean value) {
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
