/*
 * Requests not-read student data for one homework, keyed by HomeworkId, and passes the reply to an
 * Interfacebace callback. The call goes through the service's getLabelListService method on a new
 * thread, and the callback runs on the main thread with the caller's requestCode.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.ListNotReadStudentService;
import com.alrirel.microschoolteacher.bean.ListNotReadStudentBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class ListNotReadStudentHttp {


    public void getListNotReadStudentService(String token, String HomeworkId, Retrofit retrofit, Interfacebace<ListNotReadStudentBean> logindateback,final int requestCode) {
        final Interfacebace<ListNotReadStudentBean> logindateback1 = logindateback;
        ListNotReadStudentService classhomework = retrofit.create(ListNotReadStudentService.class);
        // HomeworkId is passed through without any check.
        classhomework.getLabelListService( HomeworkId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ListNotReadStudentBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ListNotReadStudentBean value) {
                        // The bean is handed over untouched, and interpreting it is left to the
                        // callback.
                        logindateback1.onSucess(value,requestCode);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure from the request stream ends here with the same
                        // requestCode.
                        logindateback1.onError(e,requestCode);


                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
