/*
 * Intro screen of the watch-binding flow. It reads the student id, school id and student number
 * from the launching Intent and only forwards them: tapping the scan button passes all three to
 * ScannerBindingActivity and then closes this screen, while the back button just finishes it.
 */
package com.alrirel.microschoolteacher.Activity.Watch4G;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.Utils.StatusBarUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;

/**
 * 绑定手表开始向导界面
 */

public class BindingStartGuidePageActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mGoBackIv;
    private ImageView mStartScanIv;

    /**
     * Filled only from the Intent in onCreate and never checked here, so a missing extra reaches
     * the scanner screen as null.
     */
    String studentId, schoolId, stuNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_start_guide_page);
        StatusBarUtils.setStatusLucency(this, true);
        // These extra keys must match the ones written in launchActivity; a mismatch leaves the
        // field null with no error.
        studentId = getIntent().getStringExtra("studentId");
        schoolId = getIntent().getStringExtra("schoolId");
        stuNo = getIntent().getStringExtra("stuNo");
        initView();
        initEvent();
    }

    @Override
    public void setTitileColor(int code) {
    }


    /**
     * 开启绑定手表开始向导界面
     *
     * @param ac
     * @param studentId
     */
    public static void launchActivity(Activity ac, String studentId, String schoolId, String stuNo) {
        // Writes the three extras under the same keys that onCreate reads back.
        Intent intent = new Intent(ac, BindingStartGuidePageActivity.class);
        intent.putExtra("studentId", studentId);
        intent.putExtra("schoolId", schoolId);
        intent.putExtra("stuNo", stuNo);
        ac.startActivity(intent);
    }


    private void initView() {
        mGoBackIv = (ImageView) findViewById(R.id.go_back_iv);
        TextView titleTextTv = (TextView) findViewById(R.id.title_text_tv);
        titleTextTv.setText(R.string.binding_watch);
        mStartScanIv = (ImageView) findViewById(R.id.start_scan_iv);
    }

    private void initEvent() {
        mGoBackIv.setOnClickListener(this);
        mStartScanIv.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Clicks from views with any other id fall through and do nothing.
        switch (v.getId()) {
            case R.id.go_back_iv:
                finish();
                break;
            case R.id.start_scan_iv:
                // Finishing after the scanner starts takes this guide off the back stack, so going
                // back from the scanner does not return here.
                ScannerBindingActivity.launchActivity(this, studentId, schoolId, stuNo);
                finish();
                break;
        }
    }
}
