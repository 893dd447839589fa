/*
 * Fetches the subject list through a Retrofit service and hands the result to an Interfacebace
 * callback on the Android main thread. The request runs on a new thread, and the callback's
 * success or error method receives the same requestCode the caller passed in.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.GetSubjectListService;
import com.alrirel.microschoolteacher.bean.GetSubjectListBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class GetSubjectListHttp {

    public void getSubjectList(String token, Retrofit retrofit, Interfacebace<GetSubjectListBean> logindateback,final int requestCode) {
        final Interfacebace<GetSubjectListBean> logindateback1 = logindateback;
        // Retrofit builds a new proxy for the service interface on every call of this method.
        GetSubjectListService getSubjectList = retrofit.create(GetSubjectListService.class);
        // Schedulers.newThread starts one dedicated thread per request, and observeOn moves
        // delivery to the main thread so the callback can touch views.
        getSubjectList.getSubjectListService("")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetSubjectListBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetSubjectListBean value) {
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
