/*
 * Form activity for writing a one-to-one help record and sending it to the server, with optional
 * photos uploaded first. Text watchers, pickers and the image flow layout fill the activity's
 * fields, and the submit tap runs submission(). submission() sends only when two flags are set:
 * the sampled image list is ready and a submit tap is pending. With sampled images it uploads
 * them, stores the returned URL in imgs and then calls addHelpLogs(); otherwise it calls
 * addHelpLogs() directly. addHelpLogs() checks the fields, posts the record, and closes the screen
 * when the server returns code "0".
 */
package com.alrirel.microschoolteacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.alrirel.microschoolteacher.Adapter.PublishHomeWorkImageAdapter;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.Service.InsertHomeworkService;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.BitmapUtils;
import com.alrirel.microschoolteacher.Utils.CameraCutImage;
import com.alrirel.microschoolteacher.Utils.KeyboardUtils;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.MProgressDialog;
import com.alrirel.microschoolteacher.View.flowlayout.FlowLayout;
import com.alrirel.microschoolteacher.View.flowlayout.TagFlowLayout;
import com.alrirel.microschoolteacher.api.JointCareService;
import com.alrirel.microschoolteacher.bean.AddHelpLogsBean;
import com.alrirel.microschoolteacher.bean.GetHelpStudentsBean;
import com.alrirel.microschoolteacher.bean.UnionLoveStudentInfoBean;
import com.alrirel.microschoolteacher.bean.UploadFileBean;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.alrirel.microschoolteacher.net.ApiSubscriberCallBack;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @类名 WriteHelpLoveRecordActivity
 * @描述 === 写一对一帮扶记录
 */
public class WriteHelpLoveRecordActivity extends BaseActivity implements View.OnClickListener, PublishHomeWorkImageAdapter.onItemDelete {
    ImageView back_iv;
    TextView lovesubmit_tv;
    TextView helperpeople_tv;
    TextView helpermode_tv;
    TextView effectpicture_tv;
    EditText helperaddress_et;
    TextView helper_time_tv;
    EditText helperproblem_et;
    EditText helpercontent_et;
    EditText helpereffect_et;
    RelativeLayout helpwaynoname_rl;
    TagFlowLayout helrpicture_fl;
    LinearLayout all_ll;
    private MProgressDialog mDialog;
    String recordtapy;  // recordtapy = "1" 时需要选择帮扶人
    String type;  // --------方式 type  1家访沟通 2电访沟通 3.心理辅导 4.经济资助 5.学习辅导
    String imgs;  // ---------图片 imgs
    String careTeacherId;  // --------老师id
    String place;  // ---------地点 place
    String time;  // ---------时间 time (yyyy-MM-dd HH:mm)
    String careStudentId;  // -------学生Id
    String problem;  // --------问题 problem
    String content;  // --------内容 content
    String effect;  // -------效果 effect

    /**
     * Filled from the launch intent. Its names are copied into studentList in the same order, so a
     * picker index maps straight back to an entry here.
     */
    ArrayList<GetHelpStudentsBean.DatasBean.StudentsBean> helpStudentList;
    UnionLoveStudentInfoBean.DatasBean.CareStudentBean careStudentBean;  // 学生帮扶记录详情

    @Override
    public void setTitileColor(int color) {
        UsiApplication.getUisapplication().setTitileColor(color, this);
    }

    OptionsPickerView pvOptions, pvStudentOptions;  // ------帮扶方式, 被帮扶学生
    TimePickerView pvTime;  // 时间选择器

    /**
     * The picker shows these five labels in this order. The chosen index plus one becomes type, so
     * the order must match the numbering in the comment on type.
     */
    List<String> helpwaylist = new ArrayList<String>();
    String token;
    PublishHomeWorkImageAdapter imageadapter;
    /**
     * New photo paths are inserted at the front, so the upload placeholder added in initView
     * always stays at the last index.
     */
    private ArrayList<String> imgList = new ArrayList<String>();
    /**
     * Holds the sampled copies of the picked photos. These, not the originals, are what gets
     * uploaded.
     */
    private ArrayList<String> simpleImgList = new ArrayList<String>();
    /**
     * submission() proceeds only when both are true. isCompress is set once the sampled list is
     * rebuilt, or at submit time if there are no images. isOncliner is set by the submit tap and
     * cleared when that submit is tried, so picking images never sends anything on its own.
     */
    boolean isCompress, isOncliner;  // 图片压缩

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writehelploverecord);
        // The progress dialog is created here. Each ending path of a submit (failed check, upload
        // error, request result) closes it through dissDialog().
        mDialog = MProgressDialog.show(this, "", "", true);
        setTitileColor(0);

        // All five values come from the extras set in launchActivity. Any of them may be null if
        // the screen is started another way.
        recordtapy = getIntent().getStringExtra("recordtapy");
        careTeacherId = getIntent().getStringExtra("careTeacherId");
        helpStudentList = getIntent().getParcelableArrayListExtra("helpStudentList");
        careStudentId = getIntent().getStringExtra("careStudentId");
        careStudentBean = getIntent().getParcelableExtra("careStudentBean");

        // studentList must be filled before initView(), because threeStudentPickerView() hands
        // this list to the student picker.
        if (helpStudentList != null && helpStudentList.size() > 0) {
            for (int i = 0; i < helpStudentList.size(); i++) {
                studentList.add(helpStudentList.get(i).getName());
            }
        }
        initView();
        initDate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The student row is shown only when recordtapy is "1". In that case addHelpLogs() also
        // requires careStudentId to be set.
        if ("1".equals(recordtapy)) {
            helpwaynoname_rl.setVisibility(View.VISIBLE);
        } else {
            helpwaynoname_rl.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // The token is read once here and passed with the record request.
        token = UsiApplication.getUisapplication().getSharedToken();
        back_iv = (ImageView) findViewById(R.id.back_iv);
        lovesubmit_tv = (TextView) findViewById(R.id.lovesubmit_tv);
        helperpeople_tv = (TextView) findViewById(R.id.helperpeople_tv);
        helpermode_tv = (TextView) findViewById(R.id.helpermode_tv);
        effectpicture_tv = (TextView) findViewById(R.id.effectpicture_tv);
        helperaddress_et = (EditText) findViewById(R.id.helperaddress_et);
        helper_time_tv = (TextView) findViewById(R.id.helper_time_tv);
        helperproblem_et = (EditText) findViewById(R.id.helperproblem_et);
        helpercontent_et = (EditText) findViewById(R.id.helpercontent_et);
        helpereffect_et = (EditText) findViewById(R.id.helpereffect_et);
        helpwaynoname_rl = (RelativeLayout) findViewById(R.id.helpwaynoname_rl);
        all_ll = (LinearLayout) findViewById(R.id.all_ll);
        // A tap on the root layout only hides the soft keyboard (see onClick).
        all_ll.setOnClickListener(this);
        helrpicture_fl = (TagFlowLayout) findViewById(R.id.helrpicture_fl);
        // 返回
        back_iv.setOnClickListener(this);
        lovesubmit_tv.setOnClickListener(this);
        // =========被帮扶人
        helperpeople_tv.setOnClickListener(this);
        // =========帮扶方式
        helpermode_tv.setOnClickListener(this);
        // =========帮扶时间
        helper_time_tv.setOnClickListener(this);

        // =========帮扶地点
        helperaddress_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // place, problem, content and effect always hold the latest text of their boxes.
                // They stay null until the user types, and TextUtils.isEmpty treats null as empty.
                place = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // =========存在问题
        helperproblem_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                problem = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // =========帮扶内容
        helpercontent_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                content = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // =========帮扶效果
        helpereffect_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                effect = s.toString();

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        helpwaylist.add("家访沟通");
        helpwaylist.add("电访沟通");
        helpwaylist.add("心理辅导");
        helpwaylist.add("经济资助");
        helpwaylist.add("学习辅导");
        // --------选择帮扶方式
        threePickerView();
        // --------选择时间
        timePickerView();
        // --------选择帮扶的学生
        threeStudentPickerView();

        // 末尾的占位项(上传图片图标的资源 id)
        imgList.add("2130903216");
        // The adapter shares imgList itself, so inserting into that list and calling
        // notifyDataChanged() is enough to refresh the grid.
        imageadapter = new PublishHomeWorkImageAdapter(imgList, this);

        imageadapter.setListenner(this);
        helrpicture_fl.setAdapter(imageadapter);
        helrpicture_fl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // Only a tap on the last tile, the placeholder, opens the image chooser. Taps on
                // photo tiles do nothing.
                if (position == imageadapter.getCount() - 1) {
                    // The count includes the placeholder, so the limit is 9 minus the photos
                    // already chosen. For example, with 3 photos the count is 4 and up to 6 more
                    // can be picked.
                    CameraCutImage.getInstances().selectMoreImage(WriteHelpLoveRecordActivity.this, 10 - imageadapter.getCount(), new CameraCutImage.OnCameraSelectImageListener() {
                        @Override
                        public void cameraSelectImage(List<String> arrayList) {

                            for (String fileString : arrayList) {
                                // The check is a substring match on ".jpg" or ".png". Other paths
                                // are skipped with a toast while the rest of the batch is still
                                // added.
                                if (fileString.contains(".jpg") || fileString.contains(".png")) {
                                    // Each accepted path goes to index 0, so the newest photos
                                    // come first and the placeholder stays last.
                                    imgList.add(0, fileString);
                                } else {
                                    ToastUtils.showToast("有图片格式不对！！！");
                                }
                            }
                            imageadapter.notifyDataChanged();
                            // The sampled list is rebuilt and submission() is retried. It sends only
                            // for a submit tap that has not been tried yet.
                            makebitmapPath(imgList);
                        }
                    });
                }
                return true;
            }
        });
    }

    private void initDate() {

    }

    /**
     * The whole sampled list is rebuilt from scratch on every pick, so earlier photos are sampled
     * again.
     */
    private void makebitmapPath(List<String> imgList) {
        simpleImgList.clear();
        // The loop stops one short of the end to skip the trailing placeholder entry.
        for (int i = 0; i < imgList.size() - 1; i++) {
            String bitmapPath = BitmapUtils.getSampledBitmap(WriteHelpLoveRecordActivity.this, new File(imgList.get(i)).getAbsolutePath());
            // Prepending reverses the order. With imgList [a, b, placeholder], the result is
            // [sample(b), sample(a)].
            simpleImgList.add(0, bitmapPath);
        }
        // Marks the samples as ready. The submission() call that follows sends nothing unless a
        // submit tap is still pending.
        isCompress = true;
        submission();
    }

    private void threePickerView() {
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Turns the zero-based option index into the one-based type code. Picking the
                // third label, "心理辅导", gives "3".
                type = (options1 + 1) + "";
                helpermode_tv.setText(helpwaylist.get(options1));
            }
        }).build();
        pvOptions.setPicker(helpwaylist);

    }


    ArrayList<String> studentList = new ArrayList<>();

    private void threeStudentPickerView() {
        pvStudentOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // Guards the index against helpStudentList before both parallel lists are read.
                if (options1 < 0 || options1 >= helpStudentList.size()) {
                    return;
                }
                // Choosing a student replaces any careStudentId that came from the intent.
                careStudentId = helpStudentList.get(options1).getId();
                helperpeople_tv.setText(studentList.get(options1));
            }
        }).build();
        pvStudentOptions.setPicker(studentList);


    }

    private void timePickerView() {
        // The picker opens on the current moment. Only endDate and selectedDate are passed to the
        // builder.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2018, 7, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picker shows year through minute with seconds hidden, so the stored string
                // is minute-precise, such as "…14:05", matching the format noted on time.
                SimpleDateFormat ff = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                time = ff.format(date);
                helper_time_tv.setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(20)//滚轮文字大小
                .setTitleSize(22)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setDividerColor(0xff449255)
                .setSubmitColor(0xff000000)//确定按钮文字颜色
                .setCancelColor(0xff000000)//取消按钮文字颜色
                .setDate(selectedDate)
                .setLabel("年", "月", "日", "时", "分", "")//年月日时分的标签
                .isCenterLabel(false)
                .build();
    }

    /**
     * @param activity, recordtapy = "1" 时需要选择帮扶人,  careTeacherId 老师ID
     * @描述 === 启动方式
     */
    public static void launchActivity(Activity activity, String recordtapy, String careTeacherId, ArrayList<GetHelpStudentsBean.DatasBean.StudentsBean> helpStudentList, String careStudentId, UnionLoveStudentInfoBean.DatasBean.CareStudentBean careStudentBean) {
        // Each argument goes into an extra under the key that onCreate reads back.
        Intent intent = new Intent(activity, WriteHelpLoveRecordActivity.class);
        intent.putExtra("recordtapy", recordtapy);
        intent.putExtra("careTeacherId", careTeacherId);
        intent.putParcelableArrayListExtra("helpStudentList", helpStudentList);
        intent.putExtra("careStudentId", careStudentId);
        intent.putExtra("careStudentBean", careStudentBean);
        // The screen is started for a result with request code 1000, but this activity never calls
        // setResult.
        activity.startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is passed to CameraCutImage. The chooser
        // started from the placeholder tap reports back through the listener registered there.
        CameraCutImage.getInstances().onCameraResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // -------返回
            case R.id.back_iv:
                // The keyboard is hidden before finish() so it is not left open over the previous
                // screen.
                KeyboardUtils.hideInputSoft(this, all_ll);
                finish();
                break;
            // -------提交
            case R.id.lovesubmit_tv:
                // The dialog is shown before submission(), so every branch that follows must close
                // it.
                mDialog.show();
                isOncliner = true;
                // With no sampled photos there is nothing to wait for, so the ready flag is set
                // here and the record can be sent at once.
                if (simpleImgList.size() == 0) {
                    isCompress = true;
                }
                // If photos were picked earlier, isCompress is already true from makebitmapPath
                // and this call uploads them.
                submission();
                KeyboardUtils.hideInputSoft(this, all_ll);
                break;
            // -------关闭软键盘
            case R.id.all_ll:
                KeyboardUtils.hideInputSoft(this, all_ll);

                break;
            // -------帮扶学生
            case R.id.helperpeople_tv:
                KeyboardUtils.hideInputSoft(this, all_ll);
                pvStudentOptions.show();
                break;
            // -------时间
            case R.id.helper_time_tv:
                KeyboardUtils.hideInputSoft(this, all_ll);
                pvTime.show();
                break;
            // -------帮扶方式
            case R.id.helpermode_tv:
                KeyboardUtils.hideInputSoft(this, all_ll);
                pvOptions.show();
                break;
        }
    }

    private void submission() {
        // Both flags must be set. A pick without a submit tap, or a submit tap whose photos are
        // not yet sampled, falls through with no request.
        if (isCompress && isOncliner) {
            // The pending tap is used up before any request. A later makebitmapPath call cannot
            // send again until the user taps submit again.
            isOncliner = false;
            if (simpleImgList.size() > 0) {
                uploadPhotoTextAll(simpleImgList);
            } else {
                addHelpLogs();
            }
        }
    }

    /**
     * These are scratch lists for the "at least one of four" check. They are cleared at the start
     * of each attempt.
     */
    List<String> needList = new ArrayList<String>();
    List<String> addList = new ArrayList<String>();

    private void addHelpLogs() {
        if (TextUtils.isEmpty(time)) {
            ToastUtils.showToast("请选择时间！");
            dissDialog();
        } else if (TextUtils.isEmpty(place)) {
            ToastUtils.showToast("请帮扶地点！");
            dissDialog();
        } else if (TextUtils.isEmpty(type)) {
            ToastUtils.showToast("请帮扶方式！");
            dissDialog();
        } else if ("1".equals(recordtapy) && TextUtils.isEmpty(careStudentId)) {
            ToastUtils.showToast("请现在帮扶人！");
            dissDialog();
        } else {
            // Checks run in a fixed order: time, place, type, then the student when recordtapy is
            // "1". Only the first failure is shown as a toast.
            needList.clear();
            addList.clear();
            needList.add(problem);
            needList.add(content);
            needList.add(effect);
            needList.add(imgs);

            // Collects the indexes of the non-empty optional fields. Only the size of the result
            // is used, not the indexes.
            for (int i = 0; i < needList.size(); i++) {
                if (!TextUtils.isEmpty(needList.get(i))) {
                    addList.add(i + "");
                }
            }

            // At least one of problem, content, effect or the uploaded image URL must be present.
            // With all four empty, the request is not sent.
            if (addList.size() < 1) {
                ToastUtils.showToast("存在问题,帮扶内容,帮扶效果,帮扶图片至少选一！");
                dissDialog();
                return;
            }
            // The request runs on the io scheduler and its result is handled on the main thread,
            // where the toast and finish() calls are made.
            ApiManager.getInstance().getApiService(JointCareService.class)
                    .getaddHelpLogs(token, careStudentId, careTeacherId, time, place, type, problem, content, effect, imgs)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriberCallBack<AddHelpLogsBean>() {
                        @Override
                        public void onSuccess(AddHelpLogsBean addHelpLogsBean) {
                            //接受到结果
                            dissDialog();
                            // The record counts as added only when the result code is "0". Any
                            // other code shows the server's message and keeps the form open for
                            // another try.
                            if ("0".equals(addHelpLogsBean.getResult().getCode())) {
                                ToastUtils.showToast("添加帮扶记录成功！");
                                finish();
                            } else {
                                ToastUtils.showToast(addHelpLogsBean.getResult().getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            //接受到异常
                            dissDialog();
                            AppLog.e("  " + t.toString());
                        }
                    });
        }
    }

    private void uploadPhotoTextAll(final List<String> mPhotoList) {


        // Every sampled path becomes one multipart part before the call is made.
        List<MultipartBody.Part> list = tupianShanchuanAll(mPhotoList);

        InsertHomeworkService it = retrofit.create(InsertHomeworkService.class);
        // The call is subscribed on a new thread and observed on the main thread. onNext may call
        // addHelpLogs(), which needs the main thread for its toasts.
        it.getUploadFilelistService(list)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadFileBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UploadFileBean value) {
                        if (value != null && value.getDatas() != null) {
                            // The upload response carries a single URL string, which becomes imgs
                            // and so satisfies the at-least-one check in addHelpLogs().
                            imgs = value.getDatas().getUrl();
                            addHelpLogs();

                        } else {
                            dissDialog();
                            ToastUtils.showToast("图片上传失败！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        dissDialog();
                        AppLog.e("  " + e.toString());
                        ToastUtils.showToast("图片上传失败！");
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }

    private List<MultipartBody.Part> tupianShanchuanAll(List<String> list) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        MediaType mediaType = MediaType
                .parse("text/plain");

        // Each file is read from its sampled path.
        for (int i = 0; i < list.size(); i++) {
            File file1 = new File(list.get(i));
            RequestBody img = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    file1);
            // All parts share the form field name "img" and carry the file's own name.
            MultipartBody.Part imgi = MultipartBody.Part.createFormData("img", file1.getName(), img);
            parts.add(imgi);
        }
        return parts;
    }

    @Override
    public void onItemDelete(int position) {

    }

    /**
     * Closes the dialog only if it is showing, so calling this twice, or from onDestroy, is
     * harmless.
     */
    private void dissDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog that may still be open when the activity is destroyed during a request.
        dissDialog();
        super.onDestroy();
    }
}
