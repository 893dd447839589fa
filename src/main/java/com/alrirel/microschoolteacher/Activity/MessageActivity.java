/*
 * Shows badges for four notice kinds and one for homework checks, with rows that open the matching
 * screen. onCreate first draws the counts cached on the application object. onResume, which also
 * runs on every return from a notice screen, then requests fresh counts through MessagecountHttp.
 * A successful reply is written back to that application cache before the badges are redrawn, so
 * other screens reading the cache see the same numbers.
 */
package com.alrirel.microschoolteacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.alrirel.microschoolteacher.Http.Interfacebace;
import com.alrirel.microschoolteacher.Http.MessagecountHttp;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.bean.MessagecountBean;

//消息中心：学校通知、系统通知、设备通知、作业通知的未读数，以及作业管理
public class MessageActivity extends BaseActivity implements View.OnClickListener, Interfacebace<MessagecountBean> {
    TextView school_count_tv;
    TextView system_count_tv;
    TextView device_count_tv;
    TextView homework_notice_count_tv;
    TextView homework_count_tv;

    public static void launchActivity(Activity activity) {
        Intent intent = new Intent(activity, MessageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        setTitileColor(0);
        school_count_tv = (TextView) findViewById(R.id.school_count_tv);
        system_count_tv = (TextView) findViewById(R.id.system_count_tv);
        device_count_tv = (TextView) findViewById(R.id.device_count_tv);
        homework_notice_count_tv = (TextView) findViewById(R.id.homework_notice_count_tv);
        homework_count_tv = (TextView) findViewById(R.id.homework_count_tv);
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.school_notice_rl).setOnClickListener(this);
        findViewById(R.id.system_notice_rl).setOnClickListener(this);
        findViewById(R.id.device_notice_rl).setOnClickListener(this);
        findViewById(R.id.homework_notice_rl).setOnClickListener(this);
        findViewById(R.id.homework_rl).setOnClickListener(this);
        // Draws whatever counts were last cached, possibly none, so badges show before the network
        // reply; showCount ignores a null cache.
        showCount(UsiApplication.getUisapplication().getMessagecountBean());
    }

    @Override
    protected void onResume() {
        // After super.onResume the request goes out with the shared token, with this activity as
        // the callback and 1 as the request code, which onSucess does not check.
        super.onResume();
        // 从各通知页返回时重新取未读数
        new MessagecountHttp().getListChoseInfo(UsiApplication.getUisapplication().getSharedToken(), retrofit, this, 1);
    }

    @Override
    public void setTitileColor(int color) {
        UsiApplication.getUisapplication().setTitileColor(color, this);
    }

    private void showCount(MessagecountBean bean) {
        // A missing level of the reply leaves the badges as they are rather than clearing them.
        if (bean == null || bean.getDatas() == null || bean.getDatas().getMessageCountDto() == null) {
            return;
        }
        MessagecountBean.DatasBean.MessageCountDtoBean dto = bean.getDatas().getMessageCountDto();
        setCount(school_count_tv, dto.getSchoolCount());
        setCount(system_count_tv, dto.getSystemCount());
        setCount(device_count_tv, dto.getDeviceCount());
        // The homework-notice badge uses getHomeworkCount, while the homework-management row uses
        // getCheckCount.
        setCount(homework_notice_count_tv, dto.getHomeworkCount());
        setCount(homework_count_tv, dto.getCheckCount());
    }

    private void setCount(TextView tv, int count) {
        // A count of zero or below hides the badge, though its text is still set.
        tv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Caps the shown number: 5 shows as "5" and 120 as "99+".
        tv.setText(count > 99 ? "99+" : count + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.school_notice_rl:
                startActivity(new Intent(this, SchoolMessageActivity.class));
                break;
            case R.id.system_notice_rl:
                startActivity(new Intent(this, SystemNoticeActivity.class));
                break;
            case R.id.device_notice_rl:
                startActivity(new Intent(this, EquipmentNoticeActivity.class));
                break;
            case R.id.homework_notice_rl:
                startActivity(new Intent(this, StudentTaskNoticeActivity.class));
                break;
            case R.id.homework_rl:
                startActivity(new Intent(this, HomeWorkAcitivity.class));
                break;
        }
    }

    @Override
    public void onSucess(MessagecountBean value, int requestCode) {
        // Only result code "0" updates the cache and the badges. "0002" opens LoginActivity while
        // this screen stays on the stack, and any other code is ignored.
        if ("0".equals(value.getResult().getCode())) {
            UsiApplication.getUisapplication().setMessagecountBean(value);
            showCount(value);
        } else if ("0002".equals(value.getResult().getCode())) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * A failed request leaves the current badges and cache unchanged.
     */
    @Override
    public void onError(Throwable e, int requestCode) {
    }
}
