package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.LoginService;
import com.alrirel.microschoolteacher.bean.LoginBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class LoginHttp {

    //登录
    public void getLogin(String mobile, String captcha, Retrofit retrofit, final Interfacebace<LoginBean> logindateback, final int requestCode) {
        LoginService loginService = retrofit.create(LoginService.class);
        loginService.getLoginService(mobile, captcha)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        logindateback.onSucess(loginBean, requestCode);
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
