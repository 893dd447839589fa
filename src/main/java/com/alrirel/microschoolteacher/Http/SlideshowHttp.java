package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.SlideshowService;
import com.alrirel.microschoolteacher.bean.SlideshowBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class SlideshowHttp {

    //轮播图; the empty token field is filled with the stored token by the client (net.TokenInterceptor)
    public void getSlideshow(Retrofit retrofit, final Interfacebace<SlideshowBean> logindateback, final int requestCode) {
        SlideshowService slideshowService = retrofit.create(SlideshowService.class);
        slideshowService.getSlideshow("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SlideshowBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SlideshowBean slideshowBean) {
                        logindateback.onSucess(slideshowBean, requestCode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        logindateback.onError(e, requestCode);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
