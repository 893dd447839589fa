/*
 * Fetches the newest message list and delivers it to an Interfacebace callback. The request is
 * subscribed on the io scheduler and observed on the Android main thread, and success and error
 * both echo the requestCode so the caller can route the result.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.ListMessageNewService;
import com.alrirel.microschoolteacher.bean.ListMessageNewBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class ListMessageNewHttp {

    //接口是否成功。是否接收
    public void getListMessageNewIn(String token, Retrofit retrofit, Interfacebace<ListMessageNewBean> logindateback,final int requestCode) {
        final Interfacebace<ListMessageNewBean> logindateback1 = logindateback;
        // The service proxy is created on each call and not cached between calls.
        ListMessageNewService listMessageNewService = retrofit.create(ListMessageNewService.class);
        listMessageNewService.getListMessageNewService("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ListMessageNewBean>() {

                    // The Disposable is not stored, so the request cannot be cancelled through
                    // this class.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ListMessageNewBean value) {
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
