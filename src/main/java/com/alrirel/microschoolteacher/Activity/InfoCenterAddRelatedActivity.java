/*
 * Collects a relative's name, relation to the student, occupation state, guardian status and
 * mobile number, then either adds that relative to a cared-for student or updates an existing one
 * through the joint-care API. The caller uses launchActivity to pass a student id, an optional
 * existing relation record and a mode flag. onCreate copies the record into fields, loads the
 * option lists, builds the views (prefilled in edit mode), wires the listeners and finally builds
 * the guardian picker. The pickers write their choices into the shared fields refName, vocation
 * and custody and into the views. The confirm button validates the form and sends either the add
 * or the update request, and the screen closes on a success code.
 */
package com.alrirel.microschoolteacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.KeyboardUtils;
import com.alrirel.microschoolteacher.Utils.StatusBarUtils;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.MProgressDialog;
import com.alrirel.microschoolteacher.api.JointCareService;
import com.alrirel.microschoolteacher.bean.ParcelResultBean;
import com.alrirel.microschoolteacher.bean.UnionLoveStudentInfoBean;
import com.alrirel.microschoolteacher.bean.UpdateStudentClassBean;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.alrirel.microschoolteacher.net.ApiSubscriberCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Single form screen used for both adding and editing. The mode comes from the "tapy" extra, and
 * the edit-mode values come from the parcelable relation extra.
 */
public class InfoCenterAddRelatedActivity extends BaseActivity {

    private ImageView mGoBackIv;

    //姓名
    private LinearLayout mNameRootLl;
    private EditText mNameEt;

    //与学生关系
    private RelativeLayout mRelationRootRl;
    private TextView mRelationTv;

    //职业状态
    private RelativeLayout mStateRootRl;
    private TextView mStateTv;

    //监护人
    private RelativeLayout guardianRootRl;
    private TextView guardianTv;

    //联系电话
    private LinearLayout mMobilePhoneRootLl;
    private EditText mMobilePhoneEt;

    //确认按钮
    private TextView mConfirmedTv;

    private MProgressDialog mProgressDialog;

    /**
     * Relation choices from an array resource. The picker stores the chosen string itself as
     * refName.
     */
    private List<String> mRelationList;

    /**
     * Occupation choices from an array resource. Position i in this list corresponds to vocation
     * code i + 1.
     */
    private List<String> mStateList;

    /**
     * Values passed to startSelector to pick which list and which result handling it uses.
     */
    private final int SELECTOR_TYPE_RELATION = 0;
    private final int SELECTOR_TYPE_STATE = 1;

    /**
     * Existing relation record. It is null when the extra is absent, as in add mode, and then the
     * copied fields below stay null.
     */
    UnionLoveStudentInfoBean.DatasBean.HelpStudentMainREFsBean helpStudentMainREFsBean;

    /**
     * Editable copies of the record. The pickers overwrite refName, vocation and custody, and the
     * update request sends these values.
     */
    String id;
    String name;
    String mobile;
    String refName;
    String vocation;
    String custody;
    String tapy;//"0" 新增，"1" 修改

    /**
     * Order matters: the guardian picker turns index 0 into custody "1" and index 1 into custody
     * "2".
     */
    private List<String> guardianList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_center_add_related);
        StatusBarUtils.setStatusLucency(this,true);
        // Read the extras before initView, because it prefills the inputs from these values when
        // tapy is "1".
        helpStudentMainREFsBean = getIntent().getParcelableExtra("helpStudentMainREFsBean");

        tapy = getIntent().getStringExtra("tapy");

        if (helpStudentMainREFsBean != null) {
            id = helpStudentMainREFsBean.getId();
            name = helpStudentMainREFsBean.getName();
            mobile = helpStudentMainREFsBean.getMobile();
            refName = helpStudentMainREFsBean.getRefName();
            vocation = helpStudentMainREFsBean.getVocation();
            custody = helpStudentMainREFsBean.getCustody();
        }

        guardianList.add("监护人");
        guardianList.add("非监护人");

        // Load both lists before initView, since edit mode indexes mStateList to show the saved
        // occupation.
        mRelationList = Arrays.asList(getResources().getStringArray(R.array.joint_care_add_related_relation_list));
        mStateList = Arrays.asList(getResources().getStringArray(R.array.joint_care_add_related_state_list));
        initView();
        initEvent();

        // Builds the picker that guardianTv's click listener shows. It is assigned during
        // onCreate, before any tap can reach that listener.
        threePickerView();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the activity goes away, so its window is not left attached
        // to a destroyed activity.
        if(mProgressDialog!=null){
            mProgressDialog.dismiss();
            mProgressDialog.cancel();
        }
        super.onDestroy();
    }

    /**
     * careStudentId is only read by the add request. helpStudentMainREFsBean may be null for an
     * add, and tapy chooses the mode.
     */
    public static void launchActivity(Activity activity,String careStudentId,UnionLoveStudentInfoBean.DatasBean.HelpStudentMainREFsBean helpStudentMainREFsBean,String tapy) {
        Intent intent = new Intent(activity, InfoCenterAddRelatedActivity.class);
        intent.putExtra("careStudentId",careStudentId);
        intent.putExtra("tapy",tapy);
        intent.putExtra("helpStudentMainREFsBean", helpStudentMainREFsBean);
        activity.startActivity(intent);
    }


    private void initView() {
        mProgressDialog = MProgressDialog.show(this, "", "",
                true);
        mGoBackIv = (ImageView) findViewById(R.id.back_iv);
        ((TextView) findViewById(R.id.title_name_tv)).setText(R.string.add_related);

        //姓名
        mNameRootLl = (LinearLayout) findViewById(R.id.name_root_ll);
        mNameEt = (EditText) findViewById(R.id.name_et);

        //与学生关系
        mRelationRootRl = (RelativeLayout) findViewById(R.id.relation_root_rl);
        mRelationTv = (TextView) findViewById(R.id.relation_tv);

        //职业状态
        mStateRootRl = (RelativeLayout) findViewById(R.id.state_root_rl);
        mStateTv = (TextView) findViewById(R.id.state_tv);

        //联系电话
        mMobilePhoneRootLl = (LinearLayout) findViewById(R.id.mobile_phone_root_ll);
        mMobilePhoneEt = (EditText) findViewById(R.id.mobile_phone_et);

        //确认按钮
        mConfirmedTv = (TextView) findViewById(R.id.confirmed_tv);

        //监护人
        guardianRootRl = (RelativeLayout) findViewById(R.id.guardian_root_rl);
        guardianTv = (TextView) findViewById(R.id.guardian_tv);

        // Edit mode only: fills every input from the copied record so the user changes the
        // existing values.
        if ("1".equals(tapy)) {
            mNameEt.setText(name);
            mNameEt.setSelection(name.length());
            mRelationTv.setText(refName);

            // Maps vocation code "1" to "7" onto list positions 0 to 6. For example, "3" shows
            // mStateList.get(2) with tag 2. Any other code leaves the tag null, so confirming
            // fails until a state is picked.
            if ("1".equals(vocation)) {
                mStateTv.setTag(0);
                mStateTv.setText(mStateList.get(0));
            } else if ("2".equals(vocation)) {
                mStateTv.setTag(1);
                mStateTv.setText(mStateList.get(1));
            } else if ("3".equals(vocation)) {
                mStateTv.setTag(2);
                mStateTv.setText(mStateList.get(2));
            } else if ("4".equals(vocation)) {
                mStateTv.setTag(3);
                mStateTv.setText(mStateList.get(3));
            } else if ("5".equals(vocation)) {
                mStateTv.setTag(4);
                mStateTv.setText(mStateList.get(4));
            } else if ("6".equals(vocation)) {
                mStateTv.setTag(5);
                mStateTv.setText(mStateList.get(5));
            } else if ("7".equals(vocation)) {
                mStateTv.setTag(6);
                mStateTv.setText(mStateList.get(6));
            }

            // Custody "1" shows the guardian label; any other value, including null, shows the
            // non-guardian label.
            if ("1".equals(custody)) {
                guardianTv.setText("监护人");
            }else {
                guardianTv.setText("非监护人");
            }

            mMobilePhoneEt.setText(mobile);
            mMobilePhoneEt.setSelection(mobile.length());
        }

    }

    private void initEvent() {
        //返回键
        mGoBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //姓名根布局
        mNameRootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping anywhere on the row moves focus into the name field, so the small input
                // need not be hit exactly.
                mNameEt.setFocusable(true);
                mNameEt.requestFocus();
            }
        });

        //与学生关系根布局
        mRelationRootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSelector(SELECTOR_TYPE_RELATION);
            }
        });

        //职业状态根布局
        mStateRootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSelector(SELECTOR_TYPE_STATE);
            }
        });

        //联系电话根布局
        mMobilePhoneRootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMobilePhoneEt.setFocusable(true);
                mMobilePhoneEt.requestFocus();
            }
        });

        //确认按钮
        mConfirmedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and only the first failing one shows a toast. The state
                // check uses the tag, not the text, because the tag is only set when a code is
                // known.
                if (TextUtils.isEmpty(mNameEt.getText())) {
                    ToastUtils.showToast(getString(R.string.unfilled_name));
                } else if (TextUtils.isEmpty(mRelationTv.getText())) {
                    ToastUtils.showToast(getString(R.string.not_select_relation));
                } else if (mStateTv.getTag() == null || TextUtils.isEmpty(mStateTv.getTag().toString())) {
                    ToastUtils.showToast(getString(R.string.not_select_state));
                } else if(TextUtils.isEmpty(guardianTv.getText().toString())){
                    ToastUtils.showToast("请选择监护人！");
                } else if (TextUtils.isEmpty(mMobilePhoneEt.getText())) {
                    ToastUtils.showToast(getString(R.string.not_fill_int_mobile));
                } else if (mMobilePhoneEt.getText().length() != 11) {
                    ToastUtils.showToast(getString(R.string.please_enter_the_correct_mobile_phone_number));
                } else {
                    // Only "0" adds. Any other mode value, including null, takes the update path.
                    if ("0".equals(tapy)) {
                        addStudentRelationNetWork();
                    }else {
                        // The pickers rewrite refName, vocation and custody; name and mobile come
                        // from the edited inputs.
                        updateRelation(id,mNameEt.getText().toString(),mMobilePhoneEt.getText().toString(),refName,vocation,custody);
                    }
                }
            }
        });

        guardianTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pvOptions.show();
            }
        });
    }

    OptionsPickerView pvOptions;
    /**
     * Builds one reusable guardian picker with a single column.
     */
    private void threePickerView() {
        /**
         *第一个参数：上下文
         *第二个参数：选中item的监听
         */
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Picking index 0 gives custody "1" and index 1 gives "2", matching the
                // guardianList order.
                custody = options1 + 1 + "";
                guardianTv.setText(guardianList.get(options1));
            }
        }).build();

        pvOptions.setPicker(guardianList);//一级选择器
    }


    /**
     * Required by BaseActivity. This screen leaves it empty; the status bar is set in onCreate
     * instead.
     */
    @Override
    public void setTitileColor(int titleColor) {

    }

    /**
     * 启动选择器
     * <p>
     * type 标识要启动的选择器  分别为  0 与学生关系   1 职业状态
     */
    private void startSelector(final int type) {
        //添加隐藏软键盘
        KeyboardUtils.hideInputSoft(InfoCenterAddRelatedActivity.this, mNameEt);

        // A new picker is built on each tap. This local variable is separate from the guardian
        // picker field.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(InfoCenterAddRelatedActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (type == SELECTOR_TYPE_RELATION) {
                    refName = mRelationList.get(options1);
                    mRelationTv.setText(mRelationList.get(options1));
                } else {
                    // Stores the 1-based code. For example, picking the third item gives options1
                    // = 2, so vocation is "3" and the tag is 3.
                    vocation = options1 + 1 + "";
                    mStateTv.setTag(options1 + 1);
                    mStateTv.setText(mStateList.get(options1));
                }
            }
        }).setContentTextSize(20).setDividerColor(0xff00ff00).setSelectOptions(0, 0).setBgColor(0xFFFFFFFF)
                .setTitleBgColor(0xFFFFFFFF).setDividerColor(0xff449255).setTitleColor(0xFF000000).setCancelColor(0xff000000)
                .setSubmitColor(0xff000000).setTextColorCenter(0xFF000000).isCenterLabel(false).build();
        pvOptions.setPicker(type == SELECTOR_TYPE_RELATION ? mRelationList : mStateList);
        pvOptions.show();
    }


    //添加联爱家人和学生的关联
    private void addStudentRelationNetWork() {
        // The dialog is dismissed in both callbacks below, so it does not stay on screen after the
        // request ends.
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }

        // Add request parameters. Vocation is read from the tag, which the state picker or the
        // edit prefill has set by the time validation passes.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", UsiApplication.getUisapplication().getSharedToken());
        map.put("careStudentId", getIntent().getStringExtra("careStudentId"));
        map.put("name", mNameEt.getText().toString());
        map.put("mobile", mMobilePhoneEt.getText().toString());
        map.put("vocation", mStateTv.getTag().toString());
        map.put("custody", custody);
        map.put("refName",mRelationTv.getText().toString());


        // Runs the request on the IO scheduler and delivers the result on the main thread, so the
        // callbacks can touch views and show toasts.
        ApiManager.getInstance().getApiService(JointCareService.class).addStudentRelation(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<ParcelResultBean>() {
            @Override
            public void onSuccess(ParcelResultBean resultBean) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }

                //处理业务
                if (resultBean.getResult() != null && getString(R.string.zero_code).equals(resultBean.getResult().getCode())) {
                    ToastUtils.showToast("添加成功");
                    finish();
                } else if(resultBean.getResult() != null){
                    ToastUtils.showToast(resultBean.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     *  修改联爱家人和学生的关联
     */
    private void updateRelation(String id, String name, String mobile, String refName, String vocation,String custody) {
        // The parameters shadow the fields of the same names. The caller passes the edited name
        // and mobile together with the picker-updated refName, vocation and custody.
        ApiManager.getInstance().getApiService(JointCareService.class)
                .updateRelation(UsiApplication.getUisapplication().getSharedToken(),id,name,mobile
                ,refName,vocation,custody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<UpdateStudentClassBean>() {
                    @Override
                    public void onSuccess(UpdateStudentClassBean updateStudentClassBean) {
                        // Unlike the add path, this shows no progress dialog and reads getResult()
                        // without a null check. A failure is logged and shown as a toast.
                        if ("0".equals(updateStudentClassBean.getResult().getCode())) {
                            ToastUtils.showToast("修改成功！");
                            finish();
                        } else {
                            AppLog.e("  " + updateStudentClassBean.getResult().getCode());
                            ToastUtils.showToast(updateStudentClassBean.getResult().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Logs the full exception text, but shows the user only its message.
                        AppLog.e("  "+e.toString());
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }

}
