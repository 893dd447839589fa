/*
 * Loads the grade list for a user through Retrofit's GetGradeListService and hands the reply to an
 * Interfacebace callback. The request runs on a new thread and the result is delivered on the
 * Android main thread, where the fragment that called it updates its adapter.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.GetGradeListService;
import com.alrirel.microschoolteacher.bean.GetGradeListBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class GetGradeListHttp {
    /**
     * userId is sent to the service; num1 comes back unchanged so a caller such as the grade
     * fragment can match it to a switch case.
     */
    public void getGradeListService(String token, String userId, Retrofit retrofit, final Interfacebace<GetGradeListBean> logindateback, final int num1) {
        GetGradeListService getGradeListService = retrofit.create(GetGradeListService.class);
        getGradeListService.getGetGradeListshow(userId)
                .subscribeOn(Schedulers.newThread()) //调用subscribe()的线程
                .observeOn(AndroidSchedulers.mainThread())//回调onComplete onNext所在的线程
                .subscribe(new Observer<GetGradeListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetGradeListBean value) {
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
