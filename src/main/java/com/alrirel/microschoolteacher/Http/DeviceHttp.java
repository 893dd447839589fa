/*
 * Loads the device list through Retrofit's DeviceService and passes the reply to an Interfacebace
 * callback. The request runs on a new thread and the callback is invoked on the Android main
 * thread.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.DeviceService;
import com.alrirel.microschoolteacher.bean.DeviceBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class DeviceHttp {
    /**
     * limitTime is the only argument given to the service. num1 is echoed to onSucess or onError,
     * letting a caller that issues several requests route each reply.
     */
    public void getDeviceListshow(String token, String limitTime, Retrofit retrofit, final Interfacebace<DeviceBean> logindateback, final int num1) {
        DeviceService deviceService = retrofit.create(DeviceService.class);
        deviceService.getDeviceshow(limitTime)
                .subscribeOn(Schedulers.newThread()) //调用subscribe()的线程
                .observeOn(AndroidSchedulers.mainThread())//回调onComplete onNext所在的线程
                .subscribe(new Observer<DeviceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DeviceBean value) {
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
