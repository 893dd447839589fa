/*
 * Fetches a system list for a given limitTime and passes it to an Interfacebace callback. The
 * service runs on the io scheduler and results return on the main thread, and both paths carry the
 * caller's requestCode so one callback can handle many requests.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.SystemListService;
import com.alrirel.microschoolteacher.bean.SystemListBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

//消息接口
public class SystemListHttp {

    public void getSystemlist(String token, String limitTime, Retrofit retrofit, Interfacebace<SystemListBean> logindateback,final int requestCode) {
        final Interfacebace<SystemListBean> logindateback1 = logindateback;
        // A new service proxy is built for every call.
        SystemListService systemlist = retrofit.create(SystemListService.class);
        // limitTime is forwarded unchanged as the only request argument.
        systemlist.getSystemListService( limitTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SystemListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemListBean value) {
                        // Runs on the main thread because of observeOn.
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
