/*
 * Sends an update for one student's homework, given the record id, student id, a custom message
 * and a score, and reports the reply to an Interfacebace callback. The request runs on a new
 * thread, and the outcome is delivered on the main thread with the caller's requestCode.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.UpdateHomeworkService;
import com.alrirel.microschoolteacher.bean.UpdateHomeworkBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class UpdateHomeworkHttp {


    public void getUpdateHomeworkService(String token, String id, String stuId, String customMsg,String score, Retrofit retrofit, Interfacebace<UpdateHomeworkBean> logindateback,final int requestCode) {
        final Interfacebace<UpdateHomeworkBean> logindateback1 = logindateback;
        UpdateHomeworkService updateHomeworkService = retrofit.create(UpdateHomeworkService.class);
        // score is sent as a String and not checked here; the four Strings must stay in the
        // service method's order, since a swap still compiles.
        updateHomeworkService.getUpdateHomeworkService(id,stuId,customMsg,score )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateHomeworkBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UpdateHomeworkBean value) {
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
