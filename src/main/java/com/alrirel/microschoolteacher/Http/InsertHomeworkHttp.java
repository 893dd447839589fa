/*
 * Creates a homework assignment by sending subject, content, check time, reply type, class, the
 * imgs and audios strings, title and label to the service, then reports the reply to an
 * Interfacebace callback. The request runs on a new thread, and results are delivered on the main
 * thread with the caller's requestCode.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.InsertHomeworkWutuService;
import com.alrirel.microschoolteacher.bean.InsertHomeworkBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class InsertHomeworkHttp {

    public void getInsertHomework(String token, String subjectId, String subjectName, String content, String checkTime, String replyType,String classId,String imgs, String audios,String title,String labelId, Retrofit retrofit, Interfacebace<InsertHomeworkBean> logindateback,final int requestCode) {
        final Interfacebace<InsertHomeworkBean> logindateback1 = logindateback;
        InsertHomeworkWutuService insertHomeworkWutuService = retrofit.create(InsertHomeworkWutuService.class);
        // Argument order must match the service method's parameter order exactly; all are Strings,
        // so a swap compiles silently and sends the wrong fields.
        insertHomeworkWutuService.getInsertHomeworkService(subjectId ,subjectName,content,checkTime ,replyType ,classId,imgs, audios,title,labelId )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InsertHomeworkBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InsertHomeworkBean value) {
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
