package com.alrirel.microschoolteacher;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrirel.microschoolteacher.Activity.AppVersionActivity;
import com.alrirel.microschoolteacher.Activity.LoginActivity;
import com.alrirel.microschoolteacher.Fragment.Homefragment;
import com.alrirel.microschoolteacher.Fragment.MineFragment;
import com.alrirel.microschoolteacher.Fragment.SecurityFragment;
import com.alrirel.microschoolteacher.Http.Interfacebace;
import com.alrirel.microschoolteacher.Http.MessagecountHttp;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.RemindDialog;
import com.alrirel.microschoolteacher.api.ApiService;
import com.alrirel.microschoolteacher.bean.GetAppVersionBean;
import com.alrirel.microschoolteacher.bean.MessagecountBean;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.alrirel.microschoolteacher.net.ApiSubscriberCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MainActivity extends BaseActivity implements View.OnClickListener, Interfacebace, RemindDialog.OnRemindDialogClickListener {
    private FragmentManager fragmentManager;
    /**
     * Points at the most recently created instance. It is set in onCreate and never cleared in
     * this class.
     */
    public static MainActivity mainActivity;
    public static MainActivity getMainActivity() {
        return mainActivity;

    }
    TextView messagehongdian_tv;
    ImageView home_tv,securityIv,mine_tv;
    RelativeLayout mine_lay;
   Homefragment homefragment;
   MineFragment mineFragment;
   SecurityFragment securityFragment;
    ArrayList<Fragment> fragments;
    String token,userId,mobileNum;
    public String messageNum;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitileColor(0);
        setContentView(R.layout.activity_main);
        // Registered here and unregistered in onDestroy, so the bus does not keep this activity
        // after it is destroyed.
        EventBus.getDefault().register(this);
        token=UsiApplication.getUisapplication().getSharedToken();
        userId=UsiApplication.getUisapplication().getSharedUseId();
        mobileNum=UsiApplication.getUisapplication().getShareMobileNum();
        mainActivity=this;
        fragments=new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        initView();
        // The home tab is shown before the version check starts.
        setTabSelection(0);
        remindDialog = new RemindDialog(this);
        remindDialog.setEnterText("更新");
        remindDialog.setOnRemindDialogClickListener(this);
        getAppVersion();
    }
    private void initView(){
    home_tv= (ImageView) findViewById(R.id.home_tv);
        securityIv= (ImageView) findViewById(R.id.security_iv);
        mine_lay= (RelativeLayout) findViewById(R.id.mine_lay);
        mine_tv= (ImageView) findViewById(R.id.mine_tv);
        home_tv.setOnClickListener(this);
        mine_lay.setOnClickListener(this);
        securityIv.setOnClickListener(this);
        messagehongdian_tv=(TextView) findViewById(R.id.messagehongdian_tv);
    }
    /**
     * Bus events with this tag arrive here. Only the payload "xiaoxi" refreshes the unread count.
     */
    @Subscriber(tag = "SetChoseInfoBean")
    private void updateUserWithTag(
            String user) {
        if ("xiaoxi".equals(user)) {
            getMessagecount(UsiApplication.getUisapplication().getSharedToken());
        }
    }
    /**
     * 设置状态栏颜色
     */
    @Override
    public void setTitileColor(int color) {
        UsiApplication.getUisapplication().setTitileColor(color,this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        token=UsiApplication.getUisapplication().getSharedToken();
        userId=UsiApplication.getUisapplication().getSharedUseId();
        // The extra "int" picks the tab: 1 is home, 2 is security and 3 is mine. 0 or a missing
        // extra keeps the current tab. The same intent is read on every resume, so the choice is
        // applied again each time.
        int tiao=getIntent().getIntExtra("int",0);
        if(tiao == 3) {
            ll_setSelect(false, false, true);
            setTabSelection(2);
        }else if(tiao==2){
            ll_setSelect(true, false, false);
            setTabSelection(1);
         }else if(tiao==1){
            ll_setSelect(true, false, false);
            setTabSelection(0);
        }
        // The unread count is refreshed on every resume.
        getMessagecount(UsiApplication.getUisapplication().getSharedToken());
    }
    /**
     * 获取未读消息数
     */
    private void getMessagecount(String token){
        MessagecountHttp setInfo=new MessagecountHttp();
        setInfo.getListChoseInfo(UsiApplication.getUisapplication().getSharedToken(),retrofit,this,1);
    }
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_tv:
                ll_setSelect(true, false, false);
                setTabSelection(0);
                break;
            case R.id.security_iv:
                    ll_setSelect(false, true, false);
                // The security tab checks the stored token at click time. The mine tab below
                // checks the token field copied in onCreate and onResume.
                if(TextUtils.isEmpty(UsiApplication.getUisapplication().getSharedToken())){
                    Intent intent=new Intent(this,LoginActivity.class);
                    startActivity(intent);
                }else {
                    setTabSelection(1);
                }
                break;
            case R.id.mine_lay:
                if(TextUtils.isEmpty(token)){
                    Intent intent=new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }else {
                    ll_setSelect(false, false, true);
                    setTabSelection(2);
                }
                break;
        }
    }
    /**
     * Every created fragment is hidden first, so only the chosen one is visible. Home and security
     * are built once and afterwards only shown. Mine is removed and rebuilt each time it is
     * picked. Any other index leaves all fragments hidden.
     */
    private void setTabSelection(int index) {
        ll_setSelect(false, false, false);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                ll_setSelect(true, false, false);
                if (homefragment == null) {
                    homefragment = new Homefragment();
                    transaction.add(R.id.content, homefragment );
                } else {
                    transaction.show(homefragment);
                }
                break;
            case 1:
                    ll_setSelect(false, true, false);
                if (securityFragment == null) {
                    securityFragment = new SecurityFragment();
                    transaction.add(R.id.content, securityFragment);
                } else {
                    transaction.show(securityFragment);
                }
                break;
            case 2:
                ll_setSelect(false, false, true);
                if (mineFragment != null) {
                    transaction.remove(mineFragment);
                }
                mineFragment = new MineFragment();
                transaction.add(R.id.content, mineFragment);
                break;
            default:
                break;
        }
        transaction.commit();
    }
    private void hideFragments(FragmentTransaction transaction) {
        if (homefragment != null) {
            transaction.hide(homefragment);
        }
        if (securityFragment != null) {
            transaction.hide(securityFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }
    /**
     * Arguments are the selected states of home, security and mine, in that order.
     */
    private void ll_setSelect(boolean check1,boolean check2,boolean check3){
        home_tv.setSelected(check1);
        securityIv.setSelected(check2);
        mine_tv.setSelected(check3);
    }
    /*
       * 获取版本号
       * */
    private final String SELECT_UPDATE = "0";// 选择性更新
    private final String FORCED_TO_UPDATE = "1";// 强制更新
    private final String DONT_UPDATE = "2";// 不需要更新
    RemindDialog remindDialog;
    /**
     * Type "1" shows a single-button dialog, "0" shows both buttons and "2" shows nothing. Any
     * other type sets the title, message and url but shows no dialog. Results are observed on the
     * main thread because they touch the dialog. The request is bound to the activity lifecycle.
     */
    private void getAppVersion(){
        ApiManager.getInstance().getApiService(ApiService.class).getAppVersion(String.valueOf(getLocalVersion(this))).subscribeOn(Schedulers.io()).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<GetAppVersionBean>() {
            @Override
            public void onSuccess(GetAppVersionBean getAppVersionBean) {
                if(getAppVersionBean.getResult()!=null && ("0".equals(getAppVersionBean.getResult().getCode()))
                        && getAppVersionBean.getDatas() != null
                        &&  getAppVersionBean.getDatas().getAppVersion()!=null){
                    String type = getAppVersionBean.getDatas().getAppVersion().getType();
                    if(!TextUtils.equals(type,DONT_UPDATE)){
                        remindDialog.setTitle(getAppVersionBean.getDatas().getAppVersion().getTitle());
                        remindDialog.setMessage(getAppVersionBean.getDatas().getAppVersion().getMessage());
                        // Kept for remindDialogClick, which passes it to AppVersionActivity.
                        url = getAppVersionBean.getDatas().getAppVersion().getUrl();
                        if(TextUtils.equals(type,FORCED_TO_UPDATE)){
                            remindDialog.showOnlyButton(true);
                            remindDialog.show();
                        }else if(TextUtils.equals(type,SELECT_UPDATE)){
                            remindDialog.showAllButton();
                            remindDialog.show();
                        }
                    }
                }
            }
            @Override
            public void onFailure(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
        });
    }
    String url;
    /**
     * 获取当前本地apk的版本
     */
    private int getLocalVersion(Context ctx) {
        // Stays 0 when the package lookup fails.
        int localVersion = 0;
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = resolverVersionInt(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    private int resolverVersionInt(String versionName){
        int version = 0;

        if(!TextUtils.isEmpty(versionName)){
            String[] versionStr = versionName.split("\\.");

            StringBuilder sb = new StringBuilder();

            int arrayLength = versionStr.length;

            if(versionStr.length != 0){

                if(arrayLength >= 1){
                    sb.append(versionStr[0]);
                    if(arrayLength >= 2){
                        sb.append(versionStr[1]);
                        if(arrayLength >= 3){
                            sb.append(versionStr[2]);
                        }
                    }
                }

                version = Integer.parseInt(sb.toString());
            }

        }
        return version;
    }
    /**
     * 消息数的bean
     */
    MessagecountBean value;
    @Override
    public void onSucess(Object object, int requestCode) {
        switch (requestCode){
            // Code 1 is the request code passed in getMessagecount.
            case 1:
                value = (MessagecountBean) object;
                if(value.getResult().getCode().equals("0")){
                    UsiApplication.getUisapplication().setMessagecountBean(value);
                    if(TextUtils.isEmpty(UsiApplication.getUisapplication().getSharedToken())){
                        messagehongdian_tv.setVisibility(View.GONE);
                    }else {
                        if(value.getDatas().getMessageCountDto().getCount()>0){
                            messagehongdian_tv.setVisibility(View.VISIBLE);
                            // Counts above 99 show "99+" and leave messageNum unchanged.
                            if(value.getDatas().getMessageCountDto().getCount()>99){
                                messagehongdian_tv.setText("99+");
                            }else {
                                messageNum=value.getDatas().getMessageCountDto().getCount()+"";
                                messagehongdian_tv.setText(value.getDatas().getMessageCountDto().getCount()+"");
                            }
                        }else {
                            messagehongdian_tv.setVisibility(View.GONE);
                        }
                    }
                    // A "0" result ends here, so the "0002" check below runs only for other codes.
                    break;
                }
                // Result code "0002" opens the login screen.
                if(value.getResult().getCode().equals("0002")){
                    Intent intent = new Intent(this,LoginActivity.class);
                    startActivity(intent);
                }

                break;
        }
    }

    @Override
    public void onError(Throwable error, int requestCode) {

    }

    @Override
    public void remindDialogClick(boolean isEnterButton) {
        if(isEnterButton){
            //跳转
            Intent intent = new Intent(this, AppVersionActivity.class);
            intent.putExtra("url",url);
            startActivity(intent);
        }else {
            if(remindDialog != null){
                remindDialog.dismiss();
            }
        }
    }

    private long firstBackDelayedTime = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 只有返回键触发“再按一次退出”
        if(keyCode != KeyEvent.KEYCODE_BACK){
            return super.onKeyDown(keyCode, event);
        }
        boolean flag;
        // Back presses more than 2000 ms apart only show a toast and consume the key. The initial
        // 0 means the first press always takes this branch.
        if(System.currentTimeMillis() - this.firstBackDelayedTime > 2000L){
            ToastUtils.showToast("再按一次退出程序！！！");
            flag = true;
            this.firstBackDelayedTime = System.currentTimeMillis();
        }else{
            // A second press within 2000 ms finishes the activity and then kills the process.
            this.finish();
            android.os.Process.killProcess(android.os.Process.myPid());
            flag = super.onKeyDown(keyCode, event);
        }

        return flag;
    }
}
