/*
 * Fetches the class list from the service and hands the result or error to an Interfacebace
 * callback. The request is subscribed on a fresh thread and observed on the main thread, and every
 * callback carries the requestCode passed in by the caller.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.ListClassService;
import com.alrirel.microschoolteacher.bean.GetListClassBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class ListClassHttp {

    public void getListClassService(String token, Retrofit retrofit, Interfacebace<GetListClassBean> logindateback,final int requestCode) {
        final Interfacebace<GetListClassBean> logindateback1 = logindateback;
        // A new service proxy is built on each call, using the Retrofit instance supplied by the
        // caller.
        ListClassService Message = retrofit.create(ListClassService.class);
        Message.getListClassService("")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetListClassBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetListClassBean value) {
                        logindateback1.onSucess(value,requestCode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are passed on unchanged, with no mapping or retry.
                        logindateback1.onError(e,requestCode);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
