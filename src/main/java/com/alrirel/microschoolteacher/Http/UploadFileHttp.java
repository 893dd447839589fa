/*
 * Uploads one multipart file through the service and reports the UploadFileBean or the error to an
 * Interfacebace callback. It subscribes with two Consumers instead of an Observer, so there are no
 * onSubscribe or onComplete hooks. The request runs on the io scheduler, and both consumers run on
 * the main thread with the caller's requestCode.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.UploadFileService;
import com.alrirel.microschoolteacher.bean.UploadFileBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

public class UploadFileHttp {

    public void getUploadFileText(RequestBody token, MultipartBody.Part file, Retrofit retrofit, Interfacebace<UploadFileBean> logindateback, final int requestCode) {
        final Interfacebace<UploadFileBean> logindateback1 = logindateback;
        UploadFileService uploadFile = retrofit.create(UploadFileService.class);
        uploadFile.getUploadFileService(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UploadFileBean>() {
                    @Override
                    public void accept(UploadFileBean uploadFileBean) throws Exception {
                        logindateback1.onSucess(uploadFileBean, requestCode);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        logindateback1.onError(throwable, requestCode);
                    }
                });
    }
}
