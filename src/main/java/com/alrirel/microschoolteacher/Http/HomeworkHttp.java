/*
 * Requests the homework list for a given limitTime and relays the outcome to an Interfacebace
 * callback. Work runs on the RxJava io pool and results come back on the Android main thread,
 * tagged with the caller's requestCode so one callback can serve several requests.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.HomeworkService;
import com.alrirel.microschoolteacher.bean.HomeworkBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

/**
 * 作业布置
 */

public class HomeworkHttp {

    public void getHomeworklist(String token, String limitTime, Retrofit retrofit, Interfacebace<HomeworkBean> logindateback,final int requestCode) {
        // Copied into a final local so the anonymous Observer below can capture it.
        final Interfacebace<HomeworkBean> logindateback1 = logindateback;
        HomeworkService Message = retrofit.create(HomeworkService.class);
        Message.getHomeworkshow(limitTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeworkBean>() {

                    // The Disposable is not kept, so nothing here can cancel the request once
                    // subscribed.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HomeworkBean value) {
                        logindateback1.onSucess(value,requestCode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        logindateback1.onError(e,requestCode);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
