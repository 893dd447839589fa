/*
 * Signs a teacher in with a phone number and a verification code. Each time the screen is created
 * it wipes local caches, preferences and databases before any login. Text watchers keep
 * phonenumber and codenumber in step with the fields. The code button starts a 60-second countdown
 * on a main-thread Handler and requests a code, and the login button sends both values. Both
 * requests answer through onSucess and onError with a request number, 1 for the code and 2 for
 * login, which picks how the result is read; a successful login stores the teacher's details on
 * the application object and opens MainActivity.
 */
package com.alrirel.microschoolteacher.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrirel.microschoolteacher.Http.Interfacebace;
import com.alrirel.microschoolteacher.Http.LoginHttp;
import com.alrirel.microschoolteacher.Http.VerificationCode;
import com.alrirel.microschoolteacher.MainActivity;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.FileCacheUtils;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.MProgressDialog;
import com.alrirel.microschoolteacher.bean.LoginBean;
import com.alrirel.microschoolteacher.bean.VerificationCodeBean;

import org.simple.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements View.OnClickListener, Interfacebace {

    TextView
            dumiao_iv;
    /**
     * Seconds left on the code countdown; set to 60 by the code button and decremented once per
     * handler tick.
     */
    int recLen=0;
    ImageView login_iv;
    String phonenumber;
    String codenumber;
    EditText phonenumber_et,codenumber_et;
    private MProgressDialog mDialog;
    /**
     * True while a countdown runs, which blocks another code request until the handler resets it.
     */
    boolean isOnClick;
    /**
     * Extra "num" from the starting intent; 0 sends the user to MainActivity with "int" 0, and any
     * other value sends "int" 3.
     */
    int num;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitileColor(0);
        num =getIntent().getIntExtra("num",0);
        initView();
        cleanApp(this);
    }


    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks, so handleMessage cannot update views after the activity
        // is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        dissDialog();
        super.onDestroy();
    }

    private void initView() {
        phonenumber_et = findViewById(R.id.phonenumber_et);
        codenumber_et = findViewById(R.id.codenumber_et);
        dumiao_iv = findViewById(R.id.dumiao_iv);
        login_iv = findViewById(R.id.login_iv);
        dumiao_iv.setOnClickListener(this);
        login_iv.setOnClickListener(this);
        // Created once here and reused by show and dissDialog for both requests.
        mDialog = MProgressDialog.show(this, "", "", true);
        codenumber_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the field on every change, so the click handlers read these strings
                // instead of the EditTexts; both stay null until the first edit.
                codenumber =s.toString();


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        phonenumber_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phonenumber =s.toString();



            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void setTitileColor(int num) {
        UsiApplication.getUisapplication().setTitileColor(num,this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dumiao_iv:
                // The code field is cleared on every tap, even when a running countdown blocks the
                // request below.
                codenumber="";
                codenumber_et.setText("");
                if(isOnClick){
                    return;
                }
                // An empty number returns without a message, while a number that is not exactly 11
                // characters shows a toast.
                if(TextUtils.isEmpty(phonenumber)){

                    return;
                }
                if(phonenumber.length()!=11){
                    ToastUtils.showToast(getString(R.string.please_enter_the_correct_number));
                    return;
                }
                // Each tick shows recLen and then decrements it, so the label reads 60 for the
                // first two seconds and then 59 down to 1. The tick that finds 0 clears isOnClick
                // and restores the button.
                isOnClick =true;
                Message message = handler.obtainMessage(1);
                handler.sendMessageDelayed(message, 1000);
                dumiao_iv.setBackgroundResource(R.mipmap.btn_yzmxxh_xiankuang);
                dumiao_iv.setText("剩余"+"60S");
                recLen=60;
                getVerificationCode();


                break;
            case R.id.login_iv:
                getLoginBean();
                break;

        }
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread and may touch views; the
     * handler is created with the instance, before onCreate.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if(recLen>0){
                        isOnClick =true;
                        dumiao_iv.setText("剩余"+recLen+"S");
                        dumiao_iv.setBackgroundResource(R.mipmap.btn_yzmxxh_xiankuang);
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                        recLen--;
                    }else{
                        isOnClick =false;
                        dumiao_iv.setBackgroundResource(R.mipmap.btn_yzmxxh_default);
                        dumiao_iv.setText("");
                    }

                    break;
            }

            super.handleMessage(msg);
        }
    };

    private void dissDialog() {
        // The isShowing check lets this run both after a response and again in onDestroy.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 获取 验证码
     */

    private void getVerificationCode(){
        mDialog.show();
         VerificationCode verificationCode =new VerificationCode();
         // Request number 1 comes back in onSucess or onError and tells this reply apart from a
         // login reply.
         verificationCode.getVerificationCode(phonenumber,retrofit,this,1);
    }
    private void getLoginBean(){
        // Login is sent only when both fields have text; otherwise a toast names the first missing
        // one, with the phone number checked before the code.
        boolean isLogin = !TextUtils.isEmpty(phonenumber)&!TextUtils.isEmpty(codenumber);


        if (isLogin) {
            mDialog.show();
            LoginHttp loginHttp =new LoginHttp();
            loginHttp.getLogin(phonenumber,codenumber,retrofit,this, 2);
        } else  if(TextUtils.isEmpty(phonenumber)){
            ToastUtils.showToast("请输入手机号！！！");
        } else  {
            ToastUtils.showToast("请输入验证码！！！");
        }
    }

    @Override
    public void onSucess(Object o, int num) {
        // The dialog is closed before the request number is examined, for both request types.
        dissDialog();
        switch (num) {
            case 1:
                // The code reply is only logged; no field or screen changes.
                VerificationCodeBean verificationCodeBean = (VerificationCodeBean) o;
                AppLog.e("====  "+verificationCodeBean.getMsg()+" " +verificationCodeBean.getCode());

                break;
            case 2:
                LoginBean loginBean = (LoginBean) o;


                // Only result code "0" goes on; any other code shows the server message and leaves
                // the user on this screen.
                if(loginBean.getResult().getCode().equals("0")){
                    // User details are stored only when teacher info is present, but MainActivity
                    // opens either way.
                    if(loginBean.getDatas() !=null  && loginBean.getDatas().getTeacherUserInfo()!=null){
                        LoginBean.DatasBean.TeacherUserInfoBean teacherUserInfoBean =loginBean.getDatas().getTeacherUserInfo();
                        UsiApplication.getUisapplication().setToken(teacherUserInfoBean.getToken());
                        UsiApplication.getUisapplication().setUserId(teacherUserInfoBean.getUserId());
                        UsiApplication.getUisapplication().setUserName(teacherUserInfoBean.getUserName());
                        UsiApplication.getUisapplication().setMobileNum(teacherUserInfoBean.getMobileNum());
                        UsiApplication.getUisapplication().setAvatarUrl(teacherUserInfoBean.getAvatarUrl());

                        if(loginBean.getDatas().getTeacherChoseInfo()!=null){
                        UsiApplication.getUisapplication().setID(loginBean.getDatas().getTeacherChoseInfo().getId());
                        UsiApplication.getUisapplication().setSchoolId(loginBean.getDatas().getTeacherChoseInfo().getSchoolId());
                        // When a chosen school entry exists, its name overwrites the user name
                        // stored just above.
                        UsiApplication.getUisapplication().setUserName(loginBean.getDatas().getTeacherChoseInfo().getName());
                        UsiApplication.getUisapplication().setSchoolname(loginBean.getDatas().getTeacherChoseInfo().getSchoolName());
                        }
                        // Posted with the tag "Switch_Teacher", so only subscribers registered for
                        // that tag receive it.
                        EventBus.getDefault().post("Switch_Teacher", "Switch_Teacher");
                    }
                    Intent intent =new Intent(this,MainActivity.class);
                    // this.num is the intent extra; the parameter num is the request number.
                    if(this.num==0){
                        intent.putExtra("int",0);
                    }else{
                        intent.putExtra("int",3);
                    }
                    startActivity(intent);
                    finish();
                }else{
                    ToastUtils.showToast(loginBean.getResult().getMsg());
                }


                break;
        }

    }

    @Override
    public void onError(Throwable e, int num) {
        // A failure of either request only closes the dialog; no message is shown, and a running
        // countdown continues.
        dissDialog();
    }

    /**
     * 清除app缓存
     *
     * @param context
     */
    private void cleanApp(Context context) {
        // 清除app内部缓存
        FileCacheUtils.cleanInternalCache(context);
        // 清除SharedPreferences
        FileCacheUtils.cleanSharedPreference(context);
        // 清除缓存目录
        FileCacheUtils.cleanExternalCache(context);
        FileCacheUtils.cleanExternalCache(context);
        // 清除数据库
        FileCacheUtils.cleanDatabases(context);
        // Also clears the preferences held through the application object, besides the files
        // FileCacheUtils removes.
        UsiApplication.getUisapplication().cleanShareSharedPreferences();
    }
}
