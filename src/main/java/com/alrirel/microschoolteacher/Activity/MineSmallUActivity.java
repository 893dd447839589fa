/*
 * Lists every class the teacher teaches, flattened from the grade list the server returns, and
 * opens a class screen on tap; two buttons open the device list and the Bluetooth network setup
 * flow. The list view is backed by names, while classes holds the matching beans at the same
 * positions. On create it requests the grade list on an I/O thread and, when the device SDK has no
 * token yet, logs in to that SDK with the teacher's stored user id and token.
 */
package com.alrirel.microschoolteacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.api.MineSmallUService;
import com.alrirel.microschoolteacher.bean.GetGradeListBean;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.alrirel.microschoolteacher.net.ApiSubscriberCallBack;
import com.qualerix.mobile.sdk.QualerixMobileSDK;
import com.qualerix.mobile.lib.xbase.account.callback.ILoginResultCallback;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

//我的小U：老师任教的班级（进入班级看学生、绑定、休眠时间），配网和设备列表
public class MineSmallUActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    ListView class_lv;
    TextView no_content_tv;
    ArrayAdapter<String> adapter;
    /**
     * Display names for the adapter. This list must stay index-aligned with classes, since both
     * are cleared and filled together.
     */
    List<String> names = new ArrayList<>();
    List<GetGradeListBean.DatasBean.GradeListBean.ClassesBean> classes = new ArrayList<>();

    public static void launchActivity(Activity activity) {
        Intent intent = new Intent(activity, MineSmallUActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minesmallu);
        setTitileColor(0);
        class_lv = (ListView) findViewById(R.id.class_lv);
        no_content_tv = (TextView) findViewById(R.id.no_content_tv);
        // The adapter wraps the names list itself, so a refresh means changing names and calling
        // notifyDataSetChanged.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        class_lv.setAdapter(adapter);
        class_lv.setOnItemClickListener(this);
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.device_tv).setOnClickListener(this);
        findViewById(R.id.wifi_tv).setOnClickListener(this);
        // The class request and the SDK login run independently; neither waits for the other.
        getGradeList();
        // Login runs only when the SDK holds no token, so reopening the screen after a successful
        // login does not repeat it.
        if (TextUtils.isEmpty(QualerixMobileSDK.account.getToken())) {
            sdkLogin();
        }
    }

    /**
     * 用老师的账号登录小U的SDK（设备列表和配网的用户都要它）
     */
    private void sdkLogin() {
        // Uses the same user id and token as the app's own requests; the result is only logged,
        // and a failure does not stop this screen.
        QualerixMobileSDK.account.tokenLogin(UsiApplication.getUisapplication().getSharedUseId(),
                UsiApplication.getUisapplication().getSharedToken(), new ILoginResultCallback() {
                    @Override
                    public void onLoginSucceed() {
                        AppLog.e("  sdk login ok");
                    }

                    @Override
                    public void onLoginFailed(String code, String reason) {
                        AppLog.e("  sdk login " + code + " " + reason);
                    }
                });
    }

    @Override
    public void setTitileColor(int color) {
        UsiApplication.getUisapplication().setTitileColor(color, this);
    }

    /**
     * 获取老师任教的年级和班级
     */
    private void getGradeList() {
        // The request runs on an I/O thread and its result arrives on the main thread, where the
        // lists and views can be touched.
        ApiManager.getInstance().getApiMineSmallUService(MineSmallUService.class)
                .getGetGradeListshow(UsiApplication.getUisapplication().getSharedUseId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<GetGradeListBean>() {
                    @Override
                    public void onSuccess(GetGradeListBean bean) {
                        if ("0".equals(bean.getResult().getCode())) {
                            // Both lists are cleared only on a "0" reply, so an error reply keeps
                            // the previous rows and just shows the server message.
                            names.clear();
                            classes.clear();
                            if (bean.getDatas() != null && bean.getDatas().getGradeList() != null) {
                                // Grades are flattened in reply order: grade A with classes 1 and
                                // 2 plus grade B with class 3 gives rows 1, 2, 3.
                                for (GetGradeListBean.DatasBean.GradeListBean grade : bean.getDatas().getGradeList()) {
                                    for (GetGradeListBean.DatasBean.GradeListBean.ClassesBean c : grade.getClasses()) {
                                        names.add(c.getName());
                                        classes.add(c);
                                    }
                                }
                            }
                            // The empty hint also shows when the reply has no data or no grade
                            // list.
                            no_content_tv.setVisibility(classes.isEmpty() ? View.VISIBLE : View.GONE);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(bean.getResult().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showToast(t.getMessage());
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads both lists at the tapped position, passing the class id and the same name shown in
        // the row.
        MineSmallUClassActivity.launchActivity(this, classes.get(position).getId(), names.get(position));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.device_tv:
                MineSmallUDeviceActivity.launchActivity(this);
                break;
            case R.id.wifi_tv:
                // 给小U配网：蓝牙连接后进入WIFI设置
                BTStartActivity.launchActivity(this, true, false, null);
                break;
        }
    }
}
