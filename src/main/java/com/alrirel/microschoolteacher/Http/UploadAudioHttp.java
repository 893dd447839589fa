/*
 * Uploads audio as multipart data, either one part or a list of parts, and reports the service's
 * reply to an Interfacebace callback. Both methods follow the same steps: build the service proxy,
 * subscribe on the io scheduler, observe on the main thread, and pass the UploadAudioBean or the
 * error back with the caller's requestCode. The parts are built by the caller, and this class only
 * forwards them.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.UploadAudioService;
import com.alrirel.microschoolteacher.bean.UploadAudioBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

public class UploadAudioHttp {
    //一个音频
    public void getUploadFileText(RequestBody token, MultipartBody.Part file, Retrofit retrofit, Interfacebace<UploadAudioBean> logindateback, final int requestCode) {
        final Interfacebace<UploadAudioBean> logindateback1 = logindateback;
        UploadAudioService uploadFile = retrofit.create(UploadAudioService.class);
        // The single part goes to getUploadAudioService; io threads are pooled, which suits a
        // blocking upload.
        uploadFile.getUploadAudioService(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadAudioBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UploadAudioBean value) {
                        logindateback1.onSucess(value, requestCode);

                    }

                    @Override
                    public void onError(Throwable e) {
                        logindateback1.onError(e, requestCode);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    //多个音频
    public void getUploadAllFileText(RequestBody token, List<MultipartBody.Part> file, Retrofit retrofit, Interfacebace<UploadAudioBean> logindateback, final int requestCode) {
        final Interfacebace<UploadAudioBean> logindateback1 = logindateback;
        UploadAudioService uploadFile = retrofit.create(UploadAudioService.class);
        // The whole list goes in one request through getUploadAudioAllService, so one reply covers
        // every part, and an empty list is forwarded as it is.
        uploadFile.getUploadAudioAllService(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadAudioBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UploadAudioBean value) {

                        // One bean comes back for the batch, not one per file.
                        logindateback1.onSucess(value, requestCode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure of the batch is reported once, with no per-part result.
                        logindateback1.onError(e, requestCode);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
