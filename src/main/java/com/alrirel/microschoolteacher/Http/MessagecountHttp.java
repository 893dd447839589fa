/*
 * Fetches the message count and delivers it to an Interfacebace callback on the main thread. The
 * token argument is sent as the service's only parameter, the call is subscribed on the io
 * scheduler, and the caller's requestCode is echoed on both success and error.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.MessagecountBeanService;
import com.alrirel.microschoolteacher.bean.MessagecountBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class MessagecountHttp {

    //接口是否成功。是否接收
    public void getListChoseInfo(String token, Retrofit retrofit, Interfacebace<MessagecountBean> logindateback,final int requestCode) {
        final Interfacebace<MessagecountBean> logindateback1 = logindateback;
        MessagecountBeanService messagecountBeanService = retrofit.create(MessagecountBeanService.class);
        // token goes straight to the service, and a null or expired token is not checked here.
        messagecountBeanService.getMessagecountsshow(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessagecountBean>() {

                    // The Disposable is not stored, so this request cannot be cancelled from here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MessagecountBean value) {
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
