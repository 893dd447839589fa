/*
 * Loads read-status data for one homework, identified by HomeworkId, and passes it to an
 * Interfacebace callback on the main thread. The call runs on the io scheduler, and both success
 * and failure carry the requestCode back unchanged.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.HomeworkReadService;
import com.alrirel.microschoolteacher.bean.HomeworkReadBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class HomeworkReadHttp {



    public void getHomeworkReadshow(String token, String HomeworkId, Retrofit retrofit, Interfacebace<HomeworkReadBean> logindateback,final int requestCode) {
        final Interfacebace<HomeworkReadBean> logindateback1 = logindateback;
        HomeworkReadService homeworkReadService = retrofit.create(HomeworkReadService.class);
        // HomeworkId is passed to the service without any check in this method.
        homeworkReadService.getHomeworkReadService(HomeworkId )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeworkReadBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HomeworkReadBean value) {
                        // The bean is not inspected here; whatever the service returns is passed
                        // to onSucess.
                        logindateback1.onSucess(value,requestCode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        logindateback1.onError(e,requestCode);

                    }

                    // Completion needs no action because the result was already delivered in
                    // onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
