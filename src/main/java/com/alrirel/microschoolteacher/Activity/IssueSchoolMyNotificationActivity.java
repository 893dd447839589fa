/*
 * Lets a user compose a school notification, pick who receives it, and send it to the server. A
 * wheel picker, built on first use from mTypeList, sets mType and the scope label.
 * GradeSelectorView is then opened for that type to pick grades, classes or members, and its
 * dismiss callback writes the picked count back into the scope label. The send button checks the
 * scope, then the title, then the content. issueNotification then builds a form map from mType and
 * the selector's picked items and posts it on the io scheduler, handling the reply on the main
 * thread. EventBus registration in onCreate is paired with unregistering in onDestroy, and a
 * success posts an event and closes the screen one second later.
 */
package com.alrirel.microschoolteacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.KeyboardUtils;
import com.alrirel.microschoolteacher.Utils.StatusBarUtils;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.GradeSelectorView;
import com.alrirel.microschoolteacher.View.MProgressDialog;
import com.alrirel.microschoolteacher.api.ApiService;
import com.alrirel.microschoolteacher.bean.ContactInfo;
import com.alrirel.microschoolteacher.bean.TeacherListBean;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.alrirel.microschoolteacher.net.ApiSubscriberCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class IssueSchoolMyNotificationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These four values are sent as the request's "type" field through String.valueOf(mType), so
     * they must stay 1 to 4 as the server reads them.
     */
    public static final int TYPE_ALL_SCHOOL = 1;//全体学校成员
    public static final int TYPE_GRADE = 2;//年级
    public static final int TYPE_CLASS = 3;//班级
    public static final int TYPE_TEACHER = 4;//成员
    private ImageView mGoBackIm;
    private RelativeLayout mTypeItemRootRl;
    private TextView mTypeSelectTv;
    private RelativeLayout mScopeItemRootRl;
    private TextView mScopeSelectTv;
    private EditText mTitleEt;
    private EditText mContentEt;
    private ImageView mScopeSelectCoatingIv;
    private TextView mIssueBtnTv;
    private OptionsPickerView mOptionsPickerView;
    /**
     * Holds the picker's rows in display order: four entries for role "A" and two otherwise, so a
     * picker index alone does not identify a type.
     */
    private ArrayList<String> mTypeList = new ArrayList<>();
    /**
     * -1 means no type has been picked yet, and the scope row refuses to open the selector while
     * it holds that value.
     */
    private int mType = -1;
    private GradeSelectorView mGradeSelectorView;

    /**
     * One dialog is created at startup and reused: it is shown before each request and dismissed
     * in both callbacks.
     */
    private MProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issu_schoole_my_notification);
        StatusBarUtils.setStatusLucency(this, true);
        EventBus.getDefault().register(this);
        // The type list must be filled before the picker is first built, because setPicker reads
        // it only once.
        initTypeList();
        initView();
        initEvent();
    }

    private void initView() {
        // The dialog is obtained here once, so issueNotification only has to show it and the
        // callbacks only have to dismiss it.
        mProgressDialog = MProgressDialog.show(this, "", "", true);
        mGoBackIm = (ImageView) findViewById(R.id.back_iv);
        TextView titleNameTv = (TextView) findViewById(R.id.title_name_tv);
        titleNameTv.setText(R.string.issue_notification);
        mTypeItemRootRl = (RelativeLayout) findViewById(R.id.type_item_root_rl);
        mTypeSelectTv = (TextView) findViewById(R.id.type_select_tv);
        mScopeItemRootRl = (RelativeLayout) findViewById(R.id.scope_item_root_rl);
        mScopeSelectTv = (TextView) findViewById(R.id.scope_select_tv);
        mScopeSelectCoatingIv = (ImageView) findViewById(R.id.scope_select_coating_iv);
        mTitleEt = (EditText) findViewById(R.id.title_et);
        mContentEt = (EditText) findViewById(R.id.content_et);
        mIssueBtnTv = (TextView) findViewById(R.id.issue_btn_tv);
        mGradeSelectorView = (GradeSelectorView) findViewById(R.id.grade_selector_view);

    }

    private void initEvent() {
        mGoBackIm.setOnClickListener(this);
        mTypeItemRootRl.setOnClickListener(this);
        mScopeItemRootRl.setOnClickListener(this);
        mIssueBtnTv.setOnClickListener(this);

        mGradeSelectorView.setOnViewStatusListener(new GradeSelectorView.OnViewStatusListener() {
            @Override
            public void show() {

            }

            // The selector reports how many items are picked when it closes, and the label is
            // rebuilt from mType. For example, 3 under TYPE_CLASS gives "选择了(3)个班级", while 0
            // restores the prompt. TYPE_ALL_SCHOOL has no case here, so its fixed "全校" label is
            // left unchanged.
            @Override
            public void dismiss(int selectedNum) {
                switch (mType) {
                    case TYPE_GRADE:
                        if (selectedNum > 0) {
                            mScopeSelectTv.setText("选择了(" + selectedNum + ")个" + "年级");
                        } else {
                            mScopeSelectTv.setText("请选择" + getString(R.string.grade));
                        }
                        break;
                    case TYPE_CLASS:
                        if (selectedNum > 0) {
                            mScopeSelectTv.setText("选择了(" + selectedNum + ")个" + "班级");
                        } else {
                            mScopeSelectTv.setText("请选择" + getString(R.string.class_and_grade));
                        }

                        break;
                    case TYPE_TEACHER:
                        if (selectedNum > 0) {
                            mScopeSelectTv.setText("选择了(" + selectedNum + ")个" + "成员");
                        } else {
                            mScopeSelectTv.setText("请选择" + getString(R.string.member));
                        }
                        break;
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.type_item_root_rl://选择类型
                KeyboardUtils.hideInputSoft(this, v);
                startTypeSelector();
                break;
            case R.id.scope_item_root_rl://选择范围
                // The selector needs a type to know which list to show, so it stays closed until
                // the picker has set mType.
                if (mType == -1) {
                    ToastUtils.showToast(getString(R.string.please_select_the_type_firs));
                } else {
                    KeyboardUtils.hideInputSoft(this, v);
                    // The current type is passed in so the selector shows grades, classes or
                    // members to match the chosen type.
                    mGradeSelectorView.show(mType);
                }

                break;
            case R.id.issue_btn_tv://发送通知按钮
                // Checks stop at the first failure and show only one toast: first the scope
                // (skipped for the whole school), then the title, then the content.
                // TextUtils.isEmpty treats only zero-length text as empty, so a title of spaces
                // passes.
                if (mType != TYPE_ALL_SCHOOL && mGradeSelectorView.getSelectDataIds(mType).size() <= 0) {
                    ToastUtils.showToast(getString(R.string.please_select_range));
                } else if (TextUtils.isEmpty(mTitleEt.getText().toString())) {
                    ToastUtils.showToast(getString(R.string.please_enter_a_notification_title));
                } else if (TextUtils.isEmpty(mContentEt.getText().toString())) {
                    ToastUtils.showToast(getString(R.string.please_enter_the_notification_content));
                } else {
                    issueNotification();//发送通知
                }
                break;
        }
    }

    private void initTypeList() {
        // Only role "A" gets the whole-school and grade options; every other role can choose only
        // classes or members.
        if ("A".equals(UsiApplication.getUisapplication().getShareRoleId())) {
            mTypeList.add(getString(R.string.school));//学校
            mTypeList.add(getString(R.string.grade));//年级
        }
        mTypeList.add(getString(R.string.class_and_grade));//班级
        mTypeList.add(getString(R.string.member));//成员
    }

    private void startTypeSelector() {
        // The type list does not change after onCreate, so the picker is built once and shown
        // again on later taps.
        if (mOptionsPickerView != null) {
            mOptionsPickerView.show();
        } else {
            mOptionsPickerView = new OptionsPickerView.Builder(this,
                    new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            String selectType = (String) mTypeList.get(options1);
                            mTypeSelectTv.setText(selectType);
                            // The type comes from comparing the chosen text with the string
                            // resources rather than from options1, because the index shifts with
                            // the role. For example, a role other than "A" sees class at index 0,
                            // which still maps to TYPE_CLASS.
                            if (selectType.equals(getString(R.string.school))) {
                                mType = TYPE_ALL_SCHOOL;
                            } else if (selectType.equals(getString(R.string.grade))) {
                                mType = TYPE_GRADE;
                            } else if (selectType.equals(getString(R.string.class_and_grade))) {
                                mType = TYPE_CLASS;
                            } else if (selectType.equals(getString(R.string.member))) {
                                mType = TYPE_TEACHER;
                            }

                            // Whole school needs no scope, so the scope row is made unclickable
                            // and shows a fixed label.
                            if (mType == TYPE_ALL_SCHOOL) {
                                mScopeItemRootRl.setClickable(false);
                                mScopeSelectTv.setText("全校");
                            } else {
                                // Clickability is restored here because an earlier pick may have
                                // been whole school, which turned it off.
                                mScopeItemRootRl.setClickable(true);
                                mScopeSelectTv.setText("请选择" + mTypeList.get(options1));
                            }
                        }
                    })
                    .setTitleText("班级选择")//标题
                    .setContentTextSize(20)//设置滚轮文字大小
                    .setDividerColor(Color.GREEN)//设置分割线的颜色
                    .setSelectOptions(0, 0)//默认选中项
                    .setBgColor(Color.WHITE)
                    .setTitleBgColor(Color.WHITE)
                    .setDividerColor(Color.argb(0xff, 0x44, 0x92, 0x55))
                    .setTitleColor(Color.BLACK)
                    .setCancelColor(Color.BLACK)
                    .setSubmitColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .build();
            // The data is attached after build and before the first show; the cached picker keeps
            // this list for later shows.
            mOptionsPickerView.setPicker(mTypeList);//添加数据源
            mOptionsPickerView.show();
        }
    }

    @Override
    public void setTitileColor(int titileColor) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to onBackPressed so an open selector closes before the activity
        // does.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // When the selector overlay is visible, back only closes it and the screen stays open.
        if (mGradeSelectorView != null && mGradeSelectorView.getVisibleState()) {
            mGradeSelectorView.close();
            return;
        }
        super.onBackPressed();
    }

    public static void launchActivity(Activity activity) {
        Intent intent = new Intent(activity, IssueSchoolMyNotificationActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 从一连串数据中获取它的id以字符串的形式展现(#号隔开
     */
    @NonNull
    private String getIds(int type) {
        StringBuilder stringBuffer = new StringBuilder();

        List list = mGradeSelectorView.getSelectDataIds(type);

        // Only String entries are joined and other objects are skipped. For example, ["3","7","9"]
        // gives "3#7#9", and an empty selection gives "".
        for (int i = 0; i < list.size(); i++) {
            Object object = list.get(i);
            if (object instanceof String) {
                if (stringBuffer.length() == 0) {
                    stringBuffer.append(object);
                } else {
                    stringBuffer.append("#" + object);
                }
            }
        }
        return stringBuffer.toString();
    }

    /**
     * 设置老师集合信息集合结果
     */
    private List<ContactInfo> getTeacherInfoBean(int type) {
        List<ContactInfo> result = new ArrayList<>();
        // Only teacher address beans are turned into ContactInfo, copied one field at a time;
        // entries of any other type are ignored, so the result can be shorter than the selection.
        List list = mGradeSelectorView.getSelectDataIds(type);
        for (int i = 0; i < list.size(); i++) {
            Object object = list.get(i);
            if (object instanceof TeacherListBean.DatasBean.ClassAddressBean) {
                TeacherListBean.DatasBean.ClassAddressBean teacherInfoBean = (TeacherListBean.DatasBean.ClassAddressBean) object;
                ContactInfo contactInfo = new ContactInfo();
                contactInfo.setAvatarUrl(teacherInfoBean.getAvatarUrl());
                contactInfo.setClassName(teacherInfoBean.getClassName());
                contactInfo.setId(teacherInfoBean.getId());
                contactInfo.setMobile(teacherInfoBean.getMobile());
                contactInfo.setName(teacherInfoBean.getName());
                contactInfo.setRelation(teacherInfoBean.getRelation());
                contactInfo.setRoleId(teacherInfoBean.getRoleId());
                contactInfo.setSex(teacherInfoBean.getSex());
                contactInfo.setUserId(teacherInfoBean.getUserId());
                result.add(contactInfo);
            }
        }
        return result;
    }

    /**
     * 发送通知
     */
    public void issueNotification() {
        // A shown dialog must be dismissed by whichever callback runs, success or failure.
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("title", mTitleEt.getText().toString());
        // The message body is sent under the key "context", not "content".
        map.put("context", mContentEt.getText().toString());
        map.put("type", String.valueOf(mType));

        // Grade and class requests carry '#'-joined ids in strId, member requests carry JSON in
        // result, and whole-school requests carry neither.
        if (mType != TYPE_ALL_SCHOOL && mType!=TYPE_TEACHER) {//拼接id请求
            map.put("strId", getIds(mType));
        }

        // This condition holds exactly when mType is TYPE_TEACHER.
        if(mType!=TYPE_ALL_SCHOOL && mType==TYPE_TEACHER){//选择的老师
            // Gson turns the ContactInfo list into a JSON array string, because the form map takes
            // only string values.
            map.put("result", new Gson().toJson(getTeacherInfoBean(mType)));
        }


        // The network call runs on the io scheduler, and observeOn moves the callbacks to the main
        // thread, where toasts, dialogs and finish must run.
        ApiManager.getInstance().getApiService(ApiService.class).issueMyNotification(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<TeacherListBean>() {
            @Override
            public void onSuccess(TeacherListBean teacherListBean) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                // Success means the result code equals the zero_code string resource. A reply with
                // a null result only dismisses the dialog and shows no toast.
                if (teacherListBean.getResult() != null && getString(R.string.zero_code).equals(teacherListBean.getResult().getCode())) {
                    ToastUtils.showToast(getString(R.string.issue_ok));
                    // Subscribers tagged "SetChoseInfoBean" receive "xiaoxi" after each successful
                    // send.
                    EventBus.getDefault().post("xiaoxi", "SetChoseInfoBean");
                    // The Handler is created on the main thread, so finish runs there after 1000
                    // ms, leaving the success toast on screen while the page stays open for that
                    // second.
                    new Handler().postDelayed(new Runnable() {//1s后销毁本页面
                        @Override
                        public void run() {
                            finish();
                        }

                    }, 1000);
                } else if (teacherListBean.getResult() != null) {
                    ToastUtils.showToast(getString(R.string.notification_failure));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                // Every transport or parsing error gets the same failure toast as a non-zero
                // result code.
                ToastUtils.showToast(getString(R.string.notification_failure));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The dialog is both dismissed and cancelled before the activity goes away, whether or not
        // a request is still running.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog.cancel();
        }
        // This unregister matches the register call in onCreate and must stay before
        // super.onDestroy.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
