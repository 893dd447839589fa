/*
 * Fetches the label list for a subject through Retrofit's GetLabelListService and passes the reply
 * to an Interfacebace callback. The request runs on a new thread, and the result is observed on
 * the Android main thread for direct UI use.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.GetLabelListService;
import com.alrirel.microschoolteacher.bean.GetLabelListBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class GetLabelListHttp {
    /**
     * subjectId is sent to the service. onSucess gets the reply bean with num1 and onError gets
     * the throwable with num1, letting one caller tell several requests apart.
     */
    public void getLabelListService(String token, String subjectId, Retrofit retrofit, final Interfacebace<GetLabelListBean> logindateback, final int num1) {
        GetLabelListService getLabelListService = retrofit.create(GetLabelListService.class);
        getLabelListService.getLabelListService(subjectId)
                .subscribeOn(Schedulers.newThread()) //调用subscribe()的线程
                .observeOn(AndroidSchedulers.mainThread())//回调onComplete onNext所在的线程
                .subscribe(new Observer<GetLabelListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetLabelListBean value) {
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
