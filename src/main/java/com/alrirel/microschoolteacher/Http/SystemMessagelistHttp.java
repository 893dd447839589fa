/*
 * Loads system notices for a given limitTime and delivers them to an Interfacebace callback. It
 * follows the same pattern as SystemListHttp with different service and bean types: the request
 * runs on the io scheduler and the result arrives on the main thread with the caller's
 * requestCode.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.SystemMessagelistService;
import com.alrirel.microschoolteacher.bean.SystemNoticeBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

/**
 * 系统消息
 */

public class SystemMessagelistHttp {

    public void getSystemMessagelist(String token, String limitTime, Retrofit retrofit, Interfacebace<SystemNoticeBean> logindateback, final int requestCode) {
        final Interfacebace<SystemNoticeBean> logindateback1 = logindateback;
        SystemMessagelistService systemMessagelistService = retrofit.create(SystemMessagelistService.class);
        // limitTime is passed through without parsing.
        systemMessagelistService.getSystemMessagelistService( limitTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SystemNoticeBean>() {

                    // The Disposable is ignored, so the request cannot be cancelled through this
                    // class.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemNoticeBean value) {
                        logindateback1.onSucess(value, requestCode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure is reported with the same requestCode that a success would
                        // carry.
                        logindateback1.onError(e, requestCode);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
