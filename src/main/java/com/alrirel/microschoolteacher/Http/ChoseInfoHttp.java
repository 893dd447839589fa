/*
 * Fetches choice information for a user through Retrofit's ChoseInfoService and forwards the reply
 * to an Interfacebace callback. Work happens on the I/O scheduler and delivery on the Android main
 * thread.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.ChoseInfoService;
import com.alrirel.microschoolteacher.bean.ChoseInfoBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class ChoseInfoHttp {
    /**
     * Only userId is sent to the service. num1 comes back unchanged in onSucess or onError so the
     * caller can match the reply to its request.
     */
    public void getChoseInfoBean(String token, String userId, Retrofit retrofit, final Interfacebace<ChoseInfoBean> logindateback, final int num1) {
        ChoseInfoService choseInfoService = retrofit.create(ChoseInfoService.class);
        choseInfoService.getChoseInfosshow(userId)
                .subscribeOn(Schedulers.io())//I/O线程加载数据
                .observeOn(AndroidSchedulers.mainThread())//主线程显示数据
                .subscribe(new Observer<ChoseInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ChoseInfoBean value) {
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
