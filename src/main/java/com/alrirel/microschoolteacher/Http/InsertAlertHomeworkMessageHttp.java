/*
 * Sends an alert request for one homework, given its HomeworkId, and reports the service's reply
 * to an Interfacebace callback. The request is subscribed on a new thread and observed on the main
 * thread, so the callback always runs on the UI thread with the requestCode the caller supplied.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.InsertAlertHomeworkMessageService;
import com.alrirel.microschoolteacher.bean.InsertAlertHomeworkMessageBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class InsertAlertHomeworkMessageHttp {


    public void getInsertAlertHomeworkMessage(String token, String HomeworkId, Retrofit retrofit, Interfacebace<InsertAlertHomeworkMessageBean> logindateback,final int requestCode) {
        final Interfacebace<InsertAlertHomeworkMessageBean> logindateback1 = logindateback;
        // The local variable has the same name as the service type, so the call below resolves to
        // this instance.
        InsertAlertHomeworkMessageService InsertAlertHomeworkMessageService = retrofit.create(InsertAlertHomeworkMessageService.class);
        InsertAlertHomeworkMessageService.getInsertAlertHomeworkMessageService( HomeworkId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InsertAlertHomeworkMessageBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InsertAlertHomeworkMessageBean value) {
                        logindateback1.onSucess(value,requestCode);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are reported only through onError, and no retry is attempted.
                        logindateback1.onError(e,requestCode);


                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
