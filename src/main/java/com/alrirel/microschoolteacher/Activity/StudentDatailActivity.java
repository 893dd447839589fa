/*
 * Shows a student's name, class and IMEI taken from the intent extras "name", "className", "imei"
 * and "sex", with a back icon that closes the screen.
 */
package com.alrirel.microschoolteacher.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.View.BaseActivity;

public class StudentDatailActivity extends BaseActivity implements View.OnClickListener {
    ImageView back_iv;
    String name;
    String className;
    String imei;
    TextView classname_tv;
    TextView studentname_tv;
    String sex;
    TextView imei_tv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studentdetail);
        setTitileColor(0);
        name =getIntent().getStringExtra("name");
        className=getIntent().getStringExtra("className");
        imei=getIntent().getStringExtra("imei");
        sex =getIntent().getStringExtra("sex");
        initView();
        initDate();
    }

    private void initView() {
        imei_tv =findViewById(R.id.imei_tv);
        back_iv = (ImageView)findViewById(R.id.back_iv);
        studentname_tv =findViewById(R.id.studentname_tv);
        classname_tv=findViewById(R.id.classname_tv);
        back_iv.setOnClickListener(this);
    }

    /**
     * Fills the labels with prefixed text; a missing extra is null and appears as "null" through
     * string concatenation.
     */
    private void initDate() {
        studentname_tv.setText("姓名："+name);
        classname_tv.setText("班级："+className);
        imei_tv.setText("IME: "+imei);

        // Sex "2" puts the name view in the selected state, so any selected-state resource in the
        // layout applies.
        if ("2".equals(sex)) {
            studentname_tv.setSelected(true);
        }

    }

    @Override
    public void setTitileColor(int color) {
        // Forwards the colour to the application helper; onCreate passes 0.
        UsiApplication.getUisapplication().setTitileColor(color, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
