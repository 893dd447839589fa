/*
 * Requests a verification code for a mobile number and reports the outcome through the
 * Interfacebace callback, passing num1 back unchanged with both success and failure. The service
 * proxy comes from the Retrofit instance the caller supplies; the request runs on a new thread and
 * results are delivered on the Android main thread.
 */
package com.alrirel.microschoolteacher.Http;

import com.alrirel.microschoolteacher.Service.VerificationCodeService;
import com.alrirel.microschoolteacher.bean.VerificationCodeBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class VerificationCode {


    public void getVerificationCode(String moblie, Retrofit retrofit, final Interfacebace<VerificationCodeBean> logindateback, final int num1) {

        // A fresh proxy is created on every call, and nothing is stored on this object.
        VerificationCodeService ver = retrofit.create(VerificationCodeService.class);
        //rxjava链式调用
        //第一步 把模型类，抽象方法拿过来
        ver.getCodeService(moblie)

                //第二步  在工作线程中发起请求
                .subscribeOn(Schedulers.newThread())
                //主线程接收数据
                .observeOn(AndroidSchedulers.mainThread())
                //第三步  观察者接收数据并回调
                .subscribe(new Observer<VerificationCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VerificationCodeBean verificationCodeBean) {
                        //这个方法把数据回调
                        logindateback.onSucess(verificationCodeBean, num1);
                    }

                    // Request and decoding failures arrive here and are forwarded with the same
                    // num1 a success would carry.
                    @Override
                    public void onError(Throwable e) {
                        logindateback.onError(e, num1);
                    }


                    // Completion is not forwarded, so callers learn the outcome only through
                    // onSucess or onError.
                    @Override
                    public void onComplete() {

                    }
                });


    }
}
