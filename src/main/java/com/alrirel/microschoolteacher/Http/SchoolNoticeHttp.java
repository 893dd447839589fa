/*
 * Requests school notices for a given limitTime and relays the reply to an Interfacebace callback.
 * The service call is subscribed on the io scheduler and observed on the main thread, and the
 * caller's requestCode is returned with every result or error.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.SchoolNoticeService;
import com.alrirel.microschoolteacher.bean.SchoolNoticeBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class SchoolNoticeHttp {

    public void getSchoolNotice(String token, String limitTime, Retrofit retrofit, Interfacebace<SchoolNoticeBean> logindateback,final int requestCode) {
        final Interfacebace<SchoolNoticeBean> logindateback1 = logindateback;
        SchoolNoticeService schoolNoticeService = retrofit.create(SchoolNoticeService.class);
        // limitTime is passed as a String with no parsing, so its format is whatever the service
        // expects.
        schoolNoticeService.getSchoolNoticeshow(limitTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SchoolNoticeBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SchoolNoticeBean value) {

                        // Reached on the main thread, so the callback may touch views.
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
