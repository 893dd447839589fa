/*
 * Shows one task's detail by fetching it once in onCreate and writing its fields into the bound
 * views. The order in onCreate matters: initView must bind every view before initEven attaches
 * listeners and before getTaskInfo's callback reaches setDateView, which writes to those views.
 * getTaskInfo sends the stored token, the taskId extra and the stored user id, observes the result
 * on the main thread, and fills the screen only when the code is "0" and the data is non-null.
 * setDateView maps the comma-separated imgs field onto five fixed image slots and two row
 * containers.
 */
package com.alrirel.microschoolteacher.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alrirel.microschoolteacher.Adapter.ReplyAdater;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.MyListView;
import com.alrirel.microschoolteacher.api.JointCareService;
import com.alrirel.microschoolteacher.bean.GetTaskInfoBean;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.alrirel.microschoolteacher.net.ApiSubscriberCallBack;
import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * One task's detail, loaded by the "taskId" extra (MyTaskAdapter), and the reply list. The only
 * click handled is the back button.
 */
public class UnionCareforLoveTaskDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backIv;
    private ImageView stateIv;
    private TextView taskTitelTv;
    private TextView taskTimeTv;
    private ImageView image01Iv;
    private ImageView image02Iv;
    private ImageView image03Iv;
    private ImageView image04Iv;
    private ImageView image05Iv;
    private LinearLayout picture01Ll;
    private LinearLayout picture02Ll;
    private TextView taskPeopleTv;
    private TextView taskCreatorTimeTv;
    private TextView describeTv;
    private TextView overTimeTv;
    private TextView transactorTv;
    private TextView progresTv;
    private TextView replyTv;
    private MyListView replyLv;
    private EditText replyEv;
    private ScrollView scroll;


    /**
     * Backing list for the reply list view, handed to ReplyAdater by reference in initView.
     */
    private List<String> list = new ArrayList<>();

    private ReplyAdater replyAdater;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unioncareforlovetaskdetail);
        setTitileColor(0);
        initView();
        initEven();
        // A missing extra gives a null taskId, which is still passed on to the request.
        getTaskInfo(getIntent().getStringExtra("taskId"));
    }

    /**
     * 获取帮扶任务的任务详情
     */
    private void getTaskInfo(String taskId) {
        JointCareService jointCareService = ApiManager.getInstance().getApiService(JointCareService.class);
        // Token and user id come from the values stored in the application, with taskId between
        // them in the service's argument order.
        jointCareService.getTaskInfo(UsiApplication.getUisapplication().getSharedToken(), taskId,
                UsiApplication.getUisapplication().getSharedID()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<GetTaskInfoBean>() {
                    @Override
                    public void onSuccess(GetTaskInfoBean getTaskInfoBean) {
                        // On any code other than "0" the server message is shown and the views
                        // keep their layout contents.
                        if ("0".equals(getTaskInfoBean.getResult().getCode())) {
                            if (getTaskInfoBean.getDatas() != null) {
                                setDateView(getTaskInfoBean.getDatas());
                            }
                        } else {
                            ToastUtils.showToast(getTaskInfoBean.getResult().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Failures are only logged; nothing is shown to the user and the views
                        // keep their layout contents.
                        AppLog.e("  DD   " + t.toString());
                    }
                });
    }

    /** Fills the bound views; imgs is a comma-separated list of up to five picture urls. */
    private void setDateView(GetTaskInfoBean.DatasBean bean) {
        taskTitelTv.setText(bean.getTitle());
        taskTimeTv.setText(bean.getCreateTime());
        taskPeopleTv.setText(bean.getPeople());
        // Creator and time share one view, joined by two spaces: creator "A" and time "T" give "A
        // T".
        taskCreatorTimeTv.setText(bean.getCreator() + "  " + bean.getCreateTime());
        describeTv.setText(bean.getContent());
        overTimeTv.setText(bean.getEndTime());
        transactorTv.setText(bean.getTransactor());
        // Only the exact string "1" picks the first label; null, "0" or any other status shows the
        // second.
        progresTv.setText("1".equals(bean.getStatus()) ? "已完成" : "进行中");
        ImageView[] images = {image01Iv, image02Iv, image03Iv, image04Iv, image05Iv};
        // Null or empty imgs gives zero urls, so every slot is hidden. split drops trailing empty
        // strings: "a,b," gives two urls, while "a,,b" gives three with an empty middle one.
        String[] urls = TextUtils.isEmpty(bean.getImgs()) ? new String[0] : bean.getImgs().split(",");
        // Walks the five slots, not the urls, so urls past the fifth are ignored. Example: three
        // urls show image01 to image03 and hide image04 and image05.
        for (int i = 0; i < images.length; i++) {
            images[i].setVisibility(i < urls.length ? View.VISIBLE : View.GONE);
            if (i < urls.length) {
                // Each url goes into the slot with the same index.
                Glide.with(images[i]).load(urls[i]).into(images[i]);
            }
        }
        // The first row shows when there is at least one url; the second only when more than three
        // exist, which is exactly when image04 is visible.
        picture01Ll.setVisibility(urls.length > 0 ? View.VISIBLE : View.GONE);
        picture02Ll.setVisibility(urls.length > 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitileColor(int color) {
        UsiApplication.getUisapplication().setTitileColor(color, this);
    }

    private void initView() {
        backIv = (ImageView) findViewById(R.id.back_iv);
        stateIv = (ImageView) findViewById(R.id.state_iv);
        taskTitelTv = (TextView) findViewById(R.id.task_titel_tv);
        taskTimeTv = (TextView) findViewById(R.id.task_time_tv);
        image01Iv = (ImageView) findViewById(R.id.image01_iv);
        image02Iv = (ImageView) findViewById(R.id.image02_iv);
        image03Iv = (ImageView) findViewById(R.id.image03_iv);
        image04Iv = (ImageView) findViewById(R.id.image04_iv);
        image05Iv = (ImageView) findViewById(R.id.image05_iv);
        picture01Ll = (LinearLayout) findViewById(R.id.picture01_ll);
        picture02Ll = (LinearLayout) findViewById(R.id.picture02_ll);
        taskPeopleTv = (TextView) findViewById(R.id.task_people_tv);
        taskCreatorTimeTv = (TextView) findViewById(R.id.task_creator_time_tv);
        describeTv = (TextView) findViewById(R.id.describe_tv);
        overTimeTv = (TextView) findViewById(R.id.over_time_tv);
        transactorTv = (TextView) findViewById(R.id.transactor_tv);
        progresTv = (TextView) findViewById(R.id.progres_tv);
        replyTv = (TextView) findViewById(R.id.reply_tv);
        replyLv = (MyListView) findViewById(R.id.reply_lv);
        scroll = (ScrollView) findViewById(R.id.scroll);
        replyEv = (EditText) findViewById(R.id.reply_ev);
        // Only the back button registers this activity as its click listener, so onClick sees just
        // that id.
        backIv.setOnClickListener(this);

        replyAdater = new ReplyAdater(this, list);
        replyLv.setAdapter(replyAdater);

    }

    private void initEven() {
        replyEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Returning true reports every editor action from the reply field, such as the keyboard's
        // action key, as handled, so the default behaviour for that key does not run.
        replyEv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                return true;
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id; any id other than back_iv falls to default and does nothing.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            default:
                break;
        }
    }
}
