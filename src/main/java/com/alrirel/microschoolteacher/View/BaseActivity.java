package com.alrirel.microschoolteacher.View;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;

/**
 * Parent of the app's screens: the teacher-API Retrofit handed to the Http helpers, the open
 * activity list of UsiApplication and the title-bar colour each screen sets.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    protected Retrofit retrofit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        retrofit = ApiManager.getInstance().getRetrofit();
        UsiApplication.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        UsiApplication.removeActivity(this);
        super.onDestroy();
    }

    public abstract void setTitileColor(int color);

    public String getResString(int resId) {
        return getResources().getString(resId);
    }
}
